package app.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zendezo.module";
    @Deprecated
    public static final String APPLICATION_ID_LEGACY = "com.zendezo.module";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "pure";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String FLAVOR_NAME = "pure";
}
