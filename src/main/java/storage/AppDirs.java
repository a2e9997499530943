/*
 * Each call rebuilds the log Root from the context's files folder, so nothing is cached; the log
 * folder is only named here, not created.
 */
package storage;

import java.io.File;

import app.core.AppContextHolder;

/**
 * The app's folders: logs go to "log" under the internal files folder, where the file logger
 * writes and Logger.zipLogs collects them.
 */
public class AppDirs {

    public static class Root {
        private final File directory;

        Root(File directory) {
            this.directory = directory;
        }

        public File getDirectory() {
            return directory;
        }
    }

    public static Root getLogRoot() {
        return new Root(new File(AppContextHolder.INSTANCE.getContext().getFilesDir(), "log"));
    }

    public static String getLogPath() {
        return getLogRoot().getDirectory().getAbsolutePath();
    }

    /**
     * The system may clear this folder when storage runs low, unlike the log folder under the
     * files folder.
     */
    public static File getCacheDir() {
        return AppContextHolder.INSTANCE.getContext().getCacheDir();
    }
}
