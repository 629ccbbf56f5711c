/*
 * y43 supplier that returns a new zd0 on each get call, never a shared instance.
 */
package app.dispatch3;

import yads.y43;
import yads.zd0;

public final class InstanceSupplier implements y43 {
    @Override
    public final Object get() {
        return new zd0();
    }
}
