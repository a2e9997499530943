/*
 * A Runnable that applies the stored detection mode through faceunity.fuSetFaceProcessorDetectMode
 * only when run, then logs the mode.
 */
package app.beauty

import android.util.Log

import com.faceunity.wrapper.faceunity

/**
 * 设置人脸数据检测模式
 */
class FaceDetectModeTask(private val mode: Int) : Runnable {
    override fun run() {
        faceunity.fuSetFaceProcessorDetectMode(mode)
        Log.d(FURenderer.getTag(), "fuSetFaceProcessorDetectMode: $mode")
    }
}
