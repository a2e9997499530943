/*
 * A Runnable that logs the requested body limit, then hands it to
 * faceunity.fuHumanProcessorSetMaxHumans when it is executed.
 */
package app.beauty

import android.util.Log

import com.faceunity.wrapper.faceunity

/**
 * 设置最多识别的人体个数
 */
class SetMaxHumansTask(private val maxHumans: Int) : Runnable {
    override fun run() {
        Log.d(FURenderer.getTag(), "setMaxHumans() called with: maxHumans = [$maxHumans]")
        faceunity.fuHumanProcessorSetMaxHumans(maxHumans)
    }
}
