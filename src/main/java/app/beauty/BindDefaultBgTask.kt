/*
 * A Runnable that wraps one item handle in an array and binds it to the controller handle via
 * faceunity.fuBindItems when executed.
 */
package app.beauty

import android.util.Log

import com.faceunity.wrapper.faceunity

class BindDefaultBgTask(private val controllerHandle: Int, private val itemHandle: Int) : Runnable {
    override fun run() {
        faceunity.fuBindItems(controllerHandle, intArrayOf(itemHandle))
        Log.d(FURenderer.getTag(), "run: controller bind default bg")
    }
}
