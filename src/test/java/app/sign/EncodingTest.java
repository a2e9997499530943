/*
 * Plain JUnit tests, with no Android runtime, for encoding and file helpers. They cover Md5Utils'
 * hex output, Base32Encoder's padding and case options, FileUtils reading text, FileNameUtils
 * splitting names, CollectionUtils' emptiness checks and ApiSigner's query-string parser.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.encoding.Base32Encoder;
import app.encoding.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncodingTest {
    /**
     * The 32-symbol table handed to every encoder below.
     */
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void md5GivesLowercaseHexAndNullForBadInput() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5String("abc"));
        assertNull(Md5Utils.md5String(null));
        // The range 1, 2 selects bytes 10 and -1, which become the lowercase pairs "0a" and "ff".
        // A negative start gives null instead of an exception.
        assertEquals("0aff", Md5Utils.toHexRange(new byte[] {1, 10, -1}, 1, 2));
        assertNull(Md5Utils.toHexRange(new byte[] {1}, -1, 1));
    }

    @Test
    public void base32EncodesWithAndWithoutPaddingAndInLowerCase() {
        byte[] data = "foobar".getBytes(StandardCharsets.US_ASCII);
        // "foobar" is 48 bits, which fill ten 5-bit symbols with bits left over; padding rounds
        // the output up to 16 characters with '='. "foob" is 32 bits, seven symbols, padded to 8.
        // Empty input gives an empty string even with padding on.
        assertEquals("MZXW6YTBOI======", new Base32Encoder(ALPHABET, true, false).encode(data));
        assertEquals("MZXW6YTBOI", new Base32Encoder(ALPHABET, false, false).encode(data));
        assertEquals("mzxw6ytboi", new Base32Encoder(ALPHABET, false, true).encode(data));
        assertEquals("MZXW6YQ=", new Base32Encoder(ALPHABET, true, false).encode("foob".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("", new Base32Encoder(ALPHABET, true, false).encode(new byte[0]));
    }

    @Test
    public void readFileToStringReadsTextAndGivesNullForMissingFile() throws Exception {
        File file = tmp.newFile("a.txt");
        Files.write(file.toPath(), "line 1\nline 2".getBytes(StandardCharsets.UTF_8));
        assertEquals("line 1\nline 2", FileUtils.readFileToString(file));
        assertNull(FileUtils.readFileToString(new File(tmp.getRoot(), "missing.txt")));
    }

    @Test
    public void fileNamesAndCollections() {
        // Only the last path segment counts, so the dot in "b.d" is ignored. The extension is what
        // follows the last dot, and a trailing dot or no dot gives null.
        assertEquals("c", FileNameUtils.getFileNameWithoutExtension("/a/b.d/c.txt"));
        assertEquals("c", FileNameUtils.getFileNameWithoutExtension("c.txt"));
        assertEquals("gz", FileNameUtils.getFileExtension("a.tar.gz"));
        assertNull(FileNameUtils.getFileExtension("a."));
        assertNull(FileNameUtils.getFileExtension("a"));
        // null counts as an empty collection.
        assertTrue(CollectionUtils.isCollectionEmpty(null));
        assertFalse(CollectionUtils.isCollectionEmpty(Collections.singleton(1)));
        assertTrue(CollectionUtils.isMapEmpty(Collections.emptyMap()));
    }

    @Test
    public void queryStringsSplitIntoKeysAndValuesAndABareKeyGetsAnEmptyValue() {
        // Each pair is split at its first '=', so "b=x=y" keeps "x=y" as the value, and the bare
        // "flag" maps to "".
        assertEquals(Map.of("a", "1", "flag", "", "b", "x=y"), ApiSigner.INSTANCE.parseQueryString("a=1&flag&b=x=y"));
    }
}
