/*
 * Wraps the Umeng one-tap login SDK, and the share SDK's third-party user-info fetch, behind a
 * singleton. One UMVerifyHelper is created on first use from the application context and
 * verifySecret, then shared by preload, login, checkEnvAvailable and release. login and
 * checkEnvAvailable each install their own token listener on that shared helper, so whichever ran
 * last decides where token results go. Results are logged and passed to ThirdPartLoginListener or
 * EnvCheckCallback.
 */
package login;

import android.app.Activity;
import android.content.Context;

import app.log.Logger;
import app.sign.ThreadUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppContextHolder;

import com.zendezo.base.util.json.JsonParser;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 一键登录授权工具
 *
 */
public final class UMLoginUtils {

    @NotNull
    private final String tag = "友盟登录";
    /**
     * Passed to setAuthSDKInfo only when the helper is first created. It must therefore be set
     * before the first preload, login or checkEnvAvailable call; later changes do not reach an
     * existing helper.
     */
    @Nullable
    private String verifySecret;
    private static UMLoginUtils instance;
    private UMVerifyHelper verifyHelper;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the instance only if the static field is still null after rechecking under the
         * class lock; otherwise returns the existing one.
         */
        @Nullable
        public final UMLoginUtils getInstance() {
            if (UMLoginUtils.getInstance() == null) {
                synchronized (UMLoginUtils.class) {
                    if (UMLoginUtils.getInstance() == null) {
                        UMLoginUtils.setInstance(new UMLoginUtils());
                    }

                }
            }
            return UMLoginUtils.getInstance();
        }

    }

    public UMLoginUtils() {

    }

    /**
     * Replaces the singleton directly, bypassing the Companion's null check. getInstance returns
     * null until one of the two sets it.
     */
    public static final void setInstance(UMLoginUtils utils) {
        instance = utils;
    }

    public static final UMLoginUtils getInstance() {
        return instance;
    }

    /**
     * Requests the platform user profile through the share SDK, with a config that asks for
     * authorization on user-info requests. Results go to the given UMAuthListener.
     */
    public final void fetchUserInfo(@Nullable Activity activity, @Nullable SHARE_MEDIA shareMedia, @Nullable UMAuthListener umThirdPartLoginListener) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, umThirdPartLoginListener);
    }

    /**
     * Creates the helper once and reuses it. Its initial EmptyTokenResultListener ignores results
     * until login or checkEnvAvailable installs a real listener.
     */
    private UMVerifyHelper getVerifyHelper() {
        if (null == verifyHelper) {
            verifyHelper = UMVerifyHelper.getInstance(AppContextHolder.INSTANCE.getContext(), new EmptyTokenResultListener());
            verifyHelper.setAuthSDKInfo(verifySecret);
            verifyHelper.setLoggerEnable(false);
        }
        return verifyHelper;
    }

    /**
     * Detaches listeners and UI configs, then closes the loading indicator and login page. Does
     * nothing if the helper was never created.
     */
    public void release() {
        if (verifyHelper != null) {
            verifyHelper.setAuthListener(null);
            verifyHelper.setUIClickListener(null);
            verifyHelper.removeAuthRegisterViewConfig();
            verifyHelper.removeAuthRegisterXmlConfig();
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }

    /**
     * Asks the SDK to prepare the login page ahead of time. The outcome is only logged; nothing is
     * reported to callers.
     */
    public void preload() {
        UMVerifyHelper helper = this.getVerifyHelper();
        if (helper != null) {
            helper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
                @Override
                public void onTokenSuccess(@NotNull String accelerateSuccess) {
                    Intrinsics.checkParameterIsNotNull(accelerateSuccess, "s");
                    Logger.info(getTag(), "一键登录预取号成功：" + accelerateSuccess);
                }

                @Override
                public void onTokenFailed(@Nullable String accelerateFail, @Nullable String error) {
                    Logger.error(getTag(), "一键登录预取号失败：" + accelerateFail + ", " + error);
                }
            });
        }
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    @Nullable
    public final String getVerifySecret() {
        return verifySecret;
    }

    public final void setVerifySecret(@Nullable String verifySecret) {
        this.verifySecret = verifySecret;
    }


    /**
     * Applies the UI config, installs this token listener, then requests the token. In this order
     * the page uses the config and results reach this listener rather than an earlier one.
     */
    public final void login(@Nullable final Context context, @Nullable final ThirdPartLoginListener listener, @Nullable UMAuthUIConfig uiConfig) {
        UMTokenResultListener tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenFailed(@NotNull String s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                Logger.error(getTag(), "一键登录获取token失败：" + s);
                // A failure always closes the SDK page on the UI thread. listener.onTokenFailed,
                // however, runs right away on whatever thread the SDK calls back on.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        release();
                    }
                });

                if (listener != null) {
                    listener.onTokenFailed(s);
                }

            }

            @Override
            public void onTokenSuccess(@NotNull final String token) {
                Intrinsics.checkParameterIsNotNull(token, "s");
                Logger.info(getTag(), "一键登录获取token成功：" + token);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The token string is parsed as JSON into UMTokenRet. If parsing yields
                        // null, neither release nor the listener is called.
                        UMTokenRet tokenRet = JsonParser.parseJsonObject(token, UMTokenRet.class);
                        if (tokenRet != null) {
                            // Code 600001 is skipped without releasing or notifying. Any other
                            // code releases the page and hands the raw JSON string, not a field
                            // taken from it, to onTokenSuccess on the UI thread.
                            if (!Intrinsics.areEqual("600001", tokenRet.getCode())) {
                                release();
                                if (listener != null) {
                                    listener.onTokenSuccess(token);
                                }
                            }

                        }
                    }
                });
            }
        };
        UMVerifyHelper helper = this.getVerifyHelper();
        if (helper != null) {
            helper.setAuthUIConfig(uiConfig);
        }

        helper = this.getVerifyHelper();
        if (helper != null) {
            helper.setAuthListener(tokenListener);
        }

        helper = this.getVerifyHelper();
        if (helper != null) {
            helper.getLoginToken(context, 3000);
        }

    }

    /**
     * Replaces the shared auth listener, so a pending login stops receiving token results. The
     * check reports true on token success and false on failure.
     */
    public final void checkEnvAvailable(@NotNull final EnvCheckCallback callbacks) {
        Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
        UMVerifyHelper helper = this.getVerifyHelper();
        if (helper != null) {
            helper.setAuthListener(new UMTokenResultListener() {
                @Override
                public void onTokenFailed(@NotNull String s) {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    Logger.error(getTag(), "检测一键登录环境：" + s);
                    callbacks.onEnvCheckResult(false);
                }

                @Override
                public void onTokenSuccess(@NotNull String s) {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    Logger.error(getTag(), "检测一键登录环境成功：" + s);
                    callbacks.onEnvCheckResult(true);
                }
            });
        }

        helper = this.getVerifyHelper();
        if (helper != null) {
            // The argument 2 is passed to the SDK unchanged; the result comes back through the
            // listener set above.
            helper.checkEnvAvailable(2);
        }

    }

    /**
     * A placeholder listener used when the helper is created; it only checks that the argument is
     * non-null and otherwise ignores results.
     */
    public final static class EmptyTokenResultListener implements UMTokenResultListener {
        @Override
        public void onTokenSuccess(@NotNull String s) {
            Intrinsics.checkParameterIsNotNull(s, "s");

        }

        @Override
        public void onTokenFailed(@NotNull String s) {
            Intrinsics.checkParameterIsNotNull(s, "s");

        }

    }
}
