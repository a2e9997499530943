package coroutine.intrinsics;

/**
 * Base of CoroutineIntrinsicsKt; the intrinsics themselves are its static members.
 */
public class CoroutineIntrinsicsBase {
}
