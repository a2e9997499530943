/*
 * Checks how media type numbers map to MediaStore URIs, along with the flag helpers, the switch
 * map, the SDK gates and video properties read through Robolectric's MediaPlayer shadow.
 */
package imagescanner.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import entity.MediaType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreUrisTest {

    @Test
    public void mediaTypesMapToTheirStoreUris() {
        MediaStoreUris uris = MediaStoreUris.instance;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uris.getInsertUri(1));
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, uris.getInsertUri(3));
        // Type 0 maps to the files collection; type 2 maps to audio, with the id appended.
        assertEquals("content://media/external/file", uris.getInsertUri(0).toString());
        assertEquals("content://media/external/audio/media/42", uris.getUriWithId("42", 2).toString());
        assertEquals(2, uris.convertMediaType(3));
        assertEquals(0, uris.convertMediaType(0));
    }

    @Test
    public void flagsSwitchMapAndSdkChecks() {
        // Here 3 counts as both image and video, though getInsertUri treats 3 as video alone.
        assertTrue(MediaTypeFlags.instance.isImage(3));
        assertTrue(MediaTypeFlags.instance.isVideo(3));
        assertFalse(MediaTypeFlags.instance.isAudio(3));
        // The map is indexed by enum ordinal and holds the case numbers.
        assertEquals(1, MediaTypeSwitchMap.$SwitchMap$entity$MediaType[MediaType.Video.ordinal()]);
        assertEquals(3, MediaTypeSwitchMap.$SwitchMap$entity$MediaType[MediaType.Audio.ordinal()]);
        // These give true at 36 and false at 35, so they pin the Robolectric SDK level the tests
        // run at.
        assertTrue(SdkUtils.isSdkBelow(36));
        assertFalse(SdkUtils.isSdkBelow(35));
        assertTrue(SdkUtils.hasLegacyStorageAccess());
    }

    @Test
    public void videoPropertiesComeFromThePreparedPlayer() throws Exception {
        // Registers a 1234 ms duration with no preparation delay for this path; the expected
        // VideoInfo has 1234 and zeros in its other fields.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/a.mp4"), new ShadowMediaPlayer.MediaInfo(1234, 0));
        assertEquals(new VideoUtils.VideoInfo(0, 0, 1234), VideoUtils.instance.getPropertiesUseMediaPlayer("/sdcard/a.mp4"));
    }
}
