// Stand-in for Zego Express's video buffer types (not served): the types the code names.
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    GL_TEXTURE_2D,
    SURFACE_TEXTURE
}
