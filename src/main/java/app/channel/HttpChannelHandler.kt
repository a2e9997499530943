/*
 * Turns a serialized channel request into an HTTP call and answers with a serialized response.
 * handle parses the protobuf bytes and picks a path by body encoding (JSON or protobuf), and that
 * path picks by HTTP method. Each path fetches the HTTP service from ServiceCenter, subscribes to
 * its result, and passes one byte array to the callback. createSuccessResp builds that array when
 * a call succeeds, and createErrorResp builds it for failures or unsupported combinations.
 */
package app.channel

import com.google.protobuf.ByteString
import app.services.ServiceCenter
import com.zendezo.module.common.channel.IChannelHandler
import com.zendezo.module.common.http.HttpError
import com.zendezo.module.common.http.IHttpService
import com.dc.main.proto.local.PbChannel

class HttpChannelHandler : IChannelHandler {
    override fun handle(arguments: ByteArray, callback: (Any?) -> Unit) {
        val httpReq = PbChannel.PbChannelHttpReq.parseFrom(arguments)
        // The type picks the body encoding; an unknown type gets a code -1 error at once, with no
        // HTTP call made.
        when (httpReq.type) {
            PbChannel.PbChannelHttpType.PbChannelHttpMethod_json -> {
                handleJsonReq(httpReq, callback)
            }
            PbChannel.PbChannelHttpType.PbChannelHttpMethod_pb -> {
                handlePbReq(httpReq, callback)
            }
            else -> {
                callback(createErrorResp(null, httpReq))
            }
        }
    }

    private fun handleJsonReq(
        httpReq: PbChannel.PbChannelHttpReq,
        callback: (Any?) -> Unit
    ) {
        val url = httpReq.url
        val headers = httpReq.headersMap
        // The form map is passed as the parameters for both JSON GET and JSON POST; any raw body
        // in the request goes unused on this path.
        val params: Map<String, String> = httpReq.formMap
        when (httpReq.method) {
            PbChannel.PbChannelHttpMethod.PbChannelHttpMethod_post -> {
                ServiceCenter.getService(IHttpService::class.java)?.jsonPost(url, headers, params)
                    ?.subscribe({
                        // A JSON result is a string with no server timestamp, so 0 is passed and
                        // the text is encoded as UTF-8 into bizbody.
                        val resp = createSuccessResp(0, it?.toByteArray(Charsets.UTF_8))
                        callback(resp)
                    }, {
                        val resp = createErrorResp(it, httpReq)
                        callback(resp)
                    })
            }
            PbChannel.PbChannelHttpMethod.PbChannelHttpMethod_get -> {
                ServiceCenter.getService(IHttpService::class.java)?.jsonGet(url, headers, params)
                    ?.subscribe({
                        val resp = createSuccessResp(0, it?.toByteArray(Charsets.UTF_8))
                        callback(resp)
                    }, {
                        val resp = createErrorResp(it, httpReq)
                        callback(resp)
                    })

            }
            else -> {
                callback(createErrorResp(null, httpReq))
            }
        }
    }

    /**
     * Protobuf requests support only POST, and the raw body bytes are forwarded unchanged.
     */
    private fun handlePbReq(httpReq: PbChannel.PbChannelHttpReq, callback: (Any?) -> Unit) {
        when (httpReq.method) {
            PbChannel.PbChannelHttpMethod.PbChannelHttpMethod_post -> {
                ServiceCenter.getService(IHttpService::class.java)
                    ?.pbPost(httpReq.url, httpReq.headersMap, httpReq.body)
                    ?.subscribe({
                        // The service result carries its own timestamp and payload, and both are
                        // copied into the response.
                        val resp = createSuccessResp(it.timestamp(), it.data())
                        callback(resp)
                    }, {
                        val resp = createErrorResp(it, httpReq)
                        callback(resp)
                    })
            }
            else -> {
                callback(createErrorResp(null, httpReq))
            }
        }
    }

    private fun createSuccessResp(
        timestamp: Long,
        bytes: ByteArray?
    ): ByteArray {

        // A success always has code 200 and message "success"; httpStatus is left unset here,
        // unlike in every error branch.
        return PbChannel.PbChannelHttpResp.newBuilder().run {
            bizbody = ByteString.copyFrom(bytes)
            code = 200
            setTimestamp(timestamp)
            message = "success"
            build().toByteArray()
        }
    }

    private fun createErrorResp(
        throwable: Throwable?,
        httpReq: PbChannel.PbChannelHttpReq?
    ): ByteArray {
        return PbChannel.PbChannelHttpResp.newBuilder().run {
            // HttpError keeps its own business and HTTP codes, any other throwable maps to code
            // -200 with httpStatus -1 (its class name stands in for a missing message), and a null
            // throwable marks an unsupported type or method, giving code -1.
            if (throwable != null && throwable is HttpError) {
                message = throwable.message
                code = throwable.bizCode
                httpStatus = throwable.httpCode
            } else if (throwable != null) {
                message = throwable.message ?: throwable.toString()
                code = -200
                httpStatus = -1
            } else {
                code = -1
                httpStatus = -1
                message = "请求类型不匹配，当前method为${httpReq?.method},url:${httpReq?.url}"
            }
            build().toByteArray()
        }
    }
}
