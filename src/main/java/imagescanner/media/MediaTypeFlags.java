/*
 * Tests a bit mask in which image, video and audio are bits 1, 2 and 4, so several kinds can be
 * combined in one value.
 */
package imagescanner.media;

public final class MediaTypeFlags {
    public static final int FLAG_AUDIO = 4;
    public static final int FLAG_IMAGE = 1;
    public static final MediaTypeFlags instance = new MediaTypeFlags();
    public static final int FLAG_VIDEO = 2;

    public final boolean isAudio(int flags) {
        return matchesFlag(flags, FLAG_AUDIO);
    }

    public final boolean isImage(int flags) {
        return matchesFlag(flags, FLAG_IMAGE);
    }

    private final boolean matchesFlag(int flags, int flag) {
        // Every bit of flag must be set. Flags 5 passes isImage and isAudio but fails isVideo, and
        // flags 0 fails all three.
        return (flags & flag) == flag;
    }

    public final boolean isVideo(int flags) {
        return matchesFlag(flags, FLAG_VIDEO);
    }
}
