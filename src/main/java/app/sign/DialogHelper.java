package app.sign;

import android.app.Dialog;

/**
 * Shows and closes dialogs; a dialog that is missing, or already in the wanted state, is left as
 * it is.
 */
public final class DialogHelper {

  private DialogHelper() {
  }

  public static void show(Dialog dialog) {
    if (dialog != null && !dialog.isShowing()) {
      dialog.show();
    }
  }

  public static void dismiss(Dialog dialog) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
