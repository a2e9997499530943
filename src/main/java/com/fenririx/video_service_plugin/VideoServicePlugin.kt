/*
 * Connects a Flutter method channel named "video_service_plugin" to a face-effects renderer and
 * two handlers that share it. Calls arrive in onMethodCall. Until the renderer exists, only the
 * init call is accepted and every other call gets an init-failed result. Init builds the renderer
 * on an IO coroutine, then on the main thread creates the beauty and video handlers around it and
 * answers the caller. Renderer error and face-tracking callbacks are sent back to Dart on the main
 * thread over the same channel, and failures are reported as success payloads rather than channel
 * errors.
 */
package com.fenririx.video_service_plugin

import android.content.Context
import android.util.Log
import app.beauty.FURenderer
import app.beauty.FURenderer.OnSystemErrorListener
import app.beauty.FURenderer.OnTrackingStatusChangedListener
import com.fenririx.video_service_plugin.method_handlers.BeautifyHandler
import com.faceunity.wrapper.faceunity
import app.talmeza.VideoProcessHandler
import com.fenririx.video_service_plugin.proto.ChannelResult.ChannelMethodResult
import channel.result.ChannelResultUtil
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoServicePlugin: FlutterPlugin, MethodCallHandler, OnSystemErrorListener, OnTrackingStatusChangedListener {
/**
 * Assigned in onAttachedToEngine and used both for incoming calls and for outgoing invokeMethod
 * events, so it must be attached before any renderer callback fires.
 */
private lateinit var channel : MethodChannel

    companion object {
        val TAG: String? = VideoServicePlugin::class.simpleName
        // The Java class's Companion field: Kotlin reads ChannelResultUtil.Companion.x as its nested class.
        private val Results: ChannelResultUtil.Companion = ChannelResultUtil.Companion
    }

    /**
     * Stays null until createFuRender builds it, and doubles as the "initialized" flag checked at
     * the top of onMethodCall. It is written from an IO coroutine and read on the main thread.
     */
    private var mFuRender: FURenderer? = null
    private var mBeautyHandler: BeautifyHandler? = null
    private var mVideoHandler: VideoProcessHandler? = null
    private var mAppContext: Context? = null

    // 是否使用2D纹理, true: 2D, false: OES
    private var mUseTexture2D: Boolean = false

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "video_service_plugin")
    channel.setMethodCallHandler(this)
    mAppContext = flutterPluginBinding.applicationContext
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
      // 未初始化
      if (mFuRender == null && call.method!="initFuSDKWithTexture2DType"){
          result.success(Results.fuRendererInitFailed())
          return
      }
      // Each method name maps to exactly one handler call, and the handler answers the result
      // itself; unknown names report notImplemented.
      when (call.method) {
          "initFuSDKWithTexture2DType" -> initFuSDKWithTexture2DType(call, result)

          "fuOnCameraChanged" -> mBeautyHandler?.onCameraChanged(call, result)

          // Beautification control
          "fuSetBeautificationOn" -> {
              mBeautyHandler?.setBeautificationOn(call, result)
          }

          // Update Filter
          "updateFilter" -> mBeautyHandler?.updateFilter(call, result)

          // beautify facial features
          "updateBeautifyFacialFeatures" -> mBeautyHandler?.updateBeautifyFacialFeatures(call, result)

          // beautify skin config
          "updateBeautifySkinConfig" -> mBeautyHandler?.updateBeautifySkinConfig(call, result)

          //start custom video process
          "enableCustomVideoProcess" -> mVideoHandler?.enableCustomVideoProcessor(result)

          //end custom video process
          "stopCustomVideoProcess" -> mVideoHandler?.stopCustomVideoProcess(result)
          // operate Acceleration Sensor
          "operateAccelerationSensor" -> mVideoHandler?.operateAccelerationSensor(call, result)
          else -> result.notImplemented()
      }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

    private fun initFuSDKWithTexture2DType(call: MethodCall, result: Result) {
        // The context comes from onAttachedToEngine, so an init call before attachment is answered
        // with a null-value error.
        val appContext = mAppContext ?: run {
            result.success(Results.nullValueError("initFuSDKWithTexture2DType", "mAppContext"))
            return
        }
        try {
            // A missing flag means OES input. The flag must be set before createFuRender, because
            // the builder reads it.
            mUseTexture2D = if (call.hasArgument("useTexture2D")) {
                call.argument<Boolean>("useTexture2D") == true
            } else false

            createFuRender(appContext) {
                // Any code other than 200 is returned to Dart as the serialized result, for
                // example code -1 when core initialization fails.
                if (it.code != 200) {
                    result.success(it.toByteArray())
                    return@createFuRender
                }
                // mFuRender is assigned on the IO coroutine before the 200 result is posted to
                // Main, so it is non-null here.
                mBeautyHandler = BeautifyHandler(mFuRender!!)
                mVideoHandler = VideoProcessHandler(mFuRender!!, mUseTexture2D)
                result.success(Results.defaultResultBytes)
            }
        } catch (e: Exception) {
            // Argument lookups throw when the call arguments are not a map, and that lands here.
            // Exceptions thrown later inside the callback run on another coroutine and are not
            // caught by this block.
            Log.e(TAG, "updateTextureType: Unsupported argument type")
            result.success(Results.typeError("initFuSDKWithTexture2DType", "arguments", "Map"))
        }
    }

    private fun createFuRender(context: Context, callback: (ChannelMethodResult) -> Unit) {
        Log.d(TAG, "createFuRender context: $context")

        // Core initialization runs off the main thread, while both outcomes are posted back to
        // Main so the callback can answer the method-channel result there.
        GlobalScope.launch(Dispatchers.IO) {
            FURenderer.initCore(context)
            if (!FURenderer.isCoreReady()) {
                Log.d(TAG, "createFuRender: FURenderer init failed")
                GlobalScope.launch(Dispatchers.Main) {
                    val errorResult = ChannelMethodResult
                        .newBuilder()
                        .setCode(-1)
                        .setMessage("FURenderer init failed")
                        .build()
                    callback(errorResult)
                }
                return@launch
            }

            // The renderer tracks up to four faces, has built-in face beauty turned off and
            // reports errors and tracking changes to this plugin.
            mFuRender = FURenderer.Builder(context)
                .setOnSystemErrorListener(this@VideoServicePlugin)
                .setOnTrackingStatusChangedListener(this@VideoServicePlugin)
                // input texture type: 0 for 2D texture, 1 for OES texture
                .setInputTextureType(if (mUseTexture2D) FURenderer.INPUT_TEXTURE_2D else FURenderer.INPUT_TEXTURE_EXTERNAL_OES)
                .setNeedFaceBeauty(false)
                .setMaxFaces(4)
                .build()

            GlobalScope.launch(Dispatchers.Main) {
                val finishResult = ChannelMethodResult
                    .newBuilder()
                    .setCode(200)
                    .setMessage("Success")
                    .build()
                callback(finishResult)
            }
        }
    }

    override fun onSystemError(error: String?) {
        Log.e(TAG, "onSystemError: $error")
        GlobalScope.launch(Dispatchers.Main) {
            // A null error message is sent as an empty string.
            channel.invokeMethod("onFaceUnitySystemError", error ?: "")
        }
    }

    // track
    override fun onTrackStatusChanged(type: Int, status: Int) {
        Log.d(TAG, "onTrackStatusChanged: $type, $status")
        // Only face-processor tracking changes reach Dart, and the raw status value is passed
        // through unchanged.
        if (type != faceunity.FUAITYPE_FACEPROCESSOR) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            channel.invokeMethod("onFaceDetectedStatusChanged", status)
        }
    }
}
