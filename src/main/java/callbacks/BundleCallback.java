/*
 * Single-method callback that receives a Bundle result.
 */
package callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle);
}
