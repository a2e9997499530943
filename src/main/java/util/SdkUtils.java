/*
 * Static helpers the setup shares. buildSteps lists the private updates folder, which getDir
 * creates if it is missing. delete removes folders depth first, which SetupCleaner and UpdateFiles
 * rely on.
 */
package util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import core.setup.SetupSession;

public final class SdkUtils {

    /**
     * Null, or an empty CharSequence.
     */
    public static boolean isEmpty(Object value) {
        // A value that is not text counts as empty only when it is null, so an empty list is not
        // empty here.
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    public static boolean isTrue(Boolean value) {
        // Null counts as false, which avoids the NullPointerException that unboxing would throw.
        return value != null && value;
    }

    /**
     * The setup's private folder of that name, made if missing.
     */
    public static File getDir(Context context, String name) {
        return context.getDir(name, Context.MODE_PRIVATE);
    }

    /**
     * One session for each kernel package folder under the updates folder, by name; the options
     * add none.
     */
    public static List<SetupSession> buildSteps(Context context, Map<String, Object> options) {
        List<SetupSession> sessions = new ArrayList<>();
        File[] packages = getDir(context, "updates").listFiles(File::isDirectory);
        if (packages != null) {
            // File sorts by path, lexicographically, so sessions come in name order with "a10"
            // before "a2".
            Arrays.sort(packages);
            for (File pkg : packages) {
                sessions.add(new SetupSession(pkg.getAbsolutePath()));
            }
        }
        return sessions;
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are removed first because a folder can be deleted only when empty; a plain file
        // lists as null and comes straight here.
        file.delete();
    }
}
