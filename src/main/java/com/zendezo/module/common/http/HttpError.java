/*
 * Carries a failed request out as a checked exception, keeping the HTTP status and business code
 * beside the message Exception holds; both codes are fixed at construction.
 */
package com.zendezo.module.common.http;

/**
 * A failed request: the HTTP status, the business code (-1 when the transport failed) and the
 * message.
 */
public final class HttpError extends Exception {
    private final int httpCode;
    private final int bizCode;

    public HttpError(int httpCode, int bizCode, String message) {
        super(message);
        this.httpCode = httpCode;
        this.bizCode = bizCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public int getBizCode() {
        return bizCode;
    }
}
