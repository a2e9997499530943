/*
 * Issues HTTP requests as RxJava Maybes: the JSON calls take optional header and form maps and
 * emit the response text, while the protobuf posts take an optional ByteString body and emit a
 * PbRespone. Only url is required; every header, form and body argument may be null.
 */
package com.zendezo.module.common.http;

import com.google.protobuf.ByteString;
import com.zendezo.base.util.servicemanager.IBaseService;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * JSON and protobuf HTTP requests; HttpService implements it.
 */
public interface IHttpService extends IBaseService {

    @NotNull
    Maybe<String> jsonGet(@NotNull String url, @Nullable Map<String, String> header, @Nullable Map<String, String> form);

    @NotNull
    Maybe<String> jsonPost(@NotNull String url, @Nullable Map<String, String> header, @Nullable Map<String, String> form);

    @NotNull
    Maybe<PbRespone> pbPost(@NotNull String url, @Nullable Map<String, String> header, @Nullable ByteString body);

    @NotNull
    Maybe<PbRespone> pbPostNoNM(@NotNull String url, @Nullable Map<String, String> header, @Nullable ByteString body);

    @NotNull
    ByteString wrapPbDataReq(@Nullable ByteString data);
}
