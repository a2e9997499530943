package app.beauty;

import android.content.Context;
import android.util.Log;

import com.faceunity.wrapper.faceunity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * FaceUnity 美颜渲染: loads the beauty item, renders camera textures with it and reports system
 * errors and face tracking changes. Every FaceUnity call after the core is loaded runs on the GL
 * thread: setters queue it, and the next processTexture runs the queue before rendering.
 */
public class FURenderer {
    private static final String TAG = FURenderer.class.getSimpleName();
    private static final String BUNDLE_AI_FACE_PROCESSOR = "model/ai_face_processor.bundle";
    private static final String BUNDLE_FACE_BEAUTIFICATION = "graphics/face_beautification.bundle";
    // input texture types, as Builder.setInputTextureType takes them
    public static final int INPUT_TEXTURE_2D = 0;
    public static final int INPUT_TEXTURE_EXTERNAL_OES = 1;
    // 人脸检测模式: video, as the renderer's frames come from a camera
    private static final int FACE_DETECT_MODE_VIDEO = 1;
    private static final int MAX_HUMANS = 1;
    private static final int MULTI_SAMPLES = 0;

    private final Context mContext;
    private final int mInputTextureType;
    private final int mMaxFaces;
    private final OnSystemErrorListener mOnSystemErrorListener;
    private final OnTrackingStatusChangedListener mOnTrackingStatusChangedListener;
    private final List<Runnable> mEventQueue = new ArrayList<>();
    // the beauty item's parameters, set again whenever the item is loaded
    private final Map<String, Object> mBeautyParams = new LinkedHashMap<>();
    private int mBeautyItem;
    private int mFrameId;
    private int mTrackingStatus;

    public static String getTag() {
        return TAG;
    }

    /** Loads the face processor model from the assets; the renderer works once it is loaded. */
    public static void initCore(Context context) {
        if (isCoreReady()) {
            return;
        }
        byte[] model = readAsset(context, BUNDLE_AI_FACE_PROCESSOR);
        if (model != null) {
            faceunity.fuLoadAIModelFromPackage(model, faceunity.FUAITYPE_FACEPROCESSOR);
        }
    }

    public static boolean isCoreReady() {
        return faceunity.fuIsAIModelLoaded(faceunity.FUAITYPE_FACEPROCESSOR) == 1;
    }

