package app.log;

import android.os.HandlerThread;

import java.io.File;

import ub.f_2;
import ub.g_2;

import bl.d_2;
import bl.e_2;

public class FileLogger implements g_2 {

  public final f_2 formatStrategy;

  public FileLogger(@d_2 File folder) {
    // Defaults are 500 * 1024 = 512,000 bytes per file and at most 10 files.
    this(folder, 500 * 1024,10);
  }

  public FileLogger(@d_2 File folder, int maxFileSize) {
    this(folder, maxFileSize, 10);
  }

  public FileLogger(@d_2 File folder, int maxFileSize, int maxFileCount) {
    // Each instance starts its own writer thread, so file writes run off the caller's thread.
    HandlerThread ht = new HandlerThread("DCFileLogger." + folder);
    ht.start();
    HandlerLogStrategy.WriteHandler handler = new HandlerLogStrategy.WriteHandler(ht.getLooper(), folder, maxFileSize, maxFileCount);
    formatStrategy =
            CsvFormatStrategy.newBuilder().setLogStrategy(new HandlerLogStrategy(handler)).build();
  }

  public FileLogger(@d_2 f_2 formatStrategy) {
    this.formatStrategy = formatStrategy;
  }

  @Override
  public void a(int priority, @e_2 String tag, @d_2 String message) {
    formatStrategy.a(priority, tag, message);
  }

  @Override
  public boolean a(int priority, @e_2 String tag) {
    // Accepts every priority. Subclasses override this to filter, as initLoggers does.
    return true;
  }
}
