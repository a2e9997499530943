/*
 * Reads the app's own version name from the package manager, using the application context and the
 * context's package name; both methods return the empty string when the package lookup fails.
 */
package app.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

  /**
   * version name
   */
  @Nullable
  public static final String getVersionName(@NotNull Context ctx) {
    Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    String result;
    try {
      Context applicationContext = ctx.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "ctx.applicationContext");
      // Flags 0 ask for the basic PackageInfo only, which already carries versionName.
      PackageInfo packageInfo =applicationContext.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      // The assignment happens inside the check, so a null versionName throws
      // IllegalStateException instead of being returned.
      Intrinsics.checkExpressionValueIsNotNull(result =packageInfo.versionName, "packageInfo.versionName");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }

  @Nullable
  public static final String getVersionNameOrEmpty(@NotNull Context ctx) {
    Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    String result;
    try {
      Context applicationContext = ctx.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "ctx.applicationContext");
      PackageInfo packageInfo =applicationContext.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      Intrinsics.checkExpressionValueIsNotNull(result =packageInfo.versionName, "packageInfo.versionName");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }
}
