// Stand-in for the web-view kernel SDK's UCSetupException (not served): a setup failure that
// carries its error code.
package com.uc.webview.export.internal.setup;

public class UCSetupException extends RuntimeException {
    public final int code;

    public UCSetupException(int code, String message) {
        super(message);
        this.code = code;
    }

    public UCSetupException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
