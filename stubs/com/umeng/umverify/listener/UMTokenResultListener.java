// Stand-in for the Umeng one-key login SDK's token listener (the sign-in service is not rebuilt).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
