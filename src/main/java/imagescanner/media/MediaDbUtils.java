/*
 * Mirrors a Kotlin companion: a static Companion instance whose getAllUri returns the MediaStore
 * files uri for the "external" volume.
 */
package imagescanner.media;

import android.net.Uri;
import android.provider.MediaStore;

public final class MediaDbUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The uri of every file in the external media store, whatever its media type.
         */
        public final Uri getAllUri() {
            return MediaStore.Files.getContentUri("external");
        }
    }
}
