package app.listeners;

import android.content.Context;
import android.os.Trace;

import androidx.work.CoroutineWorker;

import com.applovin.impl.a2_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.l4_2;
import com.applovin.impl.n8_2;

import io.appmetrica.analytics.impl.u1_2;

import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;

import app.premium.flow.PreferencesHelper;

import yads.dk0;
import yads.vk2;

/**
 * One Runnable type serves unrelated tasks. kind picks the branch, and target must be the type
 * that branch casts to, or run throws ClassCastException.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                var activity = (ChooseLanguageActivity) this.target;
                // Every language whose name equals the saved "transaltename" preference is
                // scrolled to and marked selected. With duplicate names the last match wins, and
                // with no match nothing changes.
                for (int i = 0; i < activity.languages.size(); i++) {
                    if (activity.languages.get(i).name.equals(PreferencesHelper.app.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transaltename", ""))) {
                        activity.binding.languageList.smoothScrollToPositionFromTop(i, 0);
                        activity.selectedPosition = i;
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
            case 1 -> dk0.a((dk0) target);
            case 2 -> vk2.c((vk2) target);
            case 3 -> CoroutineWorker.a((CoroutineWorker) target);
            case 4 -> a2_2.E((a2_2) target);
            case 5 -> h1_2.c((Context) target);
            case 6 -> l4_2.t((l4_2) target);
            case 7 -> n8_2.e((com.applovin.impl.sdk.k_2) target);
            case 8 -> {
                var audioTrackBufferSizeProvider = (androidx.media3.exoplayer.audio.b_2) target;
                // Once k0 reaches 300000, R0 on the outer object is set and k0 restarts at zero.
                if (audioTrackBufferSizeProvider.k0 >= 300000L) {
                    audioTrackBufferSizeProvider.s.this$0.R0 = true;
                    audioTrackBufferSizeProvider.k0 = 0L;
                }
            }
            case 9 -> {
                var squeaky = (h6.B_2) target;
                // The lock on d stops other writers changing it mid-join. Each entry is followed
                // by c, so entries "a" and "b" with c of ";" store "a;b;". commit writes before
                // the lock is released.
                synchronized (squeaky.d) {
                    StringBuilder builder = new StringBuilder();
                    for (String s : squeaky.d) {
                        builder.append(s).append(squeaky.c);
                    }
                    squeaky.a.edit().putString(squeaky.b, builder.toString()).commit();
                }
            }
            case 10 -> ((io.appmetrica.analytics.impl.e_2) target).a();
            case 11 -> ((u1_2) target).e();
            default -> {
                var f = (ba.a_2) target;
                // Any kind above 11 lands here. The trace section is ended in finally even if
                // invoke throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    f.invoke();
                    return;
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
