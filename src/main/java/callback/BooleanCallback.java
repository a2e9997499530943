/*
 * Single-method callback that delivers one boolean result through onChanged.
 */
package callback;

public interface BooleanCallback {
    /**
     * 设置回调值
     */
    void onChanged(boolean result);
}
