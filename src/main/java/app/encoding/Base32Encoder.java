/*
 * Encodes bytes as Base32 text using a caller-supplied alphabet. The input is split into groups of
 * five bytes, and each group becomes eight 5-bit indices into the alphabet. A final short group is
 * zero-filled, and only as many characters as its real bits need are written. The rest are
 * optionally replaced by '='. Output characters can also be lowercased.
 */
package app.encoding;

import java.io.ByteArrayOutputStream;

public class Base32Encoder {
    /**
     * Indexed by values 0 to 31, so it needs at least 32 characters.
     */
    public String alphabet;
    public boolean padding;
    public boolean lowercase;

    public Base32Encoder(String alphabet, boolean padding, boolean lowercase) {
        this.alphabet = alphabet;
        this.padding = padding;
        this.lowercase = lowercase;
    }
    /**
     * Maps real bytes in a group to unused characters, e.g. 2 bytes are 16 bits, filling 4
     * characters (20 bits), so 8 - 4 = 4 are padding.
     */
    public static int getPaddingSpaceFromLengthOfExistingBits(int length) {
        switch (length) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 0;
            default:
                return -1;
        }
    }

    public String encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Ceiling division, e.g. 7 bytes give (7 + 4) / 5 = 2 groups.
        for (int i = 0; i < (data.length + 4) / 5; i++) {
            short[] input = new short[5];
            int[] output = new int[8];
            int paddingLength;
            /* 5 input bytes to 8 five-bit chars */
            int numberOfExistingBytes = 5;
            for (int x = 0; x < input.length; x++)
                if (i * 5 + x < data.length)
                    input[x] = (short) (data[i * 5 + x] & 0xFF);
                else {
                    // Zero-fills past the end so the bit shifts below still work on a full group.
                    input[x] = 0;
                    numberOfExistingBytes--;
                }
            paddingLength = getPaddingSpaceFromLengthOfExistingBits(numberOfExistingBytes); //how much padding is needed
            //upper 5 bits of input[0]
            output[0] = (byte) ((input[0] >> 3) & 0x1F);
            //lower 3 bits of input[0], upper 2 bits of input[1]
            output[1] = (byte) (((input[0] & 7) << 2) | ((input[1] >> 6) & 3));
            //bits 5-1 of input[1]
            output[2] = (byte) ((input[1] >> 1) & 0x1F);
            //bit 0 of input[1] and bits 7-4 of input[2]
            output[3] = (byte) (((input[1] & 1) << 4) | ((input[2] >> 4) & 15));
            //bits 3-0 of input[2] and bit 7 of input[3]
            output[4] = (byte) (((input[2] & 15) << 1) | (1 & (input[3] >> 7)));
            //bits 6-2 of input[3]
            output[5] = (byte) ((input[3] >> 2) & 0x1F);
            //bit 1-0 of input[3], bits 7-5 of input[4]
            output[6] = (byte) (((input[4] >> 5) & 7) | ((input[3] & 3) << 3));
            //bits 4-0 of input[4]
            output[7] = (byte) (input[4] & 0x1F);
            // Skips the trailing indices made only from zero-fill, e.g. 1 byte writes 2
            // characters.
            for (int x = 0; x < output.length - paddingLength; x++) {
                char c = alphabet.charAt(output[x]);
                if (lowercase) c = Character.toLowerCase(c);
                out.write(c);
            }
            // Without padding, the output length need not be a multiple of 8.
            if (padding)
                for (int x = output.length - paddingLength; x < output.length; x++)
                    out.write('=');
        }
        return new String(out.toByteArray());
    }
}
