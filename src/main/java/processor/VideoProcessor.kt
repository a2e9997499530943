/*
 * Runs a custom video-processing stage on its own handler thread. The engine receives an input
 * SurfaceTexture; each frame on it is attached to an external OES texture, passed through
 * FURenderer.processTexture, drawn to the default framebuffer and swapped into an output Surface
 * built from the engine's output SurfaceTexture. Setup posts two tasks to the handler thread and
 * blocks the caller until both finish, so the EGL context exists before the output surface is
 * configured. stopProcessor marks the processor stopped, waits for a posted teardown and then
 * quits the thread.
 */
package processor

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.beauty.FURenderer
import app.beauty.gl.EglBase
import app.beauty.gl.EglBase14
import app.beauty.gl.GlRectDrawer
import app.beauty.glutil.GlUtil
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import java.util.concurrent.CountDownLatch

class VideoProcessor(render: FURenderer) : ICustomVideoProcessor(), SurfaceTexture.OnFrameAvailableListener {
    private var inputSurfaceTexture: SurfaceTexture? = null
    private var handlerThread: HandlerThread? = null


    private var outputSurface: Surface? = null


    /**
     * Written by start and stop; a null value means no processing thread exists, which
     * stopProcessor uses to size its latch.
     */
    @Volatile
    private var handler: Handler? = null


    private var outputWidth = 0
    private var outputHeight = 0
    private var inputTextureId = 0
    private var supportEGL14 = false


    private var eglContext: EglBase? = null
    private var glDrawer: GlRectDrawer? = null

    companion object {
        val TAG: String = VideoProcessor::class.java.simpleName
    }

    /**
     * Identity matrix, so drawTexture applies no flip, scale or rotation to the processed texture.
     */
    private val transformationMatrix = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    )

    private var didStop = false
    private var render: FURenderer? = render
    override fun getCustomVideoProcessInputSurfaceTexture(width: Int, height: Int, channel: ZegoPublishChannel?): SurfaceTexture {

        // A start after stopProcessor takes frames again.
        didStop = false
        handlerThread = HandlerThread("custom_video_process")
        handlerThread?.start()


        // If the thread has no looper, a fresh SurfaceTexture is returned and no handler is set.
        val looper = handlerThread?.looper ?: return SurfaceTexture(0)
        handler = Handler(looper)


        // Wait until the EGL context and the output surface are set up on the handler thread
        val latch = CountDownLatch(2)

        handler?.post{
            eglContext = EglBase.create(null, EglBase.DEFAULT_CONFIG)
            inputSurfaceTexture = SurfaceTexture(0)
            inputSurfaceTexture?.setOnFrameAvailableListener(this@VideoProcessor)
            // Detached so that onFrameAvailable can later attach it to a texture generated once a
            // context is current, since attachToGLContext only works on a detached SurfaceTexture.
            inputSurfaceTexture?.detachFromGLContext()
            supportEGL14 = EglBase14.isEGL14Supported()
            latch.countDown()
        }
        // The handler runs posts in order, so this task sees the eglContext created by the
        // previous one.
        handler?.post{

            val surfaceTexture = ZegoExpressEngine.getEngine().getCustomVideoProcessOutputSurfaceTexture(width, height)
            configureOutputSurface(surfaceTexture, width, height)
            latch.countDown()
        }

        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return this.inputSurfaceTexture!!
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        if (didStop || render == null) {
            return
        }

        // A texture id of 0 means nothing is attached, as after clearBeforeReuse resets it.
        if (inputTextureId == 0) {
            inputTextureId = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
            surfaceTexture?.attachToGLContext(inputTextureId)
        }
        surfaceTexture?.updateTexImage()
        val timestampNs = surfaceTexture?.timestamp ?: 0L
        if (glDrawer == null) {
            glDrawer = GlRectDrawer()
        }
        val beautifulTextureId = render!!.processTexture(inputTextureId, outputWidth, outputHeight)
        // Binding framebuffer 0 targets the EGL window surface made current in
        // configureOutputSurface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        this.glDrawer?.drawTexture(
            beautifulTextureId,
            transformationMatrix,
            outputWidth,
            outputHeight,
            0,
            0,
            outputWidth, outputHeight
        )
        // Passing the frame timestamp keeps the input frame time on the output frame; otherwise a
        // plain swap is used.
        if (supportEGL14 && (eglContext is EglBase14)){
            (eglContext as EglBase14).swapBuffersWithTimestamp(timestampNs)
        }else{
            eglContext?.swapBuffers()
        }

    }
    /**
     * GL teardown runs only while an EGL surface exists. The texture is detached before deletion
     * so the SurfaceTexture can be attached again by the next frame.
     */
    private fun clearBeforeReuse() {
        if (this.eglContext?.hasSurface() == true) {
            this.glDrawer?.release()
            this.glDrawer = null
            if (this.inputTextureId != 0) {
                this.inputSurfaceTexture?.detachFromGLContext()
                val textures = IntArray(1)
                textures[0] = this.inputTextureId
                GLES20.glDeleteTextures(1, textures, 0)
                this.inputTextureId = 0
            }
            this.render?.onSurfaceDestroyed()
            eglContext?.detachCurrent()
            eglContext?.releaseSurface()
        }
        if (this.outputSurface != null) {
            this.outputSurface!!.release()
            this.outputSurface = null
        }
    }

    /**
     * clearBeforeReuse runs first because its GL calls need the context that eglContext.release
     * destroys.
     */
    private fun releaseResources() {
        this.clearBeforeReuse()
        this.outputHeight = 0
        this.outputWidth = 0
        this.eglContext?.release()
        this.eglContext = null
        // The listener is removed before release so no frame callback reaches a released texture.
        this.inputSurfaceTexture?.setOnFrameAvailableListener(null)
        this.inputSurfaceTexture?.release()
        this.inputSurfaceTexture = null
    }

    override fun stopProcessor() {
        didStop = true
        // Nothing to release (and nothing would count down) before the engine asked for the input surface.
        val latch = CountDownLatch(if (handler == null) 0 else 1)
        handler?.post{
            releaseResources()
            latch.countDown()
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Called only after the release task has finished, so the teardown is not dropped by the
        // quit.
        handlerThread?.quitSafely()
        handler = null
        handlerThread = null
    }
    private fun configureOutputSurface(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

        // Clears the previous surface and GL objects so the EGL context can take a new window
        // surface.
        clearBeforeReuse()

        surfaceTexture.setDefaultBufferSize(width, height)

        outputSurface = Surface(surfaceTexture)

        outputWidth = width
        outputHeight = height

        eglContext?.createSurface(outputSurface)
        // The context must be current before onSurfaceCreated so the renderer's GL setup lands in
        // it.
        eglContext?.makeCurrent()
        render?.onSurfaceCreated()

    }
}
