/*
 * Posts work to the main thread through a Handler on the main looper and runs background work on a
 * lazily created, shared pool of named threads. shutdown stops the pool and drops the handler,
 * after which main-thread posts are ignored while execute builds a fresh pool.
 */
package app.sign;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

  public static final String THREAD_NAME = "DC_COMMON_THREAD";

  public static Handler mainHandler;

  public static ThreadPoolExecutor executor;

  static {
    mainHandler = new Handler(Looper.getMainLooper());
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static void postDelayed(Runnable run, long delay) {
    if (mainHandler != null && run != null) {
      mainHandler.postDelayed(run, delay);
    }
  }

  public static void runOnUiThread(Runnable run) {
    // On the main thread the runnable runs at once and synchronously, even after shutdown.
    if (isMainThread()) {
      if (run != null) {
        run.run();
      }
    } else if (mainHandler != null && run != null) {
      mainHandler.post(run);
    }
  }

  public static void removeCallbacks(Runnable run) {
    if (mainHandler != null && run != null) {
      mainHandler.removeCallbacks(run);
    }
  }

  public static synchronized void execute(Runnable command) {
    if (command == null) {
      return;
    }

    try {
      if (executor == null) {
        // With an unbounded queue the pool never grows past its two core threads; extra tasks wait
        // in the queue.
        executor = new ThreadPoolExecutor(2, 5, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(THREAD_NAME));
      }
      executor.execute(command);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static synchronized ThreadPoolExecutor getExecutor() {
    if (executor == null) {
      executor = new ThreadPoolExecutor(2, 5, 0L, TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(THREAD_NAME));
    }
    return executor;
  }

  public static void shutdown() {
    if (executor != null) {
      // shutdownNow interrupts running tasks and discards queued ones.
      executor.shutdownNow();
      executor = null;
    }
    mainHandler = null;
  }

}
