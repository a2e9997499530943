/*
 * Lookup table from a MediaType's ordinal to the switch case numbers: 1 for Video, 2 for Image and
 * 3 for Audio; any other constant reads 0.
 */
package imagescanner.media;

import entity.MediaType;

public final class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$entity$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$entity$MediaType[MediaType.Video.ordinal()] = 1;
        $SwitchMap$entity$MediaType[MediaType.Image.ordinal()] = 2;
        $SwitchMap$entity$MediaType[MediaType.Audio.ordinal()] = 3;
    }
}
