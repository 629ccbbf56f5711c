/*
 * Forwards the mime type and the secure and tunneling flags unchanged to wk1.a, and lets any rk1
 * it throws propagate.
 */
package app.dispatch3;

import java.util.List;

import yads.ok1;
import yads.rk1;
import yads.wk1;

public final class DecoderInfoProvider implements ok1 {
  @Override
  public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws rk1 {
    return wk1.a(mimeType, secure, tunneling);
  }
}
