package login;

/**
 * Receives the result of checkEnvAvailable; true means one-click login can be used here.
 */
public interface EnvCheckCallback {
    /**
     * 当环境检测结果出来后，会回调此方法
     *
     * @param isAvailable 当前环境是否支持一键登录
     */
    void onEnvCheckResult(boolean isAvailable);
}
