/*
 * A Rationale singleton that shows the user no explanation and simply resumes the pending
 * permission request each time it is asked.
 */
package com.zendezo.base.util.permission

import android.content.Context

import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

object ExecuteRationale : Rationale<List<String?>> {
    override fun showRationale(context: Context?, data: List<String?>?, executor: RequestExecutor?) {
        //继续执行权限请求
        executor?.execute()
    }
}
