package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import app.callbacks.MixedCallback;
import translate.OnDeviceTranslator;

/**
 * Shared two-value listener; as a success listener it translates the text chunks once the
 * translator is ready.
 */
public final class TranslateChunksListener implements OnSuccessListener {
    /**
     * owner and state change meaning per callback: each method casts them to its own pair of
     * types.
     */
    public final Object owner;
    public final Object state;

    public TranslateChunksListener(Object owner, Object state) {
        this.owner = owner;
        this.state = state;
    }

    /**
     * Every chunk is translated in turn, in the order of the chunk list, and the translations are
     * joined with a space. An empty chunk list throws and is reported as a failed translation.
     */
    @Override
    public void onSuccess(Object obj) {
        OnDeviceTranslator translator = (OnDeviceTranslator) state;
        TranslatetextActivity activity = (TranslatetextActivity) owner;
        try {
            String input = activity.chunks.get(0);
            String trimmed = input.trim();
            Task<String> translation = translator.translate(trimmed);
            for (int i = 1; i < activity.chunks.size(); i++) {
                String next = activity.chunks.get(i).trim();
                translation = translation.onSuccessTask(done -> translator.translate(next)
                        .onSuccessTask(translated -> Tasks.forResult(done + " " + translated)));
            }
            // Trimmed text is translated; the result goes to MixedCallback and the error to
            // TranslationFailureListener.
            translation.addOnSuccessListener(new MixedCallback(activity, 1)).addOnFailureListener(new TranslationFailureListener(activity, 0));
        } catch (Exception e) {
            activity.showResult("Translation failed, Try again");
        }
    }
}
