// Stand-in for the premium/billing library's premium-screen strategy: builds the intent of a
// premium screen of the given type (null when it has none).
package screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telriro.premium.delegate.PremiumScreenType;

public interface ScreenStrategy {
    Intent createIntent(Activity activity, PremiumScreenType type, Bundle extras);
}
