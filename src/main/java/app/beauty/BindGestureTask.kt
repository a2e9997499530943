/*
 * A Runnable that binds a whole array of item handles to the controller in a single fuBindItems
 * call, then logs the array contents.
 */
package app.beauty

import android.util.Log

import com.faceunity.wrapper.faceunity

class BindGestureTask(private val controllerHandle: Int, private val items: IntArray) : Runnable {
    override fun run() {
        faceunity.fuBindItems(controllerHandle, items)
        Log.d(FURenderer.getTag(), "run: bind gesture ${items.contentToString()}")
    }

}
