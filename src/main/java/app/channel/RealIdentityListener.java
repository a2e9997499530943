/*
 * Receives the outcome of a real-identity verification, shows a toast describing it, and sends the
 * numeric result code back through the stored callback as an encoded PbChannelRealIdentityResp.
 * The callback is supplied once at construction and invoked once per onFinish call, whatever the
 * outcome.
 */
package app.channel;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.dc.main.proto.local.PbChannel;

import app.sign.ToastHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RealIdentityListener extends RPEventListener {


    public RealIdentityListener(Function1 callback) {
        super();
        // Stored as a raw Function1; onFinish passes it a byte array.
        this.callback = callback;
    }

    @Override
    public void onFinish(@NotNull RPResult auditResult, @NotNull String code, @NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(auditResult, "auditResult");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Any result other than the three listed shows no toast but still reaches the response
        // below.
        switch (auditResult) {
            case AUDIT_PASS:
                ToastHelper.show("认证通过");
                break;
            case AUDIT_FAIL:
                ToastHelper.show("认证不通过");
                break;
            case AUDIT_NOT:
                String toastText;
                // For an unfinished verification the toast text is chosen by the result's numeric
                // code; for example 3104 reports a repeated submission of an already passed check
                // and -1 reports that the user quit, while 3204 and 3206 share one message.
                switch (auditResult.code) {
                    case 3101:
                        toastText = "未完成认证，原因：用户姓名身份证实名校验不匹配";
                        break;
                    case 3102:
                        toastText = "未完成认证，原因：实名校验身份证号不存在";
                        break;
                    case 3103:
                        toastText = "未完成认证，原因：实名校验身份证号不合法";
                        break;
                    case 3104:
                        toastText = "未完成认证，原因：认证已通过，重复提交";
                        break;
                    case 3203:
                        toastText = "未完成认证，原因：设备不支持刷脸";
                        break;
                    case 3204:
                        toastText = "未完成认证，原因：非本人操作";
                        break;
                    case 3206:
                        toastText = "未完成认证，原因：非本人操作";
                        break;
                    case 3001:
                        toastText = "未完成认证，原因：认证token无效或已过期";
                        break;
                    case -50:
                        toastText = "未完成认证，原因：用户活体失败次数超过限制";
                        break;
                    case -10000:
                        toastText = "未完成认证，原因：客户端发生未知错误";
                        break;
                    case -40:
                        toastText = "未完成认证，原因：SDK异常，原因包括SDK初始化失败、SDK调用参数为空、活体检测被中断（如电话打断）等";
                        break;
                    case -60:
                        toastText = "未完成认证，原因：手机的本地时间和网络时间不同步";
                        break;
                    case -30:
                        toastText = "未完成认证，原因：网络问题导致的异常，如网络链接错误、网络请求失败等。需要您检查网络并关闭代理";
                        break;
                    case -20:
                        toastText = "未完成认证，原因：端活体算法异常，如算法初始化失败、算法检测失败等";
                        break;
                    case -10:
                        toastText = "未完成认证，原因：设备问题，如设备无摄像头、无摄像头权限、摄像头初始化失败、当前手机不支持端活体算法等";
                        break;
                    case -1:
                        toastText = "未完成认证，原因：用户在认证过程中，主动退出";
                        break;
                    // Codes not listed fall back to a bare not-completed message.
                    default:
                        toastText = "未完成认证";
                }
                ToastHelper.show(toastText);
                break;
        }
        // The response carries only auditResult.code, not the code or msg strings passed to this
        // method.
        PbChannel.PbChannelRealIdentityResp.Builder builder = PbChannel.PbChannelRealIdentityResp.newBuilder().setCode(auditResult.code);
        // Sends the serialized response bytes to the caller after the toast has been shown.
        callback.invoke(builder.build().toByteArray());
    }


    public final Function1 callback;
}
