/*
 * A single volatile int that any thread may set; the last write wins.
 */
package runtime;

/**
 * The web-view runtime mode the setup chose; InitTask sets 2.
 */
public final class RuntimeMode {

    public static volatile int mode;

    public static void setMode(int value) {
        mode = value;
    }
}
