package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import events.ListenerGroup;
import jobs.CancellableJob;
import media.audio.events.PlaybackAnalyticsListener;
import media.audio.events.PlaybackEventCollector;
import playback.PlayerHandle;
import player.EventFlags;
import signals.CancelSignal;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import app.callbacks.MixedCallback;
import translate.OnDeviceTranslator;

import yads.af;
import yads.kb0;
import yads.le2;
import yads.mf1;
import yads.ye;

/**
 * Shared two-value listener; as a success listener it translates the first
 * text chunk once the translator is ready.
 */
public final class TranslateConsentListener
        implements OnSuccessListener, mf1, ListenerGroup.FinishedEvent, UserMessagingPlatform.OnConsentFormLoadFailureListener, CancelSignal.CancelListener {
    /**
     * owner and state change meaning per callback: each method casts them to its own pair of
     * types.
     */
    public final Object owner;
    public final Object state;

    public TranslateConsentListener(Object owner, Object state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onFinished(Object obj, EventFlags flagSet) {
        PlaybackAnalyticsListener analyticsListener = (PlaybackAnalyticsListener) obj;
        PlaybackEventCollector collector = (PlaybackEventCollector) owner;
        // The batch pairs the given flags with the collector's current event times.
        PlaybackAnalyticsListener.EventBatch events = new PlaybackAnalyticsListener.EventBatch(flagSet, collector.eventTimes);
        PlayerHandle player = (PlayerHandle) state;
        analyticsListener.onEvents(player, events);
    }

    @Override
    public void invoke(Object obj) {
        kb0.a((ye) owner, (le2) state, (af) obj);
    }

    @Override
    public void onCancel() {
        // The job is cancelled before state runs.
        CancellableJob job = (CancellableJob) owner;
        job.cancel();
        ((androidx.fragment.app.k_2) state).run();
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.a((com.applovin.impl.privacy.cmp.a_2) owner, (com.applovin.impl.privacy.cmp.a_2.a_3) state, formError);
    }

    /**
     * Only the first chunk is sent here. An empty chunk list throws and is reported as a failed
     * translation.
     */
    @Override
    public void onSuccess(Object obj) {
        OnDeviceTranslator translator = (OnDeviceTranslator) state;
        TranslatetextActivity activity = (TranslatetextActivity) owner;
        try {
            String input = activity.chunks.get(0);
            String trimmed = input.trim();
            // Trimmed text is translated; the result goes to MixedCallback and the error to
            // AnalyticsInsetsCallback.
            translator.translate(trimmed).addOnSuccessListener(new MixedCallback(activity, 1)).addOnFailureListener(new AnalyticsInsetsCallback(activity, 0));
        } catch (Exception e) {
            activity.showResult("Translation failed, Try again");
        }
    }
}
