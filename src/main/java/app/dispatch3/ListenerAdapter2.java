/*
 * One object implementing four listener interfaces, and each interface reads first and second as
 * different types. A given instance is therefore usable only through the interface its arguments
 * were built for. Only invoke consults kind; the consent-failure, reward and track-info methods
 * ignore it.
 */
package app.dispatch3;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.common.collect.ImmutableList;

import java.util.List;

import selection.TrackSelector;

import tracks.TrackGroup;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.o83;
import yads.pa0;
import yads.ye;

public final class ListenerAdapter2 implements mf1, ConsentInformation.OnConsentInfoUpdateFailureListener, OnUserEarnedRewardListener, TrackSelector.TrackInfo.Factory {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListenerAdapter2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public List create(int rendererIndex, TrackGroup mappedTrackInfo, int[] formatSupport) {
        ImmutableList.b_2 empty = ImmutableList.c;
        ImmutableList.a_2 builder = new ImmutableList.a_2<>();
        for (int trackIndex = 0; trackIndex < mappedTrackInfo.length; trackIndex++) {
            int support = formatSupport[trackIndex];
            TrackSelector.Parameters parameters = (TrackSelector.Parameters) first;
            builder.c(new TrackSelector.TextTrackInfo(rendererIndex, mappedTrackInfo, trackIndex, parameters, support, (String) second));
        }
        return builder.g();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 routes to kb0.a with an o83; any other kind routes to kb0.d with a pa0.
                kb0.a((ye) first, (o83) second, (af) obj);
                return;
            default:
                kb0.d((ye) first, (pa0) second, (af) obj);
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.h((com.applovin.impl.privacy.cmp.a_2) this.first, (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, formError);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GoogleMediationAdapter.a((GoogleMediationAdapter) this.first, (String) this.second, rewardItem);
    }
}
