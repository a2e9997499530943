/*
 * Packs a list of files into one flat zip archive, streaming each through a shared 8 KB buffer and
 * naming each entry by the file's bare name; paths that are not regular files are skipped.
 */
package app.sign;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Writes the given files, each under its own name, into a new archive at zipPath and returns
     * zipPath; missing files are left out. Returns "" when the archive can't be written.
     */
    public static String zipFiles(List<String> files, String zipPath) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (String path : files) {
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                // Entries carry only the file name, so two paths ending in the same name make
                // putNextEntry throw a ZipException, and the method returns "".
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
            return zipPath;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
