package coroutine.intrinsics;

import th.r0_2;
import th.x0_2;

@r0_2
@x0_2(version = "1.3")
public enum CoroutineState {
    /**
     * getCoroutineSuspended returns this constant as the marker for a suspended call.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
