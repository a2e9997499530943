/*
 * Immutable result envelope for network calls, shaped like a Kotlin data class. Data, code,
 * message and time take part in equals, hashCode, toString, copy and componentN. The transient
 * attachment and response are set afterwards and are left out of all of those. A code of 0 counts
 * as success, and NetworkFallbackInterceptor serializes one of these with Gson to build a JSON
 * error body.
 */
package app.network;

import model.Attachment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Response;

public final class DataResult<T> {
    @org.jetbrains.annotations.Nullable
    public final T data;
    /**
     * Zero means success and any other value is an error, as isError reports; the fallback
     * interceptor puts an HTTP status or 400 here.
     */
    public final int code;
    @org.jetbrains.annotations.Nullable
    public final String message;
    @org.jetbrains.annotations.Nullable
    public final Long time;

    /**
     * Being transient keeps Gson from writing or reading these two fields, and equality and
     * hashing ignore them as well.
     */
    @org.jetbrains.annotations.Nullable
    public transient Attachment attachment;

    @org.jetbrains.annotations.Nullable
    public transient Response response;

    public DataResult(@org.jetbrains.annotations.Nullable T data, int code, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable Long time) {
        this.data = data;
        this.code = code;
        this.message = message;
        this.time = time;
    }

    public final void setResponse(@org.jetbrains.annotations.Nullable Response response) {
        this.response = response;
    }

    public final int getCode() {
        return this.code;
    }

    @org.jetbrains.annotations.Nullable
    public final T getData() {
        return this.data;
    }

    public final boolean isError() {
        return this.code != 0;
    }

    @org.jetbrains.annotations.Nullable
    public final String getMessage() {
        return this.message;
    }

    @org.jetbrains.annotations.Nullable
    public final Attachment getAttachment() {
        return this.attachment;
    }

    @org.jetbrains.annotations.Nullable
    public final Response getResponse() {
        return this.response;
    }

    @org.jetbrains.annotations.Nullable
    public final Long getTime() {
        return this.time;
    }

    // Kotlin default-arguments constructor: bits in mask leave data, message and time at null
    public DataResult(Object data, int code, String message, Long time, int mask, DefaultConstructorMarker marker) {
        // Bit 2 (code) is never tested because an int cannot be left null. For example mask 9
        // gives null data and null time but keeps the given message.
        this((T) ((mask & 1) != 0 ? null : data), code, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : time);
    }

    public final void setAttachment(@org.jetbrains.annotations.Nullable Attachment attachment) {
        this.attachment = attachment;
    }

    // Kotlin default-arguments copy: bits in mask keep the result's own value for that parameter
    public static DataResult copy$default(DataResult result, Object data, int code, String message, Long time, int mask, Object marker) {
        // For example mask 2 keeps result.code and takes data, message and time from the
        // arguments.
        return result.copy((mask & 1) != 0 ? result.data : data, (mask & 2) != 0 ? result.code : code,
                (mask & 4) != 0 ? result.message : message, (mask & 8) != 0 ? result.time : time);
    }

    @org.jetbrains.annotations.Nullable
    public final T component1() {
        return this.data;
    }

    public final int component2() {
        return this.code;
    }

    @org.jetbrains.annotations.Nullable
    public final String component3() {
        return this.message;
    }

    @org.jetbrains.annotations.Nullable
    public final Long component4() {
        return this.time;
    }

    @org.jetbrains.annotations.NotNull
    public final DataResult<T> copy(@org.jetbrains.annotations.Nullable T data, int code, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable Long time) {
        return new DataResult<>(data, code, message, time);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DataResult) {
                DataResult<?> other = (DataResult<?>) obj;
                // Two results that differ only in attachment or response compare equal.
                if (Intrinsics.areEqual(data, other.data) && code == other.code && Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(time, other.time)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T data = this.data;
        // Folds the four fields with multiplier 31, counting null as 0. Data null, code 5, message
        // and time null gives ((0 + 5) * 31 + 0) * 31 + 0 = 4805.
        int result = (data != null ? data.hashCode() : 0) * 31;
        result += Integer.hashCode(code);
        result *= 31;
        String msg = message;
        result += msg != null ? msg.hashCode() : 0;
        result *= 31;
        Long timestamp = time;
        return result + (timestamp != null ? timestamp.hashCode() : 0);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "DataResult(data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + ")";
    }
}
