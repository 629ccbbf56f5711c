/*
 * Groups MainActivity's views into one holder whose fields are all final. The constructor stores
 * each argument exactly as given, without null checks, so the binding keeps pointing at the same
 * views for its whole life.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import banner.BannerBinding;

/**
 * The views of MainActivity's layout that the app keeps, bound once in MainActivity.onCreate.
 */
public final class AppState {
    public final DrawerLayout root;
    /**
     * Leads to the banner and, through its header, to the permission icon and both toggles.
     * ServiceBroadcastReceiver unchecks those toggles through MainActivity.binding.appBar.header.
     */
    public final BannerBinding appBar;
    public final DrawerLayout drawerLayout;
    public final LinearLayout rateItem;
    public final LinearLayout confirmItem;
    public final LinearLayout menuItem;
    public final LinearLayout premiumItem;
    public final LinearLayout howToUseItem;

    public AppState(DrawerLayout root, BannerBinding appBar, DrawerLayout drawerLayout, LinearLayout rateItem,
                    LinearLayout confirmItem, LinearLayout menuItem, LinearLayout premiumItem, LinearLayout howToUseItem) {
        this.root = root;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.rateItem = rateItem;
        this.confirmItem = confirmItem;
        this.menuItem = menuItem;
        this.premiumItem = premiumItem;
        this.howToUseItem = howToUseItem;
    }
}
