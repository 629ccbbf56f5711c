/*
 * Single-method callback that receives a Bundle together with a string key.
 */
package callbacks;

import android.os.Bundle;

public interface BundleKeyCallback {
    void onResultForKey(Bundle bundle, String str);
}
