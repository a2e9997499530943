/*
 * Three coroutine states. getCoroutineSuspended returns COROUTINE_SUSPENDED as its marker.
 */
package coroutine.intrinsics;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

@PublishedApi
@SinceKotlin(version = "1.3")
public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
