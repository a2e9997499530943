// Stand-in for the Umeng social SDK's image media: keeps the image bytes it is given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final byte[] bytes;

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
