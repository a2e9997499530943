package duration;

import bl.d_2;

import dj.e_2;
import dj.j_2;

import hi.f_2;

import java.time.Duration;

import th.x0_2;

public final class DurationConversionsKt {

    @j_2
    @f_2
    @x0_2(version = "1.3")
    public static final double durationToSeconds(
        @d_2 Duration $this$toDouble) {
        // Whole seconds and the nanosecond part (0 to 999,999,999) are passed separately and then
        // combined.
        return dj.d_2.f(e_2.m($this$toDouble.getSeconds()),
                e_2.k($this$toDouble.getNano()));
    }

    @j_2
    @f_2
    @x0_2(version = "1.3")
    public static final Duration secondsToDuration(double $this$toDuration) {
        // Duration.ofSeconds normalizes the nanosecond adjustment, so it may be negative or exceed
        // one second.
        Duration duration =
            Duration.ofSeconds((long) dj.d_2.l($this$toDuration), dj.d_2.n($this$toDuration));
        return duration;
    }
}
