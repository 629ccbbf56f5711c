/*
 * Runnable that performs one of six deferred actions, picked by the kind code fixed at
 * construction, casting its four untyped slots to the types each branch needs. Kind 1 holds the
 * only real logic. It persists a session's user metadata: the user id goes as JSON into that
 * session's user-data file, then the key map and the rollout list go through the metadata store.
 * The other kinds forward the slots to a single call, and the last kind first unpacks two fields
 * of a dispatcher object.
 */
package app.dispatch3;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.t2_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$b;

import crashlytics.MetaDataStore;
import crashlytics.UserDataJson;
import crashlytics.UserMetadata;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import loading.MediaLoadData;
import loading.MediaLoadInfo;

import org.json.JSONObject;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.vf1;

public final class ConfigTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ConfigTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        UserMetadata owner;
        switch (kind) {
            case 0:
                ((bn1) first).a((cn1) second, (vf1) third, (hm1) fourth);
                return;
            case 1:
                // For kind 1, first is the metadata owner, second the session key, third a map of
                // key data and fourth a rollout list.
                owner = (UserMetadata) first;
                String reference = owner.userId.getReference();
                String key = (String) second;
                MetaDataStore store = owner.metaDataStore;
                // With no user id set, no user-data file is written, but the key map and rollout
                // list below are still handled.
                if (reference != null) {
                    String reference2 = owner.userId.getReference();
                    BufferedWriter fileWriter = null;
                    File file = store.fileStore.getSessionFile(key, "user-data");
                    // The inner catch logs any Exception from building the JSON or writing, and
                    // execution goes on to close the writer and persist the rest. The outer catch
                    // sees only Throwables that escape it, closes the writer and rethrows.
                    try {
                        try {
                            JSONObject jSONObject = new UserDataJson();
                            jSONObject.put("userId", reference2);
                            String encode = jSONObject.toString();
                            // The writer is assigned only after the file stream opens; if opening
                            // fails, fileWriter is still null when it reaches the close call.
                            fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetaDataStore.CHARSET));
                            fileWriter.write(encode);
                            fileWriter.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                        }
                        CommonUtils.b(fileWriter, "Failed to close user metadata file.");
                    } catch (Throwable th) {
                        CommonUtils.b(fileWriter, "Failed to close user metadata file.");
                        throw th;
                    }
                }
                Map rolloutMap = (Map) third;
                // An empty map or list skips its store call entirely.
                if (!rolloutMap.isEmpty()) {
                    store.writeKeyData(key, rolloutMap, false);
                }
                List rolloutList = (List) fourth;
                if (!rolloutList.isEmpty()) {
                    store.writeRolloutState(key, rolloutList);
                }
                return;
            case 2:
                com.applovin.impl.mediation.h_2.o((com.applovin.impl.mediation.h_2) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) third, (Activity) fourth);
                return;
            case 3:
                t2_2.C((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third, (AppLovinAdViewDisplayErrorCode) fourth);
                return;
            case 4:
                BaseAdLoader$b.a((File) first, (BaseAdLoader$b) second, (DownloadRequest) third, (BaseAdLoader) fourth);
                return;
            // Every kind outside 0 to 4, negatives included, lands here.
            default:
                {
                    // Fields a and b of the dispatcher become the first two arguments of j, ahead
                    // of the load info and load data.
                    androidx.media3.exoplayer.source.i.a_2 dispatcher = (androidx.media3.exoplayer.source.i.a_2) first;
                    ((androidx.media3.exoplayer.source.i) second).j(dispatcher.a, dispatcher.b, (MediaLoadInfo) third, (MediaLoadData) fourth);
                    return;
                }
        }
    }
}
