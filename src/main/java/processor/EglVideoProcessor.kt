/*
 * Connects the engine's texture callbacks to the beauty renderer under one lock. The renderer's
 * surface is created on the first frame. Every frame is processed and sent back with its original
 * size and timestamp. onStop or stopProcessor destroys the surface, and stopProcessor also drops
 * the renderer, so later frames return without sending anything.
 */
package processor

import app.beauty.FURenderer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel

/**
 * 2D texture path: the engine hands each captured texture over on its GL thread with its EGL
 * context current; the renderer processes it there and the result goes back to the engine.
 */
class EglVideoProcessor(render: FURenderer) : ICustomVideoProcessor() {
    private var render: FURenderer? = render
    private var surfaceCreated = false

    @Synchronized
    override fun onCapturedUnprocessedTextureData(textureID: Int, width: Int, height: Int, referenceTimeMillisecond: Long, channel: ZegoPublishChannel?) {
        // No renderer means stopProcessor has run, and the frame is neither processed nor
        // forwarded.
        val render = render ?: return
        if (!surfaceCreated) {
            // The first frame is the first time the engine's context is current here.
            render.onSurfaceCreated()
            surfaceCreated = true
        }
        val beautifulTextureId = render.processTexture(textureID, width, height)
        ZegoExpressEngine.getEngine().sendCustomVideoProcessedTextureData(beautifulTextureId, width, height, referenceTimeMillisecond)
    }

    @Synchronized
    override fun onStop(channel: ZegoPublishChannel?) {
        destroySurface()
    }

    @Synchronized
    override fun stopProcessor() {
        destroySurface()
        render = null
    }

    /**
     * The flag makes destroying idempotent, so onStop followed by stopProcessor calls
     * onSurfaceDestroyed once, and after onStop alone the next frame creates the surface again.
     */
    private fun destroySurface() {
        if (surfaceCreated) {
            render?.onSurfaceDestroyed()
            surfaceCreated = false
        }
    }
}