    private static byte[] readAsset(Context context, String path) {
        try (InputStream is = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "readAsset: " + path, e);
            return null;
        }
    }

    private FURenderer(Builder builder) {
        mContext = builder.context;
        mInputTextureType = builder.inputTextureType;
        mMaxFaces = builder.maxFaces;
        mOnSystemErrorListener = builder.onSystemErrorListener;
        mOnTrackingStatusChangedListener = builder.onTrackingStatusChangedListener;
        mBeautyParams.put("is_beauty_on", builder.needFaceBeauty ? 1.0 : 0.0);
    }

    public Context getContext() {
        return mContext;
    }

    /** Called on the GL thread once its context is current: loads the items and settings. */
    public void onSurfaceCreated() {
        Log.d(TAG, "onSurfaceCreated");
        mFrameId = 0;
        mTrackingStatus = 0;
        queueEvent(new SetMaxFacesTask(mMaxFaces));
        queueEvent(new FaceDetectModeTask(FACE_DETECT_MODE_VIDEO));
        queueEvent(new SetMaxHumansTask(MAX_HUMANS));
        queueEvent(new SetMultiSamplesTask(MULTI_SAMPLES));
        byte[] bundle = readAsset(mContext, BUNDLE_FACE_BEAUTIFICATION);
        mBeautyItem = bundle == null ? 0 : faceunity.fuCreateItemFromPackage(bundle);
        synchronized (mBeautyParams) {
            for (Map.Entry<String, Object> param : mBeautyParams.entrySet()) {
                setItemParam(param.getKey(), param.getValue());
            }
        }
    }

    /** Called on the GL thread: renders the texture and returns the texture to show. */
    public int processTexture(int texId, int width, int height) {
        List<Runnable> events;
        synchronized (mEventQueue) {
            events = new ArrayList<>(mEventQueue);
            mEventQueue.clear();
        }
        for (Runnable event : events) {
            event.run();
        }
        int flags = mInputTextureType == INPUT_TEXTURE_EXTERNAL_OES ? faceunity.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE : 0;
        int[] items = mBeautyItem == 0 ? new int[0] : new int[]{mBeautyItem};
        int fuTex = faceunity.fuRenderToTexture(texId, width, height, mFrameId++, items, flags);

        int error = faceunity.fuGetSystemError();
        if (error != 0 && mOnSystemErrorListener != null) {
            mOnSystemErrorListener.onSystemError(faceunity.fuGetSystemErrorString(error));
        }
        int trackingStatus = faceunity.fuIsTracking();
        if (trackingStatus != mTrackingStatus) {
            mTrackingStatus = trackingStatus;
            if (mOnTrackingStatusChangedListener != null) {
                mOnTrackingStatusChangedListener.onTrackStatusChanged(faceunity.FUAITYPE_FACEPROCESSOR, trackingStatus);
            }
        }
        return fuTex;
    }

    /** Called on the GL thread before its context goes: releases the items. */
    public void onSurfaceDestroyed() {
        Log.d(TAG, "onSurfaceDestroyed");
        synchronized (mEventQueue) {
            mEventQueue.clear();
        }
        mBeautyItem = 0;
        faceunity.fuDestroyAllItems();
    }

    /** The device's rotation, 0, 90, 180 or 270 degrees, for face detection. */
    public void setRotation(int angle) {
        queueEvent(() -> faceunity.fuSetDefaultRotationMode(angle / 90));
    }

    public void onCameraChanged() {
        queueEvent(faceunity::fuOnCameraChange);
    }

    public void setBeautificationOn(boolean on) {
        setBeautyParam("is_beauty_on", on ? 1.0 : 0.0);
    }

    public void setFilter(String name, float level) {
        setBeautyParam("filter_name", name);
        setBeautyParam("filter_level", (double) level);
    }

    /** Sets a parameter of the beauty item, by the name the item knows it under. */
    public void setBeautyParam(String name, Object value) {
        synchronized (mBeautyParams) {
            mBeautyParams.put(name, value);
        }
        queueEvent(() -> setItemParam(name, value));
    }

    private void setItemParam(String name, Object value) {
        if (mBeautyItem == 0) {
            return;
        }
        if (value instanceof String) {
            faceunity.fuItemSetParam(mBeautyItem, name, (String) value);
        } else {
            faceunity.fuItemSetParam(mBeautyItem, name, ((Number) value).doubleValue());
        }
    }

    private void queueEvent(Runnable event) {
        synchronized (mEventQueue) {
            mEventQueue.add(event);
        }
    }

    public interface OnSystemErrorListener {
        void onSystemError(String error);
    }

    public interface OnTrackingStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    public static class Builder {
        private final Context context;
        private int inputTextureType = INPUT_TEXTURE_2D;
        private boolean needFaceBeauty = true;
        private int maxFaces = 1;
        private OnSystemErrorListener onSystemErrorListener;
        private OnTrackingStatusChangedListener onTrackingStatusChangedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInputTextureType(int inputTextureType) {
            this.inputTextureType = inputTextureType;
            return this;
        }

        /** Whether beautification is on from the start. */
        public Builder setNeedFaceBeauty(boolean needFaceBeauty) {
            this.needFaceBeauty = needFaceBeauty;
            return this;
        }

        public Builder setMaxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public Builder setOnSystemErrorListener(OnSystemErrorListener onSystemErrorListener) {
            this.onSystemErrorListener = onSystemErrorListener;
            return this;
        }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) {
            this.onTrackingStatusChangedListener = listener;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
