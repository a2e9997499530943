package duration;

import org.jetbrains.annotations.NotNull;

import kotlin.time.ExperimentalTime;

import kotlin.internal.InlineOnly;

import java.time.Duration;

import kotlin.SinceKotlin;

public final class DurationConversionsKt {

    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final double durationToSeconds(
        @NotNull Duration $this$toDouble) {
        // Whole seconds and the nanosecond part (0 to 999,999,999) are passed separately and then
        // combined.
        return $this$toDouble.getSeconds()
                + $this$toDouble.getNano() / 1.0E9;
    }

    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final Duration secondsToDuration(double $this$toDuration) {
        // Duration.ofSeconds normalizes the nanosecond adjustment, so it may be negative or exceed
        // one second.
        Duration duration =
            Duration.ofSeconds((long) $this$toDuration, Math.round($this$toDuration % 1.0 * 1.0E9));
        return duration;
    }
}
