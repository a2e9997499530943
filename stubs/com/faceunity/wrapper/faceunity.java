// Stand-in for FaceUnity's native wrapper (com.faceunity.wrapper.faceunity, not served), a
// renderer: it keeps the AI models, items, item parameters, bindings and settings it is told,
// hands out item handles, tracks the faces a test puts in view (up to the max faces set, once the
// face processor model is loaded) and reports a system error for bad packages and frames without
// a texture or size. It draws nothing: rendering returns the input texture.
package com.faceunity.wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class faceunity {
    public static final int FU_ADM_FLAG_EXTERNAL_OES_TEXTURE = 1;
    public static final int FUAITYPE_FACEPROCESSOR = 1 << 10;

    private static final int ERROR_INVALID_PACKAGE = 1;
    private static final int ERROR_INVALID_FRAME = 2;

    private static final Set<Integer> aiModels = new HashSet<>();
    private static final Map<Integer, Map<String, Object>> items = new HashMap<>();
    private static final Map<Integer, List<Integer>> bindings = new HashMap<>();
    private static int nextHandle = 1;
    private static int[] renderedItems = new int[0];
    private static int maxFaces = 1;
    private static int faceDetectMode;
    private static int maxHumans = 1;
    private static int multiSamples;
    private static int rotationMode;
    private static int facesInView;
    private static int trackedFaces;
    private static int systemError;

    public static synchronized int fuLoadAIModelFromPackage(byte[] data, int type) {
        if (data == null || data.length == 0) {
            systemError |= ERROR_INVALID_PACKAGE;
            return 0;
        }
        aiModels.add(type);
        return 1;
    }

    public static synchronized int fuIsAIModelLoaded(int type) {
        return aiModels.contains(type) ? 1 : 0;
    }

    public static synchronized int fuCreateItemFromPackage(byte[] data) {
        if (data == null || data.length == 0) {
            systemError |= ERROR_INVALID_PACKAGE;
            return 0;
        }
        int handle = nextHandle++;
        items.put(handle, new HashMap<>());
        return handle;
    }

    public static synchronized int fuItemSetParam(int item, String name, double value) {
        return setParam(item, name, value);
    }

    public static synchronized int fuItemSetParam(int item, String name, String value) {
        return setParam(item, name, value);
    }

    private static int setParam(int item, String name, Object value) {
        Map<String, Object> params = items.get(item);
        if (params == null) {
            return 0;
        }
        params.put(name, value);
        return 1;
    }

    public static synchronized double fuItemGetParam(int item, String name) {
        Object value = items.containsKey(item) ? items.get(item).get(name) : null;
        return value instanceof Double ? (Double) value : 0;
    }

    public static synchronized String fuItemGetParamString(int item, String name) {
        Object value = items.containsKey(item) ? items.get(item).get(name) : null;
        return value instanceof String ? (String) value : "";
    }

    public static synchronized void fuDestroyAllItems() {
        items.clear();
        bindings.clear();
    }

    public static synchronized int fuBindItems(int item, int[] bound) {
        List<Integer> list = bindings.computeIfAbsent(item, key -> new ArrayList<>());
        for (int handle : bound) {
            list.add(handle);
        }
        return bound.length;
    }

    public static synchronized void fuSetMaxFaces(int max) {
        maxFaces = max;
    }

    public static synchronized void fuSetFaceProcessorDetectMode(int mode) {
        faceDetectMode = mode;
    }

    public static synchronized void fuHumanProcessorSetMaxHumans(int max) {
        maxHumans = max;
    }

    public static synchronized void fuSetMultiSamples(int samples) {
        multiSamples = samples;
    }

    public static synchronized void fuSetDefaultRotationMode(int mode) {
        rotationMode = mode;
    }

    public static synchronized int fuGetCurrentRotationMode() {
        return rotationMode;
    }

    /** The camera changed: tracking starts over. */
    public static synchronized void fuOnCameraChange() {
        trackedFaces = 0;
    }

    /** Renders a frame with the items; draws nothing and returns the input texture. */
    public static synchronized int fuRenderToTexture(int texture, int width, int height, int frameId,
            int[] renderItems, int flags) {
        if (texture <= 0 || width <= 0 || height <= 0) {
            systemError |= ERROR_INVALID_FRAME;
            return texture;
        }
        renderedItems = renderItems.clone();
        trackedFaces = aiModels.contains(FUAITYPE_FACEPROCESSOR) ? Math.min(facesInView, maxFaces) : 0;
        return texture;
    }

    /** The number of faces tracked in the last frame. */
    public static synchronized int fuIsTracking() {
        return trackedFaces;
    }

    /** The errors since the last call, as bits; reading them clears them. */
    public static synchronized int fuGetSystemError() {
        int error = systemError;
        systemError = 0;
        return error;
    }

    public static synchronized String fuGetSystemErrorString(int error) {
        List<String> messages = new ArrayList<>();
        if ((error & ERROR_INVALID_PACKAGE) != 0) {
            messages.add("invalid package");
        }
        if ((error & ERROR_INVALID_FRAME) != 0) {
            messages.add("invalid input frame");
        }
        return String.join(", ", messages);
    }

    /** What the camera sees, set by a test: the number of faces in view. */
    public static synchronized void setFacesInView(int faces) {
        facesInView = faces;
    }

    /** The items the last frame was rendered with. */
    public static synchronized int[] getRenderedItems() {
        return renderedItems.clone();
    }
}
