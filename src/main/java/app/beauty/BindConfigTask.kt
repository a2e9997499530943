/*
 * A Runnable that, when run, binds its single item handle to the controller handle through
 * faceunity.fuBindItems and logs the binding.
 */
package app.beauty

import android.util.Log

import com.faceunity.wrapper.faceunity

class BindConfigTask(private val controllerHandle: Int, private val itemHandle: Int) : Runnable {
    override fun run() {
        faceunity.fuBindItems(controllerHandle, intArrayOf(itemHandle))
        Log.d(FURenderer.getTag(), "run: controller bind config")
    }

}
