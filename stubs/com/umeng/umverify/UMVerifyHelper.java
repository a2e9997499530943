// Stand-in for the Umeng one-key login SDK (a sign-in service, not rebuilt). With no carrier
// network here, every request answers "not available" through the listener, unless a test has set
// the answer the next request gives with setNextAnswer.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    public static final String NOT_AVAILABLE = "{\"code\":\"-1\",\"msg\":\"one-key login is not available\"}";

    private static Boolean nextSuccess;
    private static String nextAnswer;
    private static UMVerifyHelper instance;

    private UMTokenResultListener authListener;
    private UMAuthUIConfig authUIConfig;

    private UMVerifyHelper(UMTokenResultListener listener) {
        authListener = listener;
    }

    /** The one helper of the process, now with this listener. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        }
        instance.authListener = listener;
        return instance;
    }

    /** For tests only: the next request succeeds or fails with this JSON answer. */
    public static void setNextAnswer(boolean success, String json) {
        nextSuccess = success;
        nextAnswer = json;
    }

    private static boolean takeAnswerIsSuccess() {
        boolean success = nextSuccess != null && nextSuccess;
        nextSuccess = null;
        return success;
    }

    private static String takeAnswer() {
        String answer = nextAnswer != null ? nextAnswer : NOT_AVAILABLE;
        nextAnswer = null;
        return answer;
    }


    /**
     * Empty, as are the click listener and page methods below, unlike the real helper, which uses
     * this info to authenticate and drives the login page.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    public UMAuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }


    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        boolean success = takeAnswerIsSuccess();
        String answer = takeAnswer();
        if (success) {
            listener.onTokenSuccess(answer);
        } else {
            listener.onTokenFailed(answer, "not available");
        }
    }

    public void getLoginToken(Context context, int timeout) {
        answer();
    }

    public void checkEnvAvailable(int type) {
        answer();
    }

    /**
     * Checks no network and shows no page, unlike the real helper: the queued answer, else
     * NOT_AVAILABLE as a failure, is consumed and sent at once.
     */
    private void answer() {
        boolean success = takeAnswerIsSuccess();
        String answer = takeAnswer();
        if (authListener == null) {
            return;
        }
        if (success) {
            authListener.onTokenSuccess(answer);
        } else {
            authListener.onTokenFailed(answer);
        }
    }
}
