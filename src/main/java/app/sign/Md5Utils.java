/*
 * Computes MD5 digests of strings or byte arrays and renders the bytes as lowercase hexadecimal;
 * null input yields null.
 */
package app.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

  public static final String TAG = "MD5Utils";

  public static String md5String(String data) {
    if (data == null) {
      return null;
    }
    // Encodes with the platform default charset, so for non-ASCII text the digest depends on that
    // charset.
    byte[] rawBytes = data.getBytes();
    return md5Bytes(rawBytes);
  }

  public static String md5Bytes(byte[] data) {
    if (data == null) {
      return null;
    }
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(data);
      byte[] raw = digest.digest();

      return toHexString(raw);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }

    public static String toHexString(byte[] data) {
        if (null == data) {
            return null;
        }
        return toHexRange(data, 0, data.length);
    }

    public static String toHexRange(byte[] data, int offset, int len) {
        // Negative offset or length gives null; offset plus length must stay within the array or
        // indexing throws, and length 0 gives an empty string.
        if (null == data || 0 > offset || 0 > len) {
            return null;
        }
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset; i < offset + len; i++) {
            // Masking with 0xFF treats the byte as unsigned: byte -1 becomes "ff", and byte 10
            // becomes "a", padded below to "0a".
            String hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
