// Stand-in for Zego Express's custom video process handler (not served): what the engine calls on
// the processor it is given; each call does nothing unless the processor overrides it.
package im.zego.zegoexpress.callback;

import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public abstract class IZegoCustomVideoProcessHandler {
    /** The capture stopped: called on the engine's GL thread. */
    public void onStop(ZegoPublishChannel channel) {
    }

    /** A captured 2D texture, on the engine's GL thread with its context current. */
    public void onCapturedUnprocessedTextureData(int textureID, int width, int height,
            long referenceTimeMillisecond, ZegoPublishChannel channel) {
    }

    /** The surface texture the engine draws its captured frames into (surface texture type). */
    public SurfaceTexture getCustomVideoProcessInputSurfaceTexture(int width, int height,
            ZegoPublishChannel channel) {
        return null;
    }
}
