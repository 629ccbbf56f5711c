/*
 * Dismiss listener that passes the dismissed dialog to id.a and does nothing else.
 */
package app.dispatch3;

import android.content.DialogInterface;

import yads.id;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  @Override
  public void onDismiss(DialogInterface dialog) {
    id.a(dialog);
  }
}
