/*
 * Parses a serialized third-party login request, dispatches on its type, and replies through the
 * callback with a serialized PbChannelThirdPartLoginResp. Social-account types go to a
 * UMAuthListener, the phone type to a one-key login listener, and the preload type only warms the
 * one-key page. Each request gets one response builder, which is passed down and filled by
 * whichever listener fires. The one-key flow can hand that same builder to startThirdPartLogin
 * when the user switches to a social login, and the one-key page is then released on the UI
 * thread.
 */
package app.thirdlogin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import app.core.AppContextHolder;

import com.zendezo.module.common.channel.IChannelHandler;

import com.zendezo.base.util.json.JsonParser;
import com.dc.main.proto.local.PbChannel;
import com.dc.pzn.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import app.log.Logger;

import login.ThirdPartLoginListener;
import login.UMLoginUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.sign.ThreadUtils;

/**
 * 三方登录
 */
public final class ThirdPartLoginHandler implements IChannelHandler {

    /**
     * Used as the log tag by every Logger call in the social-login listener.
     */
    private final String tag = "三方应用登录";

    /**
     * Weak so the handler does not keep the Activity alive; get() can return null once it is
     * collected, and that value is passed on to fetchUserInfo as it is.
     */
    private final WeakReference<Activity> mContextReference;

    public ThirdPartLoginHandler(@NotNull Activity context) {
        mContextReference = new WeakReference<>(context);
    }

    @NotNull
    public final String getTag() {
        return tag;
    }

