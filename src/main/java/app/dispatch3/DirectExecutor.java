/*
 * Executor whose execute hands every submitted runnable to ot1.a.
 */
package app.dispatch3;

import java.util.concurrent.Executor;

import yads.ot1;

public final class DirectExecutor implements Executor {
  @Override
  public void execute(Runnable runnable) {
    ot1.a(runnable);
  }
}
