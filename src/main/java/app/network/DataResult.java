package app.network;

import model.Attachment;

import pi.k0_2;
import pi.w_2;

import uj.e0_2;

/**
 * Response wrapper. Code 0 means success, and any other code is treated as an error.
 */
public final class DataResult<T> {
    @bl.e_2
    public final T data;
    public final int code;
    @bl.e_2
    public final String message;
    @bl.e_2
    public final Long time;

    /**
     * attachment and response are transient, so serialization skips them. equals, hashCode and
     * toString ignore them as well.
     */
    @bl.e_2
    public transient Attachment attachment;

    @bl.e_2
    public transient e0_2 response;

    public DataResult(@bl.e_2 T data, int code, @bl.e_2 String message, @bl.e_2 Long time) {
        this.data = data;
        this.code = code;
        this.message = message;
        this.time = time;
    }

    public final void setResponse(@bl.e_2 e0_2 response) {
        this.response = response;
    }

    public final int getCode() {
        return this.code;
    }

    @bl.e_2
    public final T getData() {
        return this.data;
    }

    public final boolean isError() {
        return this.code != 0;
    }

    @bl.e_2
    public final String getMessage() {
        return this.message;
    }

    @bl.e_2
    public final Attachment getAttachment() {
        return this.attachment;
    }

    @bl.e_2
    public final e0_2 getResponse() {
        return this.response;
    }

    @bl.e_2
    public final Long getTime() {
        return this.time;
    }

    // Kotlin default-arguments constructor: bits in mask leave data, message and time at null
    public DataResult(Object data, int code, String message, Long time, int mask, w_2 marker) {
        // Mask bit 2 is never read: code has no default, so it is always taken as given.
        this((T) ((mask & 1) != 0 ? null : data), code, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : time);
    }

    public final void setAttachment(@bl.e_2 Attachment attachment) {
        this.attachment = attachment;
    }

    // Kotlin default-arguments copy: bits in mask keep the result's own value for that parameter
    public static DataResult copy$default(DataResult result, Object data, int code, String message, Long time, int mask, Object marker) {
        return result.copy((mask & 1) != 0 ? result.data : data, (mask & 2) != 0 ? result.code : code,
                (mask & 4) != 0 ? result.message : message, (mask & 8) != 0 ? result.time : time);
    }

    @bl.e_2
    public final T component1() {
        return this.data;
    }

    public final int component2() {
        return this.code;
    }

    @bl.e_2
    public final String component3() {
        return this.message;
    }

    @bl.e_2
    public final Long component4() {
        return this.time;
    }

    @bl.d_2
    public final DataResult<T> copy(@bl.e_2 T data, int code, @bl.e_2 String message, @bl.e_2 Long time) {
        return new DataResult<>(data, code, message, time);
    }

    @Override
    public boolean equals(@bl.e_2 Object obj) {
        if (this != obj) {
            if (obj instanceof DataResult) {
                DataResult<?> data = (DataResult<?>) obj;
                if (k0_2.a(this.data, data.data) && code == data.code && k0_2.a((Object) message, (Object) data.message) && k0_2.a(time, data.time)) {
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
        // Combines data, code, message and time with the multiplier 31. Null fields contribute 0,
        // matching the null-tolerant equals.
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
    @bl.d_2
    public String toString() {
        return "DataResult(data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + ")";
    }
}
