// Stand-in for the Umeng one-key login SDK's page preload listener.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result, String error);
}
