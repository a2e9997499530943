/*
 * Null-safe emptiness tests: a null collection or map counts as empty, just like one of size zero.
 */
package app.sign;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

  public static boolean isCollectionEmpty(Collection list) {
    return (list == null || list.size() == 0);
  }

  public static <V, T> boolean isMapEmpty(Map<T, V> map) {
    return (map == null || map.size() == 0);
  }
}
