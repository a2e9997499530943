/*
 * A Runnable that logs the requested face limit first and then passes it to
 * faceunity.fuSetMaxFaces when executed.
 */
package app.beauty

import android.util.Log

import com.faceunity.wrapper.faceunity

/**
 * 设置最多识别的人脸个数
 */
class SetMaxFacesTask(private val maxFaces: Int) : Runnable {
    override fun run() {
        Log.d(FURenderer.getTag(), "setMaxFaces() called with: maxFaces = [$maxFaces]")
        faceunity.fuSetMaxFaces(maxFaces)
    }
}
