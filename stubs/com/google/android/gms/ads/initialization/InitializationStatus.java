// Stand-in for Google Mobile Ads' initialization status: the adapter-status map by adapter class.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
