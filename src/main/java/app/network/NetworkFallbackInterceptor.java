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

import h9.f_2;

import java.io.IOException;

import uj.a0_2;
import uj.e0_2;
import uj.f0_2;
import uj.w_2;
import uj.x_2;

/**
 * 拦截http请求，判断网络异常提示
 */
public class NetworkFallbackInterceptor implements w_2 {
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

    /**
     * Builds an HTTP 200 reply whose JSON body carries the error code and message, with time 0.
     */
    private e0_2 buildJsonResponse(w_2.a chain, String errorMessage, int errorCode) {
        DataResult dataResult = new DataResult<>(null, errorCode, errorMessage, 0L);
        return new e0_2.a()
                .a(chain.T())
                .a(a0_2.HTTP_1_1)
                .a(200)
                .a(errorMessage)
                .a("Content-Type", "application/json;charset=UTF-8")
                .a(f0_2.create(x_2.b("application/json"), new f_2().a(dataResult)))
                .a();
    }

    /**
     * Protobuf counterpart of the JSON reply, also sent with status 200 and the message as reason
     * phrase.
     */
    private e0_2 buildProtobufResponse(w_2.a chain, String errorMessage, int errorCode) {
        PbCommon.PbHttpBizResp bizResp = PbCommon.PbHttpBizResp.newBuilder()
                .setCode(errorCode)
                .setMessage(errorMessage)
                .build();

        return new e0_2.a()
                .a(chain.T())
                .a(a0_2.HTTP_1_1)
                .a(200)
                .a(errorMessage)
                .a("Content-Type", "application/x-protobuf;charset=UTF-8")
                .a(f0_2.create(x_2.b("application/x-protobuf"), bizResp.toByteArray()))
                .a();
    }

    @Override
    @bl.d_2
    public e0_2 intercept(@NonNull w_2.a chain) throws IOException {
        // Exceptions from the chain or the connectivity check get the same 400 reply as being
        // offline.
        try {
            if (isNetworkAvailable()) {
                e0_2 response = chain.a(chain.T());
                // A 400 passes through untouched, like a 200. Any other status is replaced by a
                // 200 reply that carries that status as its error code.
                if (response.K() == 200 || response.K() == 400) {
                    return response;
                }
                String netErr = AppContextHolder.INSTANCE.getContext().getString(R.string.net_err, String.valueOf(response.K()));
                return buildErrorResponseForRequest(response, chain, netErr, response.K());
            }
            // When offline, the request never reaches the chain and gets error code 400.
            return buildErrorResponse(chain, AppContextHolder.INSTANCE.getContext().getString(R.string.network_error), 400);
        } catch (Exception e) {
            // 非业务code原因的异常处理
            return buildErrorResponse(chain, AppContextHolder.INSTANCE.getContext().getString(R.string.network_error), 400);
        }
    }

    private e0_2 buildErrorResponse(w_2.a chain, String errorMessage, int errorCode) {
        // Only the request's Content-Type picks the format here, because no response exists.
        String contentType = chain.T().a("Content-Type");
        if (contentType != null && !TextUtils.isEmpty(contentType) && contentType.contains("protobuf")) {
            return buildProtobufResponse(chain, errorMessage, errorCode);
        }
        return buildJsonResponse(chain, errorMessage, errorCode);
    }

    private e0_2 buildErrorResponseForRequest(e0_2 response, w_2.a chain, String errorMessage, int errorCode) {
        String requestContentType = chain.T().a("Content-Type");
        String responseContentType = response.b("Content-Type");

        // Protobuf is chosen if either the request or the response Content-Type mentions it;
        // otherwise JSON.
        if ((requestContentType != null && !TextUtils.isEmpty(requestContentType) && requestContentType.contains("protobuf"))
                || (responseContentType != null && !TextUtils.isEmpty(responseContentType) && responseContentType.contains("protobuf"))) {
            return buildProtobufResponse(chain, errorMessage, errorCode);
        }
        return buildJsonResponse(chain, errorMessage, errorCode);
    }
}
