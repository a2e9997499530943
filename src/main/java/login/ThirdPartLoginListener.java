package login;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dc.main.proto.local.PbChannel;

/**
 * Callbacks for one login attempt; login reports only through onTokenSuccess and onTokenFailed.
 */
public interface ThirdPartLoginListener {

    void onThirdPartLoginType(@NotNull PbChannel.PbChannelThirdPartLoginType type);

    /**
     * 登录结果
     * @param success 是否成功
     */
    void onLoginResult(boolean success);

    /**
     * token 获取成功
     *
     * @param result token 信息
     */
    void onTokenSuccess(@Nullable String result);

    /**
     * token 获取失败
     *
     * @param result 错误信息
     */
    void onTokenFailed(@Nullable String result);

}
