/*
 * Resolves MediaStore content URIs from numeric media types through one shared instance.
 * getInsertUri picks the collection for a type, and getUriWithId appends an item id to that
 * collection.
 */
package imagescanner.media;

import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreUris {
    public static final MediaStoreUris instance = new MediaStoreUris();

    /**
     * Keeps 1, swaps 2 and 3, and maps every other value to 0, so 2 becomes 3 and 7 becomes 0.
     */
    public final int convertMediaType(int mediaType) {
        if (mediaType == 1) {
            return 1;
        }
        if (mediaType == 2) {
            return 3;
        }
        if (mediaType == 3) {
            return 2;
        }
        return 0;
    }

    @org.jetbrains.annotations.NotNull
    public final Uri getUriWithId(@org.jetbrains.annotations.NotNull String id, int mediaType) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The id becomes one path segment of the collection URI. Id "42" with type 1 gives the
        // external images URI followed by "/42"; an unmatched type appends to the all-media URI
        // instead.
        Uri withAppendedPath = Uri.withAppendedPath(getInsertUri(mediaType), id);
        Intrinsics.checkExpressionValueIsNotNull(withAppendedPath, "Uri.withAppendedPath(getInsertUri(mediaType), id)");
        return withAppendedPath;
    }

    // 1: images, 2: audio, 3: video; any other type falls back to the all-media uri
    @org.jetbrains.annotations.NotNull
    public final Uri getInsertUri(int mediaType) {
        if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) {
                if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    // Any value other than the three MediaStore constants, including 0, lands
                    // here.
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
