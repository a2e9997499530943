// Stand-in for the Umeng one-key login SDK's login page click listener.
package com.umeng.umverify.listener;

public interface UMAuthUIControlClickListener {
    void onClick(String code, String data);
}
