/*
 * Helpers that put values into a HashMap keyed by Class objects, casting the class or whole map to
 * the map's key type without checking.
 */
package app.services;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HashMapExtKt {

    public static final <K, V, T> void set(
            @NotNull HashMap<K, V> map,
            Class<T> cls,
            V value) {
        Intrinsics.checkParameterIsNotNull(map, "$this$set");
        // Generics are erased, so this cast never fails at runtime, even when K is not a Class
        // type.
        map.put((K) cls, value);
    }

    public static final <K, V> void putAllByClass(
            @NotNull HashMap<K, V> map,
            Map<Class<ServiceApi>, ? extends V> values) {
        map.putAll((Map<? extends K, ? extends V>) values);
    }
}
