package textcopy.jdklls.cptxtapp;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ADebugTest {
    @Test
    public void probe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout d = MainActivity.binding.drawerLayout;
        View drawer = d.getChildAt(1);
        System.out.println("DBG width=" + d.getWidth() + " drawer left=" + drawer.getLeft() + " w=" + drawer.getWidth() + " attached=" + d.isAttachedToWindow());
        main.findViewById(R.id.drawer_toggle).performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            d.getRootView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)));
            System.out.println("DBG " + i + " open=" + d.isDrawerOpen(GravityCompat.START) + " visible=" + d.isDrawerVisible(GravityCompat.START) + " left=" + drawer.getLeft());
        }
    }
}
