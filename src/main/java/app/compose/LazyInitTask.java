/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to the types that
 * case expects. Kind 0 rebuilds a TextLinkScope's annotated text by applying its registered
 * handlers and caches the result back in the scope. Kind 1 calls c on a HappyMoment with an
 * activity. Any other kind passes an activity, a request code from Fb.j_2.D and an N8.f_2 callback
 * to the premium helper singleton's t.g.
 */
package app.compose;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.telriro.premiumhelper.ui.happymoment.HappyMoment;

public final class LazyInitTask implements ba.a_2 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public LazyInitTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TextLinkScope scope = (TextLinkScope) target;
                androidx.compose.ui.text.b_2 result;
                if (scope != null) {
                    // All handlers share one TextAnnotator and run in list order, so later
                    // handlers see the edits of earlier ones. With no handlers, the scope's
                    // current text is reused unchanged.
                    SnapshotStateList<ba.l_2<TextAnnotator, N9.q_2>> handlers = scope.c;
                    if (handlers.isEmpty()) {
                        result = scope.b;
                    } else {
                        TextAnnotator builder = new TextAnnotator(scope.b);
                        int size = handlers.size();
                        for (int i = 0; i < size; i++) {
                            handlers.get(i).invoke(builder);
                        }
                        result = builder.text;
                    }
                    // Writing the result back into scope.b makes the next call start from the
                    // annotated text. If the result is null, or the scope itself is null, the
                    // argument is returned instead.
                    scope.b = result;
                    if (result != null) {
                        return result;
                    }
                }
                result = (androidx.compose.ui.text.b_2) argument;
                return result;
            }
            case 1: {
                AppCompatActivity activity = (AppCompatActivity) argument;
                ((HappyMoment) target).c(activity, null);
                return N9.q_2.a;
            }
            default: {
                com.telriro.premiumhelper.ui.relaunch.b_2 relaunch = (com.telriro.premiumhelper.ui.relaunch.b_2) target;
                relaunch.getClass();
                com.telriro.premiumhelper.b_2.L.getClass();
                com.telriro.premiumhelper.b_2 premiumHelper = com.telriro.premiumhelper.b_2.a_2.a();
                androidx.fragment.app.q_2 activity = (androidx.fragment.app.q_2) argument;
                int requestCode = Fb.j_2.D(activity);
                N8.f_2 callback = new N8.f_2(0, relaunch, activity);
                premiumHelper.t.g(activity, requestCode, callback);
                return N9.q_2.a;
            }
        }
    }
}
