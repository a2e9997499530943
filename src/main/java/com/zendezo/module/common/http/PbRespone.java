/*
 * Holds the outcome of a protobuf post as an immutable pair of timestamp and payload; the array is
 * stored and returned as given, not copied.
 */
package com.zendezo.module.common.http;

/**
 * A successful protobuf reply: the server's timestamp and the payload bytes.
 */
public final class PbRespone {
    private final long timestamp;
    private final byte[] data;

    public PbRespone(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    public long timestamp() {
        return timestamp;
    }

    public byte[] data() {
        return data;
    }
}
