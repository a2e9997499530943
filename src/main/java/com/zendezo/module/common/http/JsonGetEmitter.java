package com.zendezo.module.common.http;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import app.network.HttpClientFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Does a blocking GET when subscribed and emits the body text or an error. HttpService.jsonGet
 * subscribes it on the io scheduler.
 */
public final class JsonGetEmitter implements MaybeOnSubscribe<String> {
    public final Map header;
    public final Map form;
    public final String url;

    @Override
    public final void subscribe(MaybeEmitter<String> it) throws IOException {

        // Each subscription builds its own client instead of sharing HttpService.client.
        OkHttpClient client = HttpClientFactory.instance.createClient(false);

        // form entries go into the query string of the parsed url
        HttpUrl parsedUrl = HttpUrl.Companion.parse(url);
        HttpUrl.Builder urlBuilder = parsedUrl != null ? parsedUrl.newBuilder() : null;

        // Keys and values are cast to String, so a non-String entry throws ClassCastException.
        if (form != null) {
            Iterable entrySet = form.entrySet();
            if (entrySet != null) {
                Iterator iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();

                    if (urlBuilder != null) {
                        urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                }

            }
        }

        Request.Builder requestBuilder = (new Request.Builder()).get();

        // A url that does not parse is handed on as text, so Request.Builder names what is wrong.
        Request.Builder builder = urlBuilder != null ? requestBuilder.url(urlBuilder.build()) : requestBuilder.url(url);

        if (header != null) {
            Iterable entrySet = header.entrySet();
            if (entrySet != null) {
                Iterator iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();

                    builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }

        Response response = client.newCall(builder.build()).execute();
        // Both a 2xx status and the exact reason phrase "OK", or none as over HTTP/2, are required.
        // A 201 "Created" goes to onError, and so do the fallback interceptor's replies, which carry
        // their error as the phrase.
        if (response.isSuccessful() && (Intrinsics.areEqual("OK", response.message()) || response.message().isEmpty())) {
            if (response.body() != null) {
                ResponseBody body = response.body();
                it.onSuccess(body.string());
                return;
            }
        }

        // The error carries only the reason phrase; the response body is not read, and the response
        // is closed.
        response.close();
        it.onError(new Throwable(response.message()));
    }

    /**
     * The order is url, form, header, unlike jsonGet's url, header, form.
     */
    public JsonGetEmitter(String url, Map form, Map header) {
        this.url = url;
        this.form = form;
        this.header = header;
    }
}