    /**
     * A malformed payload throws InvalidProtocolBufferException before any login starts. A null or
     * unlisted type returns without calling the callback, and preload never calls it either, so
     * callers must not wait for a reply in those cases. Wechat and qq pass false because no
     * one-key page exists to release.
     */
    @Override
    public void handle(@NotNull byte[] arguments, @NotNull final Function1<Object, Unit> callback) throws InvalidProtocolBufferException {
        PbChannel.PbChannelThirdPartLoginReq req = PbChannel.PbChannelThirdPartLoginReq.parseFrom(arguments);
        final PbChannel.PbChannelThirdPartLoginResp.Builder  loginResp = PbChannel.PbChannelThirdPartLoginResp.newBuilder();
        PbChannel.PbChannelThirdPartLoginType type = req.getType();
        if (type != null) {
            switch (type) {
                case PbChannelThirdPartLoginType_wechat://微信好友
                    startThirdPartLogin(req.getType(), callback, loginResp,false);
                    break;
                case PbChannelThirdPartLoginType_qq://QQ好友
                    startThirdPartLogin(req.getType(), callback, loginResp,false);
                    break;
                case PbChannelThirdPartLoginType_phone://手机号（本机号码）
                    startOneKeyLogin(callback, loginResp);
                    break;
                case PbChannelThirdPartLoginType_phone_preload://预加载
                    preloadUmVerifyPage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 一键登录配置页面
     */
    private UMAuthUIConfig buildAuthUiConfig() {

        // Sensor portrait is the default, but on API 26 exactly (VERSION_CODES.O) BEHIND is used
        // instead.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // The privacy-end text takes the launcher name from the app-wide context's string
        // resources. Image settings are drawable names passed as strings, not resource ids.
        return new UMAuthUIConfig.Builder()
                .setPrivacyState(true)
                .setPrivacyEnd("并授权" +
                        AppContextHolder.INSTANCE.getContext().getString(R.string.app_launcher_name)
                        + "获得本机号码")
                .setAppPrivacyColor(Color.parseColor("#20202D"), Color.parseColor("#3A82FF"))
                .setPrivacyBefore("同意")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setCheckedImgPath("icon_private_checked")
                .setLightColor(true)
                .setPrivacyTextSize(12)
                .setNavHidden(false)//左上角导航栏隐藏
                .setNavColor(Color.parseColor("#ffffff"))//头部颜色
                .setNavReturnHidden(false)//左上角返回键隐藏
                .setNavReturnImgPath("ic_navigation_back")
                .setNavReturnImgWidth(25)
                .setNavReturnImgHeight(20)
                .setSloganHidden(false)
                .setSloganOffsetY(250)//slogan头部距离
                .setSloganTextSize(13)
                .setScreenOrientation(screenOrientation)
                .setNumberSize(25)//手机号字体
                .setNumberColor(Color.parseColor("#20202D"))//手机号颜色
                .setLogBtnOffsetY(290)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnBackgroundPath("bg_um_verify_login_btn")//登录按钮背景
                .setLogBtnTextSize(18)
                .setLogBtnHeight(53)
                .setLogBtnWidth(300)
                .setLogBtnText("本机号码一键登录")
                .setLogoHidden(false)
                .setLogoImgPath("icon_login_logo")
                .setLogoWidth(76)
                .setLogoHeight(76)
                .setSwitchAccHidden(false) //切换账号按钮是否隐藏
                .setSwitchOffsetY(370)
                .setSwitchAccText("其他手机号码登录>")
                .setSwitchAccTextColor(Color.parseColor("#20202D")) //切换文字颜色
                .create();
    }

    private void preloadUmVerifyPage() {
        // Delegates to the shared UMLoginUtils instance and produces no response.
        UMLoginUtils.Companion.getInstance().preload();
    }

    /**
     * 一键登录
     */
    private void startOneKeyLogin(final Function1<Object, Unit> callback, final PbChannel.PbChannelThirdPartLoginResp.Builder loginResp){
        // Ref holder lets the anonymous listener assign the parsed token from inside its
        // callbacks.
        final Ref.ObjectRef<UMTokenRet> tokenRet = new Ref.ObjectRef<>();

        tokenRet.element = null;

        ThirdPartLoginListener listener = new ThirdPartLoginListener() {
            @Override
            public void onTokenSuccess(@Nullable String s) {
                try {
                    // A parse exception is swallowed, so tokenRet stays null and the reply falls
                    // into the 500 branch below.
                    tokenRet.element = JsonParser.parseJsonObject(s, UMTokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 200 is set first and replaced by 500 below when the raw token string is empty,
                // does not parse or carries no token.
                loginResp.setCode("200");
                // Any SDK message is copied here, but the 500 branch below overwrites it.
                if (tokenRet.element != null && tokenRet.element.getMsg() != null) {
                    loginResp.setMsg(tokenRet.element.getMsg());
                }

                PbChannel.PbChannelThirdPartLoginUserInfo.Builder builder = PbChannel.PbChannelThirdPartLoginUserInfo.newBuilder();
                // Success needs a parsed object with a non-null token and a non-empty raw string;
                // only then does the reply carry user info with that token.
                if (builder != null && tokenRet.element != null && tokenRet.element.getToken() != null && !TextUtils.isEmpty(s)) {
                    builder.setToken(tokenRet.element.getToken());
                    loginResp.setUserInfo(builder.build());
                } else {
                    loginResp.setCode("500");
                    loginResp.setMsg("授权失败");
                }
                // Serialized before posting so the UI-thread runnable sends a fixed snapshot of
                // the shared builder.
                final byte[] bs = loginResp.build().toByteArray();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        callback.invoke(bs);
                    }
                });
            }

            @Override
            public void onTokenFailed(@Nullable String s) {
                // A parsed object replaces code and msg and marks the type as phone. On null the
                // builder is sent as it stands, which may leave code unset.
                tokenRet.element = JsonParser.parseJsonObject(s, UMTokenRet.class);
                if (tokenRet.element != null) {
                    loginResp.setMsg(tokenRet.element.getMsg());
                    loginResp.setCode(tokenRet.element.getCode());
                    loginResp.setType(PbChannel.PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_phone);
                }
                final byte[] bs = loginResp.build().toByteArray();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        callback.invoke(bs);
                    }
                });
            }

            @Override
            public void onLoginResult(boolean result) {
                // Only false sends a reply. True sends nothing here and leaves the answer to the
                // token callbacks. The code is not set, so it keeps whatever the builder already
                // holds.
                if (!result) {
                    loginResp.setMsg("请确保已打开蜂窝网络");
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            callback.invoke(loginResp.build().toByteArray());
                        }
                    });
                }
            }

            @Override
            public void onThirdPartLoginType(@NotNull final PbChannel.PbChannelThirdPartLoginType type) {
                // The user chose a social login from the one-key page, so the same builder is
                // reused and true is passed. The page is then released when the social flow starts
                // and again when it completes.
                startThirdPartLogin(type, callback, loginResp,true);
            }
        };

        // Each call uses the application context and a freshly built UI config.
        UMLoginUtils.Companion.getInstance().login(AppContextHolder.INSTANCE.getContext(), listener, buildAuthUiConfig());
    }

    /**
     * 三方应用登录
     * @param  finishQuitUmVerify 是否一键登录结束终止页面
     */
    private void startThirdPartLogin(final PbChannel.PbChannelThirdPartLoginType type, final Function1<Object, Unit> callback, final PbChannel.PbChannelThirdPartLoginResp.Builder loginResp, final boolean finishQuitUmVerify){
        UMAuthListener listener = new UMAuthListener() {

            @Override
            public void onStart(@Nullable SHARE_MEDIA share_media) {
                // Releases the one-key page only when this flow was entered from it; the wechat
                // and qq paths in handle skip this.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if(finishQuitUmVerify){
                            UMLoginUtils.Companion.getInstance().release();
                        }
                    }
                });
            }

            @Override
            public void onComplete(@Nullable SHARE_MEDIA share_media, int i, @Nullable Map<String, String> map) {
                // Only the map keys are logged, not the profile values.
                Logger.info(getTag(),"三方应用登录成功："+(map == null ? null : map.keySet()));
                loginResp.setCode("200");
                loginResp.setMsg("success");
                PbChannel.PbChannelThirdPartLoginUserInfo.Builder builder = PbChannel.PbChannelThirdPartLoginUserInfo.newBuilder();
                // A null or empty map becomes code 500 with the failure message, and the type is
                // not set.
                if (builder != null && map != null && !map.isEmpty()) {
                    builder.setToken(map.get("uid"));
                    builder.setNick(map.get("name"));
                    builder.setAvatar(map.get("iconurl"));
                    // Gender mapping: "男" gives 1, "女" gives 2, and any other value or a missing
                    // key gives 0.
                    int sex = 0;//0：未知 1：男 2：女
                    String gender = map.get("gender");
                    if (gender != null) {
                        switch (gender) {
                            case "男":
                                sex = 1;
                                break;
                            case "女":
                                sex = 2;
                                break;
                            default:
                                sex = 0;
                        }
                    }
                    builder.setSex(sex);
                    int age = 0;
                    // A missing or empty age gives 0; otherwise the value is parsed as a decimal
                    // int, e.g. "23" gives 23.
                    if (!TextUtils.isEmpty(map.get("age"))) {
                        age = Integer.parseInt(map.get("age"));
                    }
                    builder.setAge(age);
                    loginResp.setUserInfo(builder.build());
                    loginResp.setType(type);
                } else {
                    loginResp.setCode("500");
                    loginResp.setMsg("授权失败");
                }
                final byte[] bytes = loginResp.build().toByteArray();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The page is released before the callback so it is already gone when the
                        // caller handles the result.
                        if(finishQuitUmVerify){
                            UMLoginUtils.Companion.getInstance().release();
                        }
                        callback.invoke(bytes);
                    }
                });
            }

            @Override
            public void onError(@Nullable SHARE_MEDIA share_media, int i, @Nullable Throwable throwable) {
                Logger.error(getTag(), "三方应用" + share_media + "登录失败：" + throwable);
                // The code is left as the builder holds it. This method and onCancel call the
                // callback directly on the calling thread, not through runOnUiThread, and neither
                // releases the one-key page.
                loginResp.setMsg(throwable.getMessage());
                loginResp.setType(type);
                callback.invoke(loginResp.build().toByteArray());
            }

            @Override
            public void onCancel(@Nullable SHARE_MEDIA share_media, int i) {
                Logger.error(getTag(), "三方应用" + share_media + "取消登录：" + i);
                loginResp.setMsg("用户取消登录");
                // This code marks a cancellation, set apart from the "200" and "500" used
                // elsewhere in this class.
                loginResp.setCode("700000");
                loginResp.setType(type);
                callback.invoke(loginResp.build().toByteArray());
            }
        };

        // The toShareMedia result picks the platform; the activity from the weak reference is used
        // as the context.
        UMLoginUtils.Companion.getInstance().fetchUserInfo(mContextReference.get(), toShareMedia(type), listener);
    }

    /**
     * App类型转com.umeng.socialize.bean.SHARE_MEDIA
     */
    private SHARE_MEDIA toShareMedia(PbChannel.PbChannelThirdPartLoginType loginType){
        // MORE is the result for any type other than wechat and qq; for example, phone maps to
        // MORE.
        SHARE_MEDIA share_media = SHARE_MEDIA.MORE;
        switch (loginType) {
            case PbChannelThirdPartLoginType_wechat://微信好友
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case PbChannelThirdPartLoginType_qq://QQ好友
                share_media = SHARE_MEDIA.QQ;
                break;
            default:

        }
        return share_media;
    }
}
