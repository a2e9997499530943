/*
 * Splits a path at its last separator and last dot to get a bare name or an extension.
 */
package app.sign;

import java.io.File;

public final class FileNameUtils {

  /**
   * 获取不带路径的文件名
   */
  public static String getFileNameWithoutExtension(String filePath) {
    String fileName = filePath;
    if (fileName != null && fileName.length() > 0) {
      int lastSep = fileName.lastIndexOf(File.separator);
      if (lastSep > -1 && lastSep < fileName.length()) {
        // For "/data/a.tar.gz" with "/" as separator this leaves "a.tar.gz", and the dot step
        // below yields "a.tar"; null and empty input come back unchanged.
        fileName = fileName.substring(lastSep + 1);
      }
      int lastDot = fileName.lastIndexOf('.');
      if (lastDot > -1 && lastDot < fileName.length()) {
        fileName = fileName.substring(0, lastDot);
      }
    }

    return fileName;
  }

  public static String getFileExtension(String fileName) {
    if (fileName != null && fileName.length() > 0) {
      int lastDot = fileName.lastIndexOf('.');
      // The whole string is searched with no path stripping; "a.txt" gives "txt", while "a." and
      // "readme" give null.
      if (lastDot > -1 && lastDot < fileName.length() - 1) {
        return fileName.substring(lastDot + 1);
      }
    }

    return null;
  }
}
