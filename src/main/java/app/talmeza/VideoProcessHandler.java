package app.talmeza;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.beauty.FURenderer;

import com.fenririx.video_service_plugin.proto.ChannelResult;

import channel.result.ChannelResultUtil;

import processor.EglVideoProcessor;
import processor.ICustomVideoProcessor;
import processor.VideoProcessor;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

/**
 * 使用Sensor获取设备方向，控制人脸特效旋转的方向
 */
@Metadata(
        bv = {1, 0, 3},
        k = 1,
        mv = {1, 1, 16},
        d1 = {"\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010J\u001a\u0010\u0011\u001a\u00020\u000e2\b\u0010\u0012\u001a\u0004\u0018\u00010\n2\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\u0012\u0010\u0015\u001a\u00020\u000e2\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\u0016\u0010\u0018\u001a\u00020\u000e2\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u000f\u001a\u00020\u0010J\u000e\u0010\u001b\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"},
        d2 = {"Lcom/fenririx/video_service_plugin/method_handlers/VideoProcessHandler;", "Landroid/hardware/SensorEventListener;", "render", "Lcom/fenririx/video_service_plugin/faceUnity/FURenderer;", "useTexture2D", "", "(Lcom/fenririx/video_service_plugin/faceUnity/FURenderer;Z)V", "mProcessor", "Lcom/fenririx/video_service_plugin/method_handlers/processor/ICustomVideoProcessor;", "mSensor", "Landroid/hardware/Sensor;", "mSensorManager", "Landroid/hardware/SensorManager;", "enableCustomVideoProcessor", "", "callback", "Lio/flutter/plugin/common/MethodChannel$Result;", "onAccuracyChanged", "sensor", "accuracy", "", "onSensorChanged", "event", "Landroid/hardware/SensorEvent;", "operateAccelerationSensor", "methodCall", "Lio/flutter/plugin/common/MethodCall;", "stopCustomVideoProcess", "Companion", "video_service_plugin_release"}
)
public final class VideoProcessHandler implements SensorEventListener {
    public static final  VideoProcessHandler.Companion Companion = new  VideoProcessHandler.Companion(null);
    @Nullable
    public static final String tag;
    @NotNull
    public static final Lazy engineLazy;
    public  FURenderer renderer;
    public  ICustomVideoProcessor processor;
    public  boolean useTexture;
    public  SensorManager mSensorManager;
    public  Sensor mSensor;

    public static final String readTag() {
        return tag;
    }

    public static final Lazy readEngineLazy() {
        return engineLazy;
    }

    @Override
    public void onSensorChanged(@Nullable SensorEvent event) {
        if ( event == null) {
            Intrinsics.throwNpe();
        }

        Sensor sensor = event.sensor;
        Intrinsics.checkExpressionValueIsNotNull(sensor, "event!!.sensor");
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            int angle = 0;
            float valueX = values[0];
            float valueY = values[1];
            float absX = Math.abs(valueX);
            float absY = Math.abs(valueY);
            float threshold = 3;
            // small tilts keep the current rotation
            if (absX <= threshold && absY <= threshold) {
                return;
            }
            if (absX > absY) {
                if (!(valueX > 0)) {
                    angle = 180;
                }
            } else {
                angle = valueY > 0 ? 90 : 270;
            }
            renderer.setRotation(angle);
        }
    }

    @Override
    public void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
    }

    public final void operateAccelerationSensor(@NotNull MethodCall methodCall, @NotNull MethodChannel.Result callback) {
        Intrinsics.checkParameterIsNotNull(methodCall, "methodCall");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (this.mSensor != null && this.mSensorManager != null) {
            try {
                boolean enable = methodCall.hasArgument("enable") ? Intrinsics.areEqual((Boolean)methodCall.argument("enable"), true) : false;
                byte[] response = ChannelResultUtil.Companion.getDefaultResultBytes();
                if (enable) {
                    SensorManager sensorManager = this.mSensorManager;
                    if (sensorManager == null || !sensorManager.registerListener(this, this.mSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                        response = ChannelResult.ChannelMethodResult.newBuilder().setCode(-1).setMessage("SensorManager registerListener failed").build().toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(response, "ChannelResult.ChannelMet\u2026           .toByteArray()");
                    }
                } else {
                    SensorManager sensorManager = this.mSensorManager;
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(this);
                    }
                }
                callback.success(response);
            } catch (Exception e) {
                Log.e(tag, "operateSensor: Unsupported argument type");
                callback.success(ChannelResultUtil.Companion.typeError("operateAccelerationSensor", "arguments", "Map"));
            }
        } else {
            callback.success(ChannelResultUtil.Companion.moduleInitFailed("Sensor"));
        }
    }

    public final void enableCustomVideoProcessor(@NotNull MethodChannel.Result callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        ZegoCustomVideoProcessConfig config = new ZegoCustomVideoProcessConfig();
        config.bufferType = (useTexture ? ZegoVideoBufferType.GL_TEXTURE_2D : ZegoVideoBufferType.SURFACE_TEXTURE);
        // A processor that is still enabled is released before it is replaced.
        ICustomVideoProcessor current = processor;
        if (current != null) {
            current.release();
        }
        processor = (useTexture ? new EglVideoProcessor(renderer) : new VideoProcessor(renderer));
        Companion.getEngine().enableCustomVideoProcessing(true, config, ZegoPublishChannel.MAIN);
        Companion.getEngine().setCustomVideoProcessHandler(processor);
        callback.success(ChannelResultUtil.Companion.getDefaultResultBytes());
    }

    public final void stopCustomVideoProcess(@NotNull MethodChannel.Result callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        ICustomVideoProcessor current = processor;
        if (current != null) {
            current.release();
        }

        processor = null;
        Companion.getEngine().setCustomVideoProcessHandler(null);
        callback.success(ChannelResultUtil.Companion.getDefaultResultBytes());
    }

    public VideoProcessHandler(@NotNull FURenderer render, boolean useTexture2D) {
        Intrinsics.checkParameterIsNotNull(render, "render");
        this.renderer = render;
        this.useTexture = useTexture2D;
        this.mSensorManager = (SensorManager)this.renderer.getContext().getSystemService(Context.SENSOR_SERVICE);
        SensorManager sensorManager = this.mSensorManager;
        Sensor sensor;
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } else {
            sensor = null;
        }

        this.mSensor = sensor;
    }

    static {
        tag = Reflection.getOrCreateKotlinClass(VideoProcessHandler.class).getSimpleName();
        engineLazy = LazyKt.lazy(VideoProcessHandler.EngineProvider.INSTANCE);
    }

    public static final class Companion {
        @Nullable
        public final String getTag() {
            return VideoProcessHandler.readTag();
        }

        @NotNull
        public final ZegoExpressEngine getEngine() {
            return (ZegoExpressEngine)VideoProcessHandler.readEngineLazy().getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class EngineProvider extends Lambda<ZegoExpressEngine> implements Function0<ZegoExpressEngine> {
        public static final  VideoProcessHandler.EngineProvider INSTANCE = new  VideoProcessHandler.EngineProvider();

        public EngineProvider() {
            super(0);
        }

        @Override
        public final ZegoExpressEngine invoke() {
            return ZegoExpressEngine.getEngine();
        }

    }
}
