/*
 * prepare always ends with the folder and the target's parent existing, whether or not clean is
 * set.
 */
package update;

import java.io.File;

import util.SdkUtils;

/**
 * The updates folder's files.
 */
public final class UpdateFiles {

    /**
     * Makes the folder and the target's parent; with clean, removes every entry of the folder
     * except the one holding the target, so the package kept in use survives.
     */
    public static void prepare(File dir, boolean clean, File target) {
        dir.mkdirs();
        File[] entries = dir.listFiles();
        if (clean && entries != null) {
            String kept = target.getAbsolutePath();
            for (File entry : entries) {
                String path = entry.getAbsolutePath();
                // The separator keeps a name prefix from matching: with the target dir/pkg1/core,
                // dir/pkg1 is kept while dir/pkg10 is deleted.
                if (!kept.equals(path) && !kept.startsWith(path + File.separator)) {
                    SdkUtils.delete(entry);
                }
            }
        }
        target.getAbsoluteFile().getParentFile().mkdirs();
    }
}
