/*
 * onAction casts the received list to T unchecked, so a T narrower than the list actually
 * delivered fails only where the implementer uses the value.
 */
package permission

import com.yanzhenjie.permission.Action

/**
 * The outcome of a permission request: the permissions granted, or those denied. It is an
 * AndPermission Action, so PermissionUtil hands it to the request as its granted or denied action.
 */
interface PermissionCallback<T : List<String?>?> : Action<List<String>?> {
    fun onResult(permissions: T)

    @Suppress("UNCHECKED_CAST")
    override fun onAction(permissions: List<String>?) {
        onResult(permissions as T)
    }
}
