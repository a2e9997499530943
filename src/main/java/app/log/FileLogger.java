/*
 * Sends log records from the logger library to CSV files in a folder. The three-argument
 * constructor starts a HandlerThread named after the folder and gives its looper, the folder, the
 * size limit and the file count to a WriteHandler. A CSV format strategy using Logger.DATE_FORMAT
 * feeds that handler. log forwards every record to the strategy, and isLoggable accepts all
 * records, so filtering is left to subclasses.
 */
package app.log;

import android.os.HandlerThread;

import java.io.File;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileLogger implements LogAdapter {

  public final FormatStrategy formatStrategy;

  public FileLogger(@NotNull File folder) {
    // Defaults are maxFileSize 500 * 1024 = 512000 and maxFileCount 10. The two-argument
    // constructor keeps the count of 10.
    this(folder, 500 * 1024,10);
  }

  public FileLogger(@NotNull File folder, int maxFileSize) {
    this(folder, maxFileSize, 10);
  }

  public FileLogger(@NotNull File folder, int maxFileSize, int maxFileCount) {
    HandlerThread ht = new HandlerThread("DCFileLogger." + folder);
    ht.start();
    HandlerLogStrategy.WriteHandler handler = new HandlerLogStrategy.WriteHandler(ht.getLooper(), folder, maxFileSize, maxFileCount);
    formatStrategy =
            CsvFormatStrategy.newBuilder().dateFormat(Logger.DATE_FORMAT).logStrategy(new HandlerLogStrategy(handler)).build();
  }

  public FileLogger(@NotNull FormatStrategy formatStrategy) {
    this.formatStrategy = formatStrategy;
  }

  @Override
  public void log(int priority, @Nullable String tag, @NotNull String message) {
    formatStrategy.log(priority, tag, message);
  }

  @Override
  public boolean isLoggable(int priority, @Nullable String tag) {
    return true;
  }
}
