/*
 * Returns a value chosen by a fixed mode when invoked: 0 gives SessionDefaults.EMPTY, 1 the
 * repository's current session, 2 c_2$a.a. Any other mode logs that the close session task was
 * cancelled and returns Unit.
 */
package app.compose.saver;

import app.functions.SaverFunction0;
import app.lang.Unit;
import app.logging.AppLogger;
import app.session.SessionRepository;
import coil3.compose.c_2$a;

public final class SessionCloseTask implements SaverFunction0 {
    public final int mode;

    public SessionCloseTask(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SessionDefaults.EMPTY;
            case 1:
                return SessionRepository.instance.currentSession();
            case 2:
                return c_2$a.a;
            default:
                AppLogger.instance.log("The close session task cancelled");
                return Unit.INSTANCE;
        }
    }
}
