package app.beauty.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.view.Surface;

/**
 * An EGL context with at most one window surface, made current on the thread that uses it.
 */
public abstract class EglBase {
    public static final int[] DEFAULT_CONFIG = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
    };

    /** A new OpenGL ES 2 context, sharing sharedContext's objects unless it is null. */
    public static EglBase create(EGLContext sharedContext, int[] configAttributes) {
        return new EglBase14(sharedContext, configAttributes);
    }

    public abstract void createSurface(Surface surface);

    public abstract boolean hasSurface();

    public abstract void makeCurrent();

    /** Leaves the thread with no current context. */
    public abstract void detachCurrent();

    public abstract void swapBuffers();

    public abstract void releaseSurface();

    public abstract void release();
}
