package host;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the banner of a drawer screen out of the way: hidden while the drawer is open and for a
 * premium user, shown again when the drawer closes.
 */
public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final DrawerActivityHost host;
    public final DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            host.getBannerAdView().setVisibility(View.GONE);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            host.getBannerAdView().setVisibility(host.isPremiumUser() ? View.GONE : View.VISIBLE);
        }
    };

    public ActivityLifecycleObserver(DrawerActivityHost host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                host.getDrawerLayout().addDrawerListener(drawerListener);
                break;
            case ON_RESUME:
                // The user may have bought premium on another screen.
                if (host.isPremiumUser()) {
                    host.getBannerAdView().setVisibility(View.GONE);
                }
                break;
            case ON_DESTROY:
                host.getDrawerLayout().removeDrawerListener(drawerListener);
                break;
            default:
                break;
        }
    }
}
