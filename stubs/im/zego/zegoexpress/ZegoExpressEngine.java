// Stand-in for the Zego Express engine (not served), a device: the one engine keeps the custom
// video process config and handler it is given, hands out the surface texture processed frames
// are drawn into, and keeps the last processed texture sent to it. It captures and publishes
// nothing: a test plays the camera by calling the handler as the engine would.
package im.zego.zegoexpress;

import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;

public final class ZegoExpressEngine {
    private static final ZegoExpressEngine ENGINE = new ZegoExpressEngine();

    private ZegoCustomVideoProcessConfig processConfig;
    private IZegoCustomVideoProcessHandler processHandler;
    private int processedTextureId;

    public static ZegoExpressEngine getEngine() {
        return ENGINE;
    }

    public synchronized void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config,
            ZegoPublishChannel channel) {
        processConfig = enable ? config : null;
    }

    public synchronized void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        processHandler = handler;
    }

    /**
     * Ignores width and height and gives a new detached SurfaceTexture on each call, unlike Zego's
     * engine, whose texture feeds the published stream.
     */
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height) {
        return new SurfaceTexture(false);
    }

    /**
     * Only keeps the texture id; nothing is encoded or published.
     */
    public synchronized void sendCustomVideoProcessedTextureData(int textureID, int width, int height,
            long referenceTimeMillisecond) {
        processedTextureId = textureID;
    }

    /** The config of enabled custom processing; null while it is disabled. */
    public synchronized ZegoCustomVideoProcessConfig getCustomVideoProcessConfig() {
        return processConfig;
    }

    public synchronized IZegoCustomVideoProcessHandler getCustomVideoProcessHandler() {
        return processHandler;
    }

    public synchronized int getProcessedTextureId() {
        return processedTextureId;
    }
}
