/*
 * Exercises the video plugin end to end through its method channel. Each test builds the host
 * activity so the plugin is registered, then sends method calls as Dart would and parses the
 * protobuf ChannelMethodResult that each call answers. Camera frames are pushed into whichever
 * processing handler the plugin gave the engine. The assertions then read the parameters of the
 * single rendered beauty item, the rotation mode, or the messages sent back to Dart. Init must
 * come first, because until then calls answer 90003.
 */
package com.fenririx.video_service_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.faceunity.wrapper.faceunity;
import com.fenririx.video_service_plugin.proto.ChannelResult.ChannelMethodResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import beauty.settings.BeautyParams;
import beauty.settings.FaceShapeProto;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import app.core.MainActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import processor.EglVideoProcessor;
import processor.VideoProcessor;

@RunWith(RobolectricTestRunner.class)
public class VideoServicePluginTest {
    private static final String CHANNEL = "video_service_plugin";
    /**
     * The engine singleton is read back after each call: the plugin's processing config and
     * handler are expected on this same object.
     */
    private final ZegoExpressEngine zego = ZegoExpressEngine.getEngine();
    private FlutterEngine flutterEngine;

    /** The host as the start sets it up: MainActivity's engine, the plugin registered. */
    @Before
    public void startHost() {
        // Runs before every test, and the processor test calls it again to get a fresh host
        // partway through.
        flutterEngine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    /** What Dart does: calls the method and waits for the answer (IO work, then the main looper). */
    private ChannelMethodResult call(String method, Object arguments) throws Exception {
        // Synchronized because the reply can be delivered from a worker thread while this thread
        // polls the list.
        List<Object> replies = Collections.synchronizedList(new ArrayList<>());
        flutterEngine.getDartExecutor().handleMessageFromDart(CHANNEL, new MethodCall(method, arguments), replies::add);
        // Polls at most 1000 times at 10 ms, about ten seconds, and drains the main looper on each
        // pass so replies posted there get delivered.
        for (int i = 0; replies.isEmpty() && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The reply is the serialized result bytes. If none arrived in time, get(0) throws
        // IndexOutOfBoundsException and the test fails.
        return ChannelMethodResult.parseFrom((byte[]) replies.get(0));
    }

    /**
     * Init must succeed before processing is enabled. The flag decides whether the engine is given
     * a 2D texture processor or a surface texture one.
     */
    private void start(boolean useTexture2D) throws Exception {
        assertEquals(200, call("initFuSDKWithTexture2DType", Map.of("useTexture2D", useTexture2D)).getCode());
        assertEquals(200, call("enableCustomVideoProcess", null).getCode());
    }

    /** Plays one camera frame as the engine does on the 2D texture path. */
    private void frame(int texture) {
        // Size and timestamp are fixed at 640x480 and 1. Texture id 0 is what the error test uses
        // to provoke an invalid input frame.
        zego.getCustomVideoProcessHandler().onCapturedUnprocessedTextureData(texture, 640, 480, 1L, ZegoPublishChannel.MAIN);
    }

    private int beautyItem() {
        // Fails unless exactly one item was rendered, so calling it also proves that a frame
        // reached the renderer.
        int[] items = faceunity.getRenderedItems();
        assertEquals(1, items.length);
        return items[0];
    }

    @Test
    public void callsAnswerInitFailedUntilInitSucceeds() throws Exception {
        Map<String, Object> filter = Map.of("filterName", "ziran", "filterLevel", 0.7);
        // Before init the filter call answers 90003; after init the same arguments answer 200.
        assertEquals(90003, call("updateFilter", filter).getCode());
        assertEquals(200, call("initFuSDKWithTexture2DType", Map.of("useTexture2D", true)).getCode());
        assertEquals(200, call("updateFilter", filter).getCode());
    }

    @Test
    public void beautyCallsReachTheBeautyItem() throws Exception {
        start(true);
        assertEquals(200, call("updateFilter", Map.of("filterName", "ziran", "filterLevel", 0.7)).getCode());
        // On the first frame the filter is already applied but beauty is still off, so
        // is_beauty_on reads 0.
        frame(5);
        assertEquals(0.0, faceunity.fuItemGetParam(beautyItem(), "is_beauty_on"), 0);
        assertEquals("ziran", faceunity.fuItemGetParamString(beautyItem(), "filter_name"));

        // Camera change, beauty switch, face shape and skin levels are all sent first; face shape
        // and skin levels go as raw protobuf bytes. The next frame then applies them together.
        assertEquals(200, call("fuOnCameraChanged", null).getCode());
        assertEquals(200, call("fuSetBeautificationOn", Map.of("enable", true)).getCode());
        byte[] shape = FaceShapeProto.FaceShape.newBuilder().setCheekThinningLevel(0.25f).setSmileAlterLevel(0.5f)
                .build().toByteArray();
        assertEquals(200, call("updateBeautifyFacialFeatures", shape).getCode());
        byte[] skin = BeautyParams.BeautyLevels.newBuilder().setWhitenLevel(0.75f).setNasolabialFoldsReduceLevel(1f)
                .build().toByteArray();
        assertEquals(200, call("updateBeautifySkinConfig", skin).getCode());
        frame(5);
        int item = beautyItem();
        assertEquals(1.0, faceunity.fuItemGetParam(item, "is_beauty_on"), 0);
        // The filter level 0.7 set before the first frame carries over. It is not exact in float,
        // so it gets a 1e-6 tolerance, while 0.25, 0.5, 0.75 and 1 are exact and compare with zero
        // delta.
        assertEquals(0.7, faceunity.fuItemGetParam(item, "filter_level"), 1e-6);
        // The proto fields land on these item keys: cheek thinning, smile alter into
        // intensity_smile, whiten into color_level, nasolabial folds into the strength key.
        assertEquals(0.25, faceunity.fuItemGetParam(item, "cheek_thinning"), 0);
        assertEquals(0.5, faceunity.fuItemGetParam(item, "intensity_smile"), 0);
        assertEquals(0.75, faceunity.fuItemGetParam(item, "color_level"), 0);
        assertEquals(1.0, faceunity.fuItemGetParam(item, "remove_nasolabial_folds_strength"), 0);
    }

    @Test
    public void errorsAnswerTheirResults() throws Exception {
        assertEquals(200, call("initFuSDKWithTexture2DType", Map.of("useTexture2D", true)).getCode());
        // A lone 0xff byte is a truncated protobuf tag and answers 90002. A map where bytes
        // belong, and a non-numeric filter level, both answer 90001. A missing enable flag answers
        // 100001.
        assertEquals(90002, call("updateBeautifySkinConfig", new byte[]{(byte) 0xff}).getCode());
        assertEquals(90001, call("updateBeautifyFacialFeatures", Map.of()).getCode());
        assertEquals(90001, call("updateFilter", Map.of("filterName", "ziran", "filterLevel", "high")).getCode());
        assertEquals(100001, call("fuSetBeautificationOn", Map.of()).getCode());
        // No accelerometer is registered in this test, so enabling the sensor answers 90003 with
        // this message.
        ChannelMethodResult noSensor = call("operateAccelerationSensor", Map.of("enable", true));
        assertEquals(90003, noSensor.getCode());
        assertEquals("Sensor initialization failed", noSensor.getMessage());
    }

    @Test
    public void customVideoProcessGivesTheEngineItsProcessorUntilStopped() throws Exception {
        start(true);
        // With the 2D flag the engine is asked for GL_TEXTURE_2D buffers. The texture handed back
        // for frame 7 carries the same id 7.
        assertEquals(ZegoVideoBufferType.GL_TEXTURE_2D, zego.getCustomVideoProcessConfig().bufferType);
        assertTrue(zego.getCustomVideoProcessHandler() instanceof EglVideoProcessor);
        frame(7);
        assertEquals(7, zego.getProcessedTextureId());
        assertEquals(200, call("stopCustomVideoProcess", null).getCode());
        // Stopping takes the handler back off the engine.
        assertNull(zego.getCustomVideoProcessHandler());

        startHost();
        start(false);
        assertEquals(ZegoVideoBufferType.SURFACE_TEXTURE, zego.getCustomVideoProcessConfig().bufferType);
        // Stopping before the engine has requested an input surface must still answer 200.
        assertEquals(200, call("stopCustomVideoProcess", null).getCode()); // before the engine asked for a surface
        assertEquals(200, call("enableCustomVideoProcess", null).getCode());
        IZegoCustomVideoProcessHandler processor = zego.getCustomVideoProcessHandler();
        assertTrue(processor instanceof VideoProcessor);
        // The engine first asks for the input surface; onFrameAvailable on it then drives a
        // render, which beautyItem checks.
        SurfaceTexture input = processor.getCustomVideoProcessInputSurfaceTexture(640, 480, ZegoPublishChannel.MAIN);
        ((VideoProcessor) processor).onFrameAvailable(input);
        beautyItem();
        assertEquals(200, call("stopCustomVideoProcess", null).getCode());
        assertNull(zego.getCustomVideoProcessHandler());

        // Started again after the stop, the same processor renders its frames again.
        assertEquals(200, call("updateFilter", Map.of("filterName", "bailiang1", "filterLevel", 0.5)).getCode());
        // The same processor object, given a surface again after the stop, renders with the filter
        // that was set while it was stopped.
        input = processor.getCustomVideoProcessInputSurfaceTexture(640, 480, ZegoPublishChannel.MAIN);
        ((VideoProcessor) processor).onFrameAvailable(input);
        assertEquals("bailiang1", faceunity.fuItemGetParamString(beautyItem(), "filter_name"));
        ((VideoProcessor) processor).stopProcessor();
    }

    @Test
    public void accelerometerReadingsSetTheRotation() throws Exception {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Registered before the sensor is enabled, so the plugin finds an accelerometer instead of
        // answering 90003 as in the errors test.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        start(true);
        assertEquals(200, call("operateAccelerationSensor", Map.of("enable", true)).getCode());
        // The x and y values map to rotations: 9.8 on +x gives 0, +y gives 90, -x gives 180, -y
        // gives 270. The reading {2, 3} leaves the previous 270, and {5, -4} gives 0.
        float[][] readings = {{9.8f, 0}, {0, 9.8f}, {-9.8f, 1}, {1, -9.8f}, {2, 3}, {5, -4}};
        int[] rotations = {0, 90, 180, 270, 270, 0};
        for (int i = 0; i < readings.length; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{readings[i][0], readings[i][1], 0}).build());
            // A frame is needed for the latest reading to reach the renderer before the check.
            frame(5);
            // The rotation mode counts quarter turns, so multiplying by 90 gives degrees.
            assertEquals("reading " + i, rotations[i], faceunity.fuGetCurrentRotationMode() * 90);
        }
        assertEquals(200, call("operateAccelerationSensor", Map.of("enable", false)).getCode());
        // Disabling must unregister the listener.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void rendererErrorsAndFaceChangesReachDart() throws Exception {
        start(true);
        // One face then a frame gives a face status of 1. Frame 0 gives the renderer error. Zero
        // faces then a frame gives a status of 0.
        faceunity.setFacesInView(1);
        frame(5);
        frame(0);
        faceunity.setFacesInView(0);
        frame(5);
        // Messages to Dart are posted on the main looper, so it is drained before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> sent = flutterEngine.getDartExecutor().getSentToDart(CHANNEL);
        assertEquals(3, sent.size());
        assertCall("onFaceDetectedStatusChanged", 1, sent.get(0));
        assertCall("onFaceUnitySystemError", "invalid input frame", sent.get(1));
        assertCall("onFaceDetectedStatusChanged", 0, sent.get(2));
    }

    private static void assertCall(String method, Object arguments, Object sent) {
        assertEquals(method, ((MethodCall) sent).method);
        assertEquals(arguments, ((MethodCall) sent).arguments);
    }
}
