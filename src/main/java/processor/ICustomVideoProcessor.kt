/*
 * release is final, as Kotlin members are by default, and defers to the subclass's stopProcessor.
 */
package processor

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler

/**
 * The custom video process handler given to the Zego engine; release() stops it.
 */
abstract class ICustomVideoProcessor : IZegoCustomVideoProcessHandler() {

    abstract fun stopProcessor()

    fun release() {
        stopProcessor()
    }
}
