/*
 * Runnable that runs ov2.a on the stored qv2 handler for kind 0, or the static qv2.b for any other
 * kind.
 */
package app.dispatch3;

import yads.ov2;
import yads.qv2;

public final class TaggedRunnableC implements Runnable {
  public final qv2 handler;
  public final int kind;

  public TaggedRunnableC(qv2 handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        ov2.a(handler);
        return;
      default:
        qv2.b(handler);
        return;
    }
  }
}
