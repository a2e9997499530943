/*
 * Creates threads through the JDK default thread factory and renames each to the prefix, a dash
 * and a per-factory counter starting at 0, so names run prefix-0, prefix-1 and so on.
 */
package app.sign;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

  public final String prefix;
  public final ThreadFactory defaultFactory =Executors.defaultThreadFactory();
  public final AtomicInteger counter =new AtomicInteger(0);

  public NamedThreadFactory(String prefix) {
    this.prefix =prefix;
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread t = defaultFactory.newThread(r);
    t.setName(prefix + "-" + counter.getAndIncrement());
    return t;
  }

}
