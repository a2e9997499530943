/*
 * Wraps each request so that callers always get an HTTP 200 reply whose body carries a business
 * code. Real 200 and 400 responses pass through untouched. No connectivity, a thrown exception or
 * any other status is turned into a built error body. The body is a protobuf PbHttpBizResp when
 * the Content-Type says protobuf, otherwise JSON from a DataResult. Messages come from string
 * resources through the shared application context.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dc.main.proto.PbCommon;

import base.R;

import app.core.AppContextHolder;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

/**
 * 拦截http请求，判断网络异常提示
 */
public class NetworkFallbackInterceptor implements Interceptor {
    @SuppressLint("MissingPermission")
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.INSTANCE.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        } else {
            NetworkInfo network = cm.getActiveNetworkInfo();
            return network != null && network.isAvailable() && network.isConnectedOrConnecting();
        }
    }

    private Response buildJsonResponse(Interceptor.Chain chain, String errorMessage, int errorCode) {
        // Gson skips the transient fields and, by default, null fields. The body is therefore
        // code, message and a time of 0, e.g. {"code":502,"message":"…","time":0}.
        DataResult dataResult = new DataResult<>(null, errorCode, errorMessage, 0L);
        // Status 200 makes callers parse the body rather than treat the call as a transport
        // failure, so the error lives only in the body's code.
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message(errorMessage)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .body(ResponseBody.create(MediaType.parse("application/json"), new Gson().toJson(dataResult)))
                .build();
    }

    private Response buildProtobufResponse(Interceptor.Chain chain, String errorMessage, int errorCode) {
        PbCommon.PbHttpBizResp bizResp = PbCommon.PbHttpBizResp.newBuilder()
                .setCode(errorCode)
                .setMessage(errorMessage)
                .build();

        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message(errorMessage)
                .addHeader("Content-Type", "application/x-protobuf;charset=UTF-8")
                .body(ResponseBody.create(MediaType.parse("application/x-protobuf"), bizResp.toByteArray()))
                .build();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // Any exception, including an IOException from proceed, gives the same 400 network_error
        // body instead of being rethrown.
        try {
            if (isNetworkAvailable()) {
                Response response = chain.proceed(chain.request());
                // A 400 passes through untouched, like a 200. Any other status is replaced by a
                // 200 reply that carries that status as its error code; the replaced response is
                // closed, so its connection goes back to the pool.
                if (response.code() == 200 || response.code() == 400) {
                    return response;
                }
                response.close();
                // The status is inserted as text into the net_err resource; a 503 gives that
                // message containing "503" and error code 503.
                String netErr = AppContextHolder.INSTANCE.getContext().getString(R.string.net_err, String.valueOf(response.code()));
                return buildErrorResponseForRequest(response, chain, netErr, response.code());
            }
            // Offline requests never reach the network and get error code 400 at once.
            return buildErrorResponse(chain, AppContextHolder.INSTANCE.getContext().getString(R.string.network_error), 400);
        } catch (Exception e) {
            // 非业务code原因的异常处理
            return buildErrorResponse(chain, AppContextHolder.INSTANCE.getContext().getString(R.string.network_error), 400);
        }
    }

    private Response buildErrorResponse(Interceptor.Chain chain, String errorMessage, int errorCode) {
        // Only the request header can decide here, because the offline and exception paths have no
        // response.
        String contentType = chain.request().header("Content-Type");
        if (contentType != null && !TextUtils.isEmpty(contentType) && contentType.contains("protobuf")) {
            return buildProtobufResponse(chain, errorMessage, errorCode);
        }
        return buildJsonResponse(chain, errorMessage, errorCode);
    }

    private Response buildErrorResponseForRequest(Response response, Interceptor.Chain chain, String errorMessage, int errorCode) {
        String requestContentType = chain.request().header("Content-Type");
        String responseContentType = response.header("Content-Type");

        // Either side naming protobuf is enough. A JSON request answered by a protobuf 502 gets a
        // protobuf error body.
        if ((requestContentType != null && !TextUtils.isEmpty(requestContentType) && requestContentType.contains("protobuf"))
                || (responseContentType != null && !TextUtils.isEmpty(responseContentType) && responseContentType.contains("protobuf"))) {
            return buildProtobufResponse(chain, errorMessage, errorCode);
        }
        return buildJsonResponse(chain, errorMessage, errorCode);
    }
}
