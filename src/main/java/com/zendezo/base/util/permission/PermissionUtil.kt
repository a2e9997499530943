/*
 * Requests runtime permissions through AndPermission. When a request is denied and the caller gave
 * no denied handler, it offers a dialog leading to the system settings page, but only for
 * permissions that were permanently denied. Each checkPermission call stores its context and
 * registers this object on the lifecycle owner found for that context. On ON_DESTROY, clear
 * dismisses the dialog, unregisters, drops the context and resets the shared singleton. The stored
 * context is shared state: both the dialog and the settings request read it, so the latest
 * checkPermission call decides where they appear.
 */
package com.zendezo.base.util.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.core.AppContextHolder
import app.dialog.PermissionDialog
import app.log.Logger
import app.sign.DialogHelper
import app.sign.ToastHelper

import com.yanzhenjie.permission.runtime.setting.SettingRequest

import com.yanzhenjie.permission.Rationale

/**
 * 动态权限申请工具，页面销毁时自动清理
 */
class PermissionUtil private constructor() : LifecycleObserver {
    /**
     * Context from the most recent checkPermission call; it is used to find the lifecycle owner
     * and to host the dialog, and clear() sets it back to null.
     */
    private var mContext: Context? = null
    /**
     * Kept so that a later denial does not stack a second dialog and so that clear() can dismiss
     * it.
     */
    private var mPermissionDialog: PermissionDialog? = null

