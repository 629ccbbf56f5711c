/*
 * zm1 adapter that forwards each a(mo, s63) call to dispatcher.a, prepending the payload fixed at
 * construction, so the dispatcher receives three arguments per call.
 */
package app.dispatch3;

import yads.mo;
import yads.ry;
import yads.s63;
import yads.zm1;

public final class EventForwarder implements zm1 {
    public final ry dispatcher;
    public final Object payload;

    public EventForwarder(ry dispatcher, Object payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public final void a(mo mediaDuration, s63 s) {
        dispatcher.a(payload, mediaDuration, s);
    }
}
