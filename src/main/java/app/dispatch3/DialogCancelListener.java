/*
 * Dialog click listener that hands the dialog and the pressed button index straight to o90.a.
 */
package app.dispatch3;

import android.content.DialogInterface;

import yads.o90;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    o90.a(dialog, which);
  }
}
