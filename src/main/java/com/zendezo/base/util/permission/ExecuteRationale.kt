package com.zendezo.base.util.permission

import android.content.Context

import ve.f_2
import ve.g_2

object ExecuteRationale : f_2<List<String?>> {
    /**
     * A null executor is skipped, and nothing resumes the request.
     */
    override fun a(context: Context?, data: List<String?>?, executor: g_2?) {
        //继续执行权限请求
        executor?.S()
    }
}
