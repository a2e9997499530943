package app.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import bl.d_2;
import bl.e_2;

import pi.k0_2;

/**
 * Both getters have the same body. Each returns "" when the package manager cannot find the
 * package.
 */
public final class AppInfo {

  /**
   * version name
   */
  @e_2
  public static final String getVersionName(@d_2 Context ctx) {
    k0_2.f(ctx, "ctx");
    String result;
    try {
      Context applicationContext = ctx.getApplicationContext();
      k0_2.a(applicationContext, "ctx.applicationContext");
      // The package name comes from ctx, while the lookup uses the application context's package
      // manager.
      PackageInfo packageInfo =applicationContext.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      k0_2.a((Object) (result =packageInfo.versionName), "packageInfo.versionName");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }

  @e_2
  public static final String getVersionNameOrEmpty(@d_2 Context ctx) {
    k0_2.f(ctx, "ctx");
    String result;
    try {
      Context applicationContext = ctx.getApplicationContext();
      k0_2.a(applicationContext, "ctx.applicationContext");
      PackageInfo packageInfo =applicationContext.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      k0_2.a((Object) (result =packageInfo.versionName), "packageInfo.versionName");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }
}
