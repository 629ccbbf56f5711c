/*
 * Opens the main screen's navigation drawer from its start edge, reaching it through the static
 * MainActivity.binding, so no constructor arguments are needed.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = MainActivity.binding.drawerLayout;
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
