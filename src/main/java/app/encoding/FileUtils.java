/*
 * Reads a whole file into a string and closes resources while silently dropping any exception
 * through a handler that does nothing.
 */
package app.encoding;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileUtils {
    public static String readFileToString(File file) {
        String result = null;
        FileReader rdr = null;
        try {
            rdr = new FileReader(file);
            char[] charArr = new char[8 * 1024];
            CharArrayWriter charArrWtr = new CharArrayWriter();
            int len;
            // Reads in 8 KB chunks until read signals end of stream.
            while ((len = rdr.read(charArr)) > 0) {
                charArrWtr.write(charArr, 0, len);
            }
            result = charArrWtr.toString();
        } catch (final Exception e) {
            ignoreError(e);
        } finally {
            // Closes the reader even after a failed read.
            if (rdr != null) {
                try {
                    rdr.close();
                } catch (final Exception e) {
                    ignoreError(e);
                }

            }
        }
        return result;
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (final IOException ioe) {
            ignoreError(ioe);
        }
    }

    /**
     * Empty body, so every error passed here is discarded.
     */
    public static void ignoreError(final Throwable throwable) {
    }
}
