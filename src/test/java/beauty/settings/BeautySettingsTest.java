/*
 * Round-trips generated protobuf messages for beauty levels and face shape through their byte
 * form. It checks equality, hash codes, text output and descriptor contents. Text output lists
 * only the fields that were set, each as "name: value" on its own line.
 */
package beauty.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BeautySettingsTest {
    @Test
    public void beautyLevelsParseAndPrintTheirFields() throws Exception {
        BeautyParams.BeautyLevels levels = BeautyParams.BeautyLevels.newBuilder()
                .setWhitenLevel(0.5f).setNasolabialFoldsReduceLevel(0.25f).build();
        BeautyParams.BeautyLevels parsed = BeautyParams.BeautyLevels.parseFrom(levels.toByteArray());
        assertEquals(levels, parsed);
        assertEquals(levels.hashCode(), parsed.hashCode());
        assertEquals("WhitenLevel: 0.5\nNasolabialFoldsReduceLevel: 0.25\n", parsed.toString());
        // getAllFields counts only the two fields that were set.
        assertEquals(2, parsed.getAllFields().size());
    }

    @Test
    public void faceShapeParsesAndPrintsItsFields() throws Exception {
        FaceShapeProto.FaceShape shape = FaceShapeProto.FaceShape.newBuilder()
                .setCheekThinningLevel(0.1f).setSmileAlterLevel(0.9f).build();
        FaceShapeProto.FaceShape parsed = FaceShapeProto.FaceShape.parseFrom(shape.toByteArray());
        assertEquals(0.9f, parsed.getSmileAlterLevel(), 0f);
        // FaceShape prints snake_case field names, where BeautyLevels printed capitalised ones.
        assertEquals("cheek_thinning_level: 0.1\nsmile_alter_level: 0.9\n", parsed.toString());
        assertTrue(parsed.getDescriptorForType().findFieldByName("eyes_rotate") != null);
        // FaceShape declares 18 fields, eyes_rotate among them, though only two are set here.
        assertEquals(18, parsed.getDescriptorForType().getFields().size());
    }
}
