/*
 * Covers QueueTask's membership in a TaskQueue, conversions between java.time.Duration and
 * fractional seconds, and two coroutine intrinsics helpers. task() builds a minimal anonymous
 * QueueTask with zero delay for the queue test.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import coroutine.intrinsics.CoroutineIntrinsicsKt;
import coroutine.intrinsics.CoroutineState;

import duration.DurationConversionsKt;

import java.time.Duration;

import kotlin.NotImplementedError;

import org.junit.Test;

public class QueueTaskTest {

    private static QueueTask task() {
        return new QueueTask("t", false) {
            @Override
            public long getDelay() {
                return 0;
            }
        };
    }

    @Test
    public void taskJoinsOneQueueOnly() {
        QueueTask task = task();
        TaskQueue first = new TaskQueue();
        TaskQueue second = new TaskQueue();
        // Joining the same queue twice is accepted. Joining another while still in one throws
        // IllegalStateException and keeps the first, and clearing it with setQueue(null) allows
        // the switch.
        task.joinQueue(first);
        task.joinQueue(first);
        try {
            task.joinQueue(second);
            fail();
        } catch (IllegalStateException expected) {
            assertSame(first, task.getQueue());
        }
        task.setQueue(null);
        task.joinQueue(second);
        assertSame(second, task.getQueue());
    }

    @Test
    public void durationsConvertToSecondsAndBack() {
        // The nanosecond part becomes the fraction and the sign is kept. Going back, -1.5 and 2.3
        // seconds become exactly -1500 and 2300 milliseconds.
        assertEquals(1.5, DurationConversionsKt.durationToSeconds(Duration.ofSeconds(1, 500_000_000)), 0);
        assertEquals(-0.25, DurationConversionsKt.durationToSeconds(Duration.ofMillis(-250)), 0);
        assertEquals(Duration.ofMillis(-1500), DurationConversionsKt.secondsToDuration(-1.5));
        assertEquals(Duration.ofMillis(2300), DurationConversionsKt.secondsToDuration(2.3));
    }

    @Test
    public void suspendInterceptionIsAnIntrinsic() {
        // getCoroutineSuspended returns the COROUTINE_SUSPENDED marker itself, and calling
        // suspendUninterceptedOrReturn directly throws NotImplementedError.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, CoroutineIntrinsicsKt.getCoroutineSuspended());
        try {
            CoroutineIntrinsicsKt.suspendUninterceptedOrReturn(c -> null, null);
            fail();
        } catch (NotImplementedError expected) {
        }
    }
}
