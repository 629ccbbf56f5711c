/*
 * Supplier whose get returns whatever oe0.a produces on each call.
 */
package app.dispatch3;

import yads.oe0;
import yads.y43;

public final class NullSupplier implements y43 {
  @Override
  public Object get() {
    return oe0.a();
  }
}
