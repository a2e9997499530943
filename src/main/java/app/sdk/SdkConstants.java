/*
 * Holds compile-time constants that identify this SDK build and its version, plus a debug switch
 * that is off and a placeholder string.
 */
package app.sdk;

/**
 * Constants used in the SDK.
 */
public final class SdkConstants {

  public static final String PACKAGE_NAME = "com.alipay.sdk";

  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;

  public static final String UTDID_PLACEHOLDER = "noUtdid";

  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "15.8.01";
  public static final String COMMIT_ID = "28aa179-clean";

  public static final String SDK_VERSION = "15.8.01";

  public static final String SDK_TAG = "h.a.3.8.01";
}
