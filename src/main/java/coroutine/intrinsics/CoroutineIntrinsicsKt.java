package coroutine.intrinsics;

import kotlin.internal.InlineOnly;

import kotlin.NotImplementedError;

import kotlin.jvm.functions.Function1;

import kotlin.SinceKotlin;

public class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase {
    @SinceKotlin(version = "1.3")
    public static void noOp(){
        return;
    }

    /**
     * Always throws; the compiler supplies the implementation of this intrinsic.
     */
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final
    <T> Object suspendUninterceptedOrReturn(Function1<? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block, kotlin.coroutines.Continuation<? super T> c) {
        throw new NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }

    /**
     * Marker value returned by a suspending function that has suspended.
     */
    @org.jetbrains.annotations.NotNull
    static final public Object getCoroutineSuspended() {
        // Always the same enum constant, so a result can be tested against it with ==.
        return CoroutineState.COROUTINE_SUSPENDED;
    }

}
