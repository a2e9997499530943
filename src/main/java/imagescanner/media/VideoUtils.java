package imagescanner.media;

import android.media.MediaPlayer;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\b", d2 = {"Ltop/kikt/imagescanner/core/utils/VideoUtils;",
        "", "()V", "getPropertiesUseMediaPlayer", "Ltop/kikt/imagescanner/core/utils/VideoUtils$VideoInfo;", "path", "",
        "VideoInfo", "photo_manager_release"}, k = 1, mv = {1, 1, 16})
public final class VideoUtils {
    public static final VideoUtils instance = new VideoUtils();

    public static final class VideoInfo {
        @org.jetbrains.annotations.Nullable
        public Integer width;
        @org.jetbrains.annotations.Nullable
        public Integer height;
        @org.jetbrains.annotations.Nullable
        public Integer duration;

        public VideoInfo(@org.jetbrains.annotations.Nullable Integer width, @org.jetbrains.annotations.Nullable Integer height, @org.jetbrains.annotations.Nullable Integer duration) {
            this.width = width;
            this.height = height;
            this.duration = duration;
        }

        public final void setDuration(@org.jetbrains.annotations.Nullable Integer duration) {
            this.duration = duration;
        }

        @org.jetbrains.annotations.Nullable
        public final Integer getDuration() {
            return this.duration;
        }

        public final void setHeight(@org.jetbrains.annotations.Nullable Integer height) {
            this.height = height;
        }

        @org.jetbrains.annotations.Nullable
        public final Integer getHeight() {
            return this.height;
        }

        public final void setWidth(@org.jetbrains.annotations.Nullable Integer width) {
            this.width = width;
        }

        @org.jetbrains.annotations.Nullable
        public final Integer getWidth() {
            return this.width;
        }

        // Kotlin default-arguments copy: bits in mask keep this object's value for that parameter
        public static VideoInfo copy$default(VideoInfo videoInfo, Integer width, Integer height, Integer duration, int mask, Object marker) {
            if ((mask & 1) != 0) {
                width = videoInfo.width;
            }
            if ((mask & 2) != 0) {
                height = videoInfo.height;
            }
            if ((mask & 4) != 0) {
                duration = videoInfo.duration;
            }
            return videoInfo.copy(width, height, duration);
        }

        @org.jetbrains.annotations.Nullable
        public final Integer component1() {
            return this.width;
        }

        @org.jetbrains.annotations.Nullable
        public final Integer component2() {
            return this.height;
        }

        @org.jetbrains.annotations.Nullable
        public final Integer component3() {
            return this.duration;
        }

        @org.jetbrains.annotations.NotNull
        public final VideoInfo copy(@org.jetbrains.annotations.Nullable Integer width, @org.jetbrains.annotations.Nullable Integer height, @org.jetbrains.annotations.Nullable Integer duration) {
            return new VideoInfo(width, height, duration);
        }

        @Override
        public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof VideoInfo) {
                    VideoInfo videoInfo = (VideoInfo) obj;
                    if (Intrinsics.areEqual(this.width, videoInfo.width) && Intrinsics.areEqual(this.height, videoInfo.height) && Intrinsics.areEqual(this.duration, videoInfo.duration)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer width = this.width;
            int durationHash = 0;
            int widthHash = (width != null ? width.hashCode() : 0) * 31;
            Integer height = this.height;
            int heightHash = (widthHash + (height != null ? height.hashCode() : 0)) * 31;
            Integer duration = this.duration;
            if (duration != null) {
                durationHash = duration.hashCode();
            }
            return heightHash + durationHash;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String toString() {
            return "VideoInfo(width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ")";
        }
    }

    @org.jetbrains.annotations.NotNull
    public final VideoInfo getPropertiesUseMediaPlayer(@org.jetbrains.annotations.NotNull String path) throws IOException {
        Intrinsics.checkParameterIsNotNull(path, "path");
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            throw e;
        }
        mediaPlayer.setOnErrorListener(OnErrorIgnoringListener.instance);
        try {
            mediaPlayer.prepare();
        } catch (Throwable unused) {
            mediaPlayer.release();
            return new VideoInfo(null, null, null);
        }
        mediaPlayer.getVideoHeight();
        VideoInfo videoInfo = new VideoInfo(Integer.valueOf(mediaPlayer.getVideoWidth()), Integer.valueOf(mediaPlayer.getVideoHeight()), Integer.valueOf(mediaPlayer.getDuration()));
        mediaPlayer.stop();
        mediaPlayer.release();
        return videoInfo;
    }
}
