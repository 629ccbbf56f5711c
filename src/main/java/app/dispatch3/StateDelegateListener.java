/*
 * Implements zm1 by forwarding each request and its s63 headers to the in1 given at construction.
 */
package app.dispatch3;

import yads.in1;
import yads.mo;
import yads.s63;
import yads.zm1;

public final class StateDelegateListener implements zm1 {
  public final in1 state;

  public StateDelegateListener(in1 state) {
    this.state = state;
  }

  @Override
  public void a(mo request, s63 headers) {
    state.a(request, headers);
  }
}
