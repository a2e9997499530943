package app.sign;

import android.widget.Toast;

import app.core.AppContextHolder;

/**
 * Shows short toasts with the application context, from any thread.
 */
public final class ToastHelper {

  private ToastHelper() {
  }

  public static void show(String message) {
    showToast(message);
  }

  public static void showToast(final String message) {
    ThreadUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(AppContextHolder.INSTANCE.getAppContext(), message, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
