// Stand-in for Alibaba real-person verification (an identity service, not rebuilt). There is no
// camera here, so every verification ends not done with code -10 (with no token: 3001, token
// invalid), unless a test has set the answer the next verification gives with setNextResult.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static final int NOT_AVAILABLE = -10;
    public static final int TOKEN_INVALID = 3001;

    private static RPResult nextResult;
    private static int nextCode;
    private static String nextMsg;

    /** For tests only: the outcome, code and message the next verification ends with. */
    public static void setNextResult(RPResult result, int code, String msg) {
        nextResult = result;
        nextCode = code;
        nextMsg = msg;
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        RPResult result = nextResult != null ? nextResult : RPResult.AUDIT_NOT;
        boolean noToken = verifyToken == null || verifyToken.isEmpty();
        int code = nextResult != null ? nextCode : noToken ? TOKEN_INVALID : NOT_AVAILABLE;
        String msg = nextResult != null ? nextMsg : noToken ? "no verification token" : "real-person verification is not available";
        nextResult = null;
        result.code = code;
        listener.onFinish(result, String.valueOf(code), msg);
    }
}
