package imagescanner.media;

import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreUris {
    public static final MediaStoreUris instance = new MediaStoreUris();

    /**
     * Keeps 1 and swaps 2 and 3. Any other value, including 0, gives 0.
     */
    public final int convertMediaType(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 2;
        }
        return 0;
    }

    @org.jetbrains.annotations.NotNull
    public final Uri getUriWithId(@org.jetbrains.annotations.NotNull String id, int i) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Appends id as the last path segment of the type's uri. For example, type 1 gives the
        // images uri followed by id.
        Uri withAppendedPath = Uri.withAppendedPath(getInsertUri(i), id);
        Intrinsics.checkExpressionValueIsNotNull(withAppendedPath, "Uri.withAppendedPath(getInsertUri(mediaType), id)");
        return withAppendedPath;
    }

    // 1: images, 2: audio, 3: video; any other type falls back to the all-media uri
    @org.jetbrains.annotations.NotNull
    public final Uri getInsertUri(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return MediaDbUtils.Companion.getAllUri();
                }
                Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Intrinsics.checkExpressionValueIsNotNull(videoUri, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI");
                return videoUri;
            }
            Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkExpressionValueIsNotNull(audioUri, "MediaStore.Audio.Media.EXTERNAL_CONTENT_URI");
            return audioUri;
        }
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkExpressionValueIsNotNull(imageUri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
        return imageUri;
    }
}
