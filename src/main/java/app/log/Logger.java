/*
 * Static front over the logger library. Level values are android.util.Log priorities, so the level
 * helpers and the adapter filters that initLoggers installs compare the same constants. Each
 * message goes through format and getTag before the library call. initLoggers replaces any
 * installed adapters with two logcat adapters and one CSV FileLogger. The file helpers collect the
 * newest log files, an r.log file and files with a marker in their names, and zipLogs puts them
 * into one archive under the cache directory.
 */
package app.log;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.orhanobut.logger.PrettyFormatStrategy;

import app.sign.CollectionUtils;
import app.sign.ZipUtils;

import app.core.AppContextHolder;

import storage.AppDirs;

public class Logger {


    /**
     * String.format runs only when arguments are given, so a message without args comes back
     * unchanged and a literal '%' in it cannot throw. With args, a format that does not match them
     * throws.
     */
    public static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        return String.format(format, args);
    }


    /**
     * A String is used directly as the tag. Any other object gives its class's simple name:
     * passing an instance of a class named MainActivity yields "MainActivity". A null tag throws
     * NullPointerException from getClass.
     */
    public static String getTag(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }


    public static void log(Level level, Object tag, String format, Object... args) {
        String s = getTag(tag);
        // No throwable is passed here, so these records carry only the formatted text. Only
        // logError attaches one.
        com.orhanobut.logger.Logger.log(level.getValue(), s, format(format, args), null);

    }

    public static void debug(Object tag, String format, Object... args) {
        log(Level.Debug, tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Level.Info, tag, format, args);

    }

    public static void warn(Object tag, String format, Object... args) {
        log(Level.Warn, tag, format, args);

    }


    public static void verbose(Object tag, String format, Object... args) {
        log(Level.Verbose, tag, format, args);

    }


    public static void error(Object tag, String format, Object... args) {

        log(Level.Error, tag, format, args);
    }

    public static void logException(Object tag, Throwable e) {
        logException(tag, e, "");
    }

    public static void logException(Object tag, Throwable e, String msg) {
        logError(tag, e, msg);
    }

    /**
     * Logs at Error priority with the throwable attached. msg is passed without formatting, and
     * logException with two arguments supplies an empty msg.
     */
    public static void logError(Object tag, Throwable e, String msg) {
        String s = getTag(tag);
        // error 记录调用栈信息
        com.orhanobut.logger.Logger.log(Level.Error.getValue(), s, msg, e);

    }

    public static void flush() {
    }

    public static void release() {

    }

    /**
     * Each constant wraps the matching android.util.Log priority, and these rise from Verbose to
     * Error. This is why checks such as priority >= Log.WARN in initLoggers order the levels
     * correctly.
     */
    public enum Level {
        Verbose(Log.VERBOSE),
        Debug(Log.DEBUG),
        Info(Log.INFO),
        Warn(Log.WARN),
        Error(Log.ERROR),
        ;
        public final int value;

        Level(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public static String getLogDirectoryPath() {
        // Throws NullPointerException when the log root has no directory, instead of returning
        // null.
        return Objects.requireNonNull(AppDirs.getLogRoot().getDirectory()).getAbsolutePath();
    }


    /**
     * Returns at most the 15 newest files of the log path, newest first.
     */
    public static List<String> getLogFiles() {
        return listRecentFiles(AppDirs.getLogPath());
    }



    public static List<String> listInternalFiles(String directoryPath) {
        List<String> list = new ArrayList<>();
        if (AppContextHolder.INSTANCE.getContext().getFilesDir().getAbsolutePath() == null) {
            return list;
        }
        // Joins the internal files directory with the relative path. A missing path or a path that
        // is not a directory makes listFiles return null, which gives an empty list. Otherwise the
        // order is whatever listFiles gives.
        String internalPath = AppContextHolder.INSTANCE.getContext().getFilesDir().getAbsolutePath() + "/" + directoryPath;
        File file = new File(internalPath);
        File[] files = file.listFiles();
        if (files == null) {
            return list;
        }
        for (File value : files) {
            list.add(value.getAbsolutePath());
        }
        return list;
    }


    public static List<String> listRecentFiles(String directoryPath) {
        List<String> list = new ArrayList<>();
        // A null or empty path, an unreadable directory or an empty directory each give an empty
        // list.
        if(TextUtils.isEmpty(directoryPath)) {
            return list;
        }
        File file = new File(directoryPath);
        File[] files = file.listFiles();
        if(files == null || files.length <= 0) {
            return list;
        }
        Arrays.sort(files, new Comparator<File>() {
            // compare根据lastModified返回的long值对文件进行排序
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                //注意：不能直接使用return (int) diff;
                //因为diff的值很大，远超int的取值范围，所以直接转换会出错
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }

            //不用实现equals(Object obj)这个方法，不影响功能
            @Override
            public boolean equals(Object obj) {
                return true;
            }
        });
        // 默认倒序，取最新的15个文件
        for(int i = files.length-1; i>-1 ; i--) {
            // Walking from the end of the oldest-first array takes the newest files first. After
            // 15 entries the remaining iterations are skipped instead of breaking out. With 20
            // files, the 5 oldest are left out.
            if(list.size() >= 15) {
                continue;
            }
            list.add(files[i].getAbsolutePath());
        }
        return list;
    }

    public static List<String> listZegoLogFiles(){

        List<String> list = new ArrayList<>();
        // Only the top level of the app's external files directory is scanned. A null directory,
        // for example when external storage is unavailable, gives an empty list.
        if (AppContextHolder.INSTANCE.getContext().getExternalFilesDir(null)==null){
            return list;
        }
        String path = AppContextHolder.INSTANCE.getContext().getExternalFilesDir(null).getAbsolutePath();
        File file = new File(path);
        File[] files = file.listFiles();
        if(files == null || files.length<=0) {
            return list;
        }

        // 倒序遍历，收集 zegoavlog 日志文件
        for(int i = files.length-1; i>-1 ; i--) {
            if(files[i] == null) {
                continue;
            }
            // Matches the marker anywhere in the file name. The loop runs backwards over listFiles
            // order, which is not sorted by time here.
            if(files[i].getName().contains("zegoavlog")) {
                list.add(files[i].getAbsolutePath());
            }
        }
        return list;
    }

    /**
     * 压缩文件
     */
    public static String zipLogs() {
        flush();
        // listRecentFiles builds a new ArrayList, so adding to fileList below is allowed.
        List<String> fileList = getLogFiles();
        String rLogPath;
        // r.log in the external RLog directory is added only when that directory is available and
        // the file exists.
        if (AppContextHolder.INSTANCE.getContext().getExternalFilesDir("RLog") != null) {
            rLogPath = AppContextHolder.INSTANCE.getContext().getExternalFilesDir("RLog").getAbsolutePath() + File.separator + "r.log";
        } else {
            rLogPath = "";
        }
        if (!TextUtils.isEmpty(rLogPath) && new File(rLogPath).exists()) {
            fileList.add(rLogPath);
        }
        List<String> zegoLogFiles = listZegoLogFiles();
        if (!CollectionUtils.isCollectionEmpty(zegoLogFiles)) {
            fileList.addAll(zegoLogFiles);
        }

        String rt = "";
        // With no files collected, the method returns an empty string and creates no archive.
        if (!CollectionUtils.isCollectionEmpty(fileList)) {
            String zipPath = AppDirs.getCacheDir().getAbsolutePath() + "/logzip" ;
            File fileParent = new File(zipPath);
            // mkdirs creates logzip under the cache directory on first use. The archive path is
            // fixed, so every call writes to the same appLog.zip and returns whatever
            // ZipUtils.zipFiles returns.
            if(!fileParent.exists()) {
                fileParent.mkdirs();
            }
            rt = ZipUtils.zipFiles(fileList, zipPath+File.separatorChar+"appLog.zip");
        }
        return rt;
    }

    public static void deleteFile(String f) {
        // Empty paths are ignored. The boolean result of delete is discarded, so a missing file
        // passes silently.
        if(!TextUtils.isEmpty(f)) {
            try {
                File file = new File(f);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The pattern has month, day and time down to milliseconds but no year. FileLogger uses it for
     * CSV timestamps.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("MM-dd HH:mm:ss.SSS");



    public static void initLoggers(String csvPath) {
        // Clearing first stops repeated calls from stacking duplicate adapters.
        com.orhanobut.logger.Logger.clearLogAdapters();
        // Warn and Error go to logcat with thread info and three stack frames. The second adapter
        // takes everything below Warn without these extras. As a result, each record reaches
        // exactly one logcat adapter.
        com.orhanobut.logger.Logger.addLogAdapter(
                new com.orhanobut.logger.AndroidLogAdapter(
                        PrettyFormatStrategy.newBuilder()
                                .showThreadInfo(true)
                                .methodCount(3)
                                .methodOffset(2)
                                .build()
                )
        {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return priority >= Log.WARN;
            }
        });
        com.orhanobut.logger.Logger.addLogAdapter(
                new com.orhanobut.logger.AndroidLogAdapter(
                        PrettyFormatStrategy.newBuilder()
                                .showThreadInfo(false)
                                .methodCount(0)
                                .methodOffset(0)
                                .build()
                ){
                    @Override
                    public boolean isLoggable(int priority, String tag) {
                        return priority < Log.WARN;
                    }
                });
        // CSV 日志持久化：过滤等级为 Info
        com.orhanobut.logger.Logger.addLogAdapter(
                new FileLogger(new File(csvPath)
                        ){
                    // Only Info and above reach the CSV files under csvPath. A Debug record goes
                    // only to the plain logcat adapter, an Info record goes to that adapter and
                    // the file, and a Warn record goes to the detailed logcat adapter and the
                    // file.
                    @Override
                    public boolean isLoggable(int priority, String tag) {
                        return priority >= Log.INFO;
                    }
                });

    }

    public static <T> int sizeOf(Collection<T> collection) {
        return CollectionUtils.isCollectionEmpty(collection) ? 0 : collection.size();
    }

    public static <T, V> int sizeOf(Map<T, V> map) {
        return CollectionUtils.isMapEmpty(map) ? 0 : map.size();
    }
}
