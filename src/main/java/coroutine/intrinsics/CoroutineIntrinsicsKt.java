package coroutine.intrinsics;

import hi.f_2;

import kotlin.NotImplementedError;

import oi.l_2;

import th.x0_2;

public class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase {
    @x0_2(version = "1.3")
    public static void noOp(){
        return;
    }

    /**
     * Always throws; the compiler supplies the implementation of this intrinsic.
     */
    @f_2
    @x0_2(version = "1.3")
    public static final
    <T> Object suspendUninterceptedOrReturn(l_2<? super ci.d_2<? super T>, ? extends Object> block, ci.d_2<? super T> c) {
        throw new NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }

    /**
     * Marker value returned by a suspending function that has suspended.
     */
    @bl.d_2
    static final public Object getCoroutineSuspended() {
        // Always the same enum constant, so a result can be tested against it with ==.
        return CoroutineState.COROUTINE_SUSPENDED;
    }

}
