// Stand-in for Zego Express's custom video process config (not served): the buffer type the
// engine hands the processor its frames in.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType;
}
