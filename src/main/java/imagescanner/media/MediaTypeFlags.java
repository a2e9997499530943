package imagescanner.media;

public final class MediaTypeFlags {
    public static final int FLAG_AUDIO = 4;
    public static final int FLAG_IMAGE = 1;
    public static final MediaTypeFlags instance = new MediaTypeFlags();
    public static final int FLAG_VIDEO = 2;

    public final boolean isAudio(int i) {
        return matchesFlag(i, 4);
    }

    public final boolean isImage(int i) {
        return matchesFlag(i, 1);
    }

    /**
     * True only when every bit of the flag is set. For example, 3 matches image (1) and video (2)
     * but not audio (4).
     */
    private final boolean matchesFlag(int i, int i2) {
        return (i & i2) == i2;
    }

    public final boolean isVideo(int i) {
        return matchesFlag(i, 2);
    }
}
