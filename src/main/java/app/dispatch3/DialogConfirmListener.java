/*
 * Dialog click listener that hands the dialog and the pressed button index straight to o90.b.
 */
package app.dispatch3;

import android.content.DialogInterface;

import yads.o90;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    o90.b(dialog, which);
  }
}
