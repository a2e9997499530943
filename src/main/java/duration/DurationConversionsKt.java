/*
 * Converts between java.time.Duration and fractional seconds held in a double.
 */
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
        @NotNull Duration duration) {
        // Adds whole seconds to the nanoseconds scaled by 1e-9: 2 s and 500000000 ns give 2.5.
        return duration.getSeconds()
                + duration.getNano() / 1.0E9;
    }

    @ExperimentalTime
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final Duration secondsToDuration(double seconds) {
        // The cast truncates toward zero, and the remainder becomes rounded nanoseconds. For
        // example, 2.5 gives ofSeconds(2, 500000000), and -1.5 gives -1 and -500000000, which
        // ofSeconds turns into -1.5 s.
        return Duration.ofSeconds((long) seconds, Math.round(seconds % 1.0 * 1.0E9));
    }
}