    /**
     * Runs when the observed owner reaches ON_DESTROY, so the dialog and the context are not held
     * past the page's life.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        Logger.debug(TAG, "---->clear()")
        mPermissionDialog?.apply {
            DialogHelper.dismiss(this)
            mPermissionDialog = null
        }
        // The owner is looked up again from mContext rather than stored, so this lookup must
        // happen before mContext is set to null.
        val lifecycleOwner = getLifecycleOwner(mContext)
        lifecycleOwner?.lifecycle?.removeObserver(this)
        mContext = null
        // Resetting the singleton makes the next getInstance call build a fresh object.
        instance = null
    }

    /**
     * Returns the context itself if it is a LifecycleOwner, or else the base context of an
     * AppCompat or framework ContextThemeWrapper if that is one. Otherwise it returns null, and
     * then no observer is added and clear never runs automatically.
     */
    private fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        var newContext = context ?: return null
        if (newContext is LifecycleOwner) {
            return newContext
        }
        // Only one unwrapping step is checked; for example, a themed wrapper around another
        // wrapper around the Activity returns null.
        if (newContext is ContextThemeWrapper) {
            val baseContext = newContext.baseContext
            if (baseContext is LifecycleOwner) {
                return baseContext
            }
        } else if (newContext is android.view.ContextThemeWrapper) {
            val baseContext = newContext.baseContext
            if (baseContext is LifecycleOwner) {
                return baseContext
            }
        }
        return null
    }

    /**
     * Uses the default denied handler, which shows the settings dialog only for permanently denied
     * permissions.
     */
    fun checkPermission(context: Context?, grantedAction: com.yanzhenjie.permission.Action<List<String>?>,
                        tipMsg: String, vararg permissions: String?) {
        checkPermission(context, grantedAction, null, tipMsg, *permissions)
    }

    @SuppressLint("WrongConstant")
    fun checkPermission(context: Context?, grantedAction: com.yanzhenjie.permission.Action<List<String>?>,
                        deniedAction: com.yanzhenjie.permission.Action<List<String>?>?, tipMsg: String, vararg permissions: String?) {
        // An empty permission list or a null context returns before any observer is registered or
        // any request is started.
        if (permissions.isEmpty()) return
        context ?: return
        addObserver(context)
        val newDeniedAction = initDeniedAction(deniedAction, tipMsg)
        // Granted results go straight to grantedAction, and the rationale step always continues
        // the request through ExecuteRationale.
        com.yanzhenjie.permission.AndPermission.with(context).runtime().permission(*permissions).onGranted(grantedAction).onDenied(newDeniedAction).rationale(rationale).start()
    }

    /**
     * This overload takes permission groups as string arrays and delegates to the group variant
     * below.
     */
    fun checkPermission(context: Context?, grantedAction: com.yanzhenjie.permission.Action<List<String>?>,
                        tipMsg: String, vararg permissions: Array<String>) {
        checkPermission(context, grantedAction, null, tipMsg, *permissions)
    }

    fun checkPermission(context: Context?, grantedAction: com.yanzhenjie.permission.Action<List<String>?>,
                        deniedAction: com.yanzhenjie.permission.Action<List<String>?>?, tipMsg: String, vararg permissions: Array<String>) {
        // This variant checks only for a null context; the permission groups are passed to
        // AndPermission as given.
        context ?: return
        addObserver(context)
        val newDeniedAction = initDeniedAction(deniedAction, tipMsg)
        com.yanzhenjie.permission.AndPermission.with(context).runtime().permission(*permissions).onGranted(grantedAction).onDenied(newDeniedAction).rationale(rationale).start()
    }

    /**
     * Overwrites any earlier context, so the dialog and clear() act on the latest caller's
     * context.
     */
    private fun addObserver(context: Context) {
        this.mContext = context
        val lifecycleOwner = getLifecycleOwner(context)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * A caller-supplied deniedAction replaces the default entirely, so no settings dialog is shown
     * in that case.
     */
    private fun initDeniedAction(deniedAction: com.yanzhenjie.permission.Action<List<String>?>?, tipMsg: String): com.yanzhenjie.permission.Action<List<String>?> {
        return deniedAction ?: object : com.yanzhenjie.permission.Action<List<String>?> {
            override fun onAction(permissions: List<String>?) {
                checkGranted(permissions)
            }

            /**
             * 有被永久拒绝的权限时提示去设置页开启
             *
             * @param permissions
             */
            fun checkGranted(permissions: List<String>?) {
                // Checks against the application context; if no permission is permanently denied,
                // the denial gives the user no feedback.
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(AppContextHolder.INSTANCE.appContext, permissions)) {
                    showPermissionDialog(tipMsg)
                }
            }
        }
    }

    /**
     * Uses fixed title and button text. The SettingRequest is built from mContext, so a
     * checkPermission call must come first.
     */
    fun showPermissionDialog(tipMsg: String) {
        showPermissionDialog("permission set Title", tipMsg, "Set", com.yanzhenjie.permission.AndPermission.with(mContext).runtime().setting())
    }

    private val rationale: Rationale<List<String?>> = ExecuteRationale

    /**
     * 显示权限对话框
     *
     * @param title
     * @param content
     * @param okText
     * @param setting 去设置
     */
    private fun showPermissionDialog(title: String, content: String, okText: String, setting: SettingRequest?) {
        // The dialog needs an Activity; an application context or another non-Activity context
        // shows nothing.
        val ctx = mContext as? Activity ?: return
        if (TextUtils.isEmpty(content) || setting == null) return
        // While a dialog is showing, repeated denials do not open another one.
        if (mPermissionDialog != null && mPermissionDialog!!.isShowing) return
        mPermissionDialog = PermissionDialog(ctx).apply {
            // Touches outside the dialog do not close it, so the user must choose Cancel or Set.
            setCanceledOnTouchOutside(false)
            setTitleText(title)
            setContentText(content)
            setCancelText("Cancel")
            setConfirmText(okText)
            //取消
            setCancelListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Dismisses the dialog but keeps the reference; the isShowing check above
                    // still lets a later call create a new dialog.
                    DialogHelper.dismiss(mPermissionDialog)
                }
            })
            setConfirmListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    DialogHelper.dismiss(mPermissionDialog)
                    try {
                        setting.start(-1)
                    } catch (e: Exception) {
                        //无法打开设置页时提示
                        ToastHelper.showToast(content)
                    }
                }
            })
            DialogHelper.show(this)
        }
    }

    companion object {
        /**
         * The singleton holds mContext, which can be an Activity, from checkPermission until
         * clear() runs.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: PermissionUtil? = null
        val TAG: String = PermissionUtil::class.java.simpleName

        /**
         * Returns an existing instance without locking. Otherwise it creates one under the class
         * lock, re-checking inside so that two callers racing past the first check do not both
         * construct an instance.
         */
        fun getInstance(): PermissionUtil? {
            if (instance != null) {
                return instance
            }
            synchronized(PermissionUtil::class.java) {
                if (instance == null) {
                    instance = PermissionUtil()
                }
            }
            return instance
        }
    }
}
