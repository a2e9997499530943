package app.sign;

import android.content.Intent;

/**
 * The permission pages of the brands' own security apps for one package. A page missing on the
 * device fails to start, and the caller falls back to the system's app details page.
 */
public final class BrandSettings {

  private BrandSettings() {
  }

  /** Xiaomi and Redmi (MIUI): the security center's permission editor. */
  public static Intent xiaomiSettings(String packageName) {
    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
    intent.setClassName("com.miui.securitycenter",
        "com.miui.permcenter.permissions.PermissionsEditorActivity");
    intent.putExtra("extra_pkgname", packageName);
    return intent;
  }

  /** Meizu (Flyme): the security app's page for one app. */
  public static Intent meizuSettings(String packageName) {
    Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
    intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
    intent.putExtra("packageName", packageName);
    return intent;
  }

  /** Huawei and Honor (EMUI): the system manager's permission manager. */
  public static Intent huaweiSettings(String packageName) {
    Intent intent = new Intent();
    intent.setClassName("com.huawei.systemmanager",
        "com.huawei.permissionmanager.ui.MainActivity");
    intent.putExtra("packageName", packageName);
    return intent;
  }
}
