/*
 * Exercises the fallback interceptor in the client from HttpClientFactory against a MockWebServer.
 * When offline, when the connection fails, or when the server answers some error statuses, the
 * call still returns HTTP 200, and the body carries a code and a message. That body is JSON for a
 * DataResult unless the request or the response declares protobuf, in which case it is a
 * PbHttpBizResp. The json and pb helpers decode either form into "code message".
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dc.main.proto.PbCommon.PbHttpBizResp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkFallbackInterceptorTest {
    private static final String PB = "application/x-protobuf";
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = HttpClientFactory.instance.createClient(true);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void offlineGivesCode400InTheRequestsFormat() throws Exception {
        // With no active network the interceptor answers without contacting the server, which the
        // zero request count confirms. Both formats carry 400 and the localized network_error
        // text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String offline = app.getString(base.R.string.network_error);
        assertEquals("400 " + offline, json(call(null)));
        assertEquals("400 " + offline, pb(call(PB)));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aFailingChainGivesCode400() throws Exception {
        // With the server shut down the connection fails, and the failure becomes the same 400
        // answer instead of an exception.
        server.shutdown();
        assertEquals("400 " + app.getString(base.R.string.network_error), json(call(null)));
    }

    @Test
    public void otherStatusesBecomeCodesInTheRequestsOrResponsesFormat() throws Exception {
        // Statuses 503, 502 and 404 are replaced by "Network error (N)". The format follows the
        // response's Content-Type in the first case and the request's in the third, and is JSON
        // otherwise. The 400 answer is passed through with its own status and body, which is why
        // it is read directly rather than through a helper.
        server.enqueue(new MockResponse().setResponseCode(503).setHeader("Content-Type", PB));
        server.enqueue(new MockResponse().setResponseCode(502));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(400).setBody("as sent"));
        assertEquals("503 Network error (503)", pb(call(null)));
        assertEquals("502 Network error (502)", json(call(null)));
        assertEquals("404 Network error (404)", pb(call(PB)));
        Response passed = call(null);
        assertEquals("400 as sent", passed.code() + " " + passed.body().string());
    }

    @Test
    public void aReplacedResponseGivesItsConnectionBack() throws Exception {
        OkHttpClient plain = HttpClientFactory.instance.createClient(false);
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        server.enqueue(new MockResponse().setBody("ok"));
        // The 500 response is closed without being read. The client here comes from
        // createClient(false).
        plain.newCall(new Request.Builder().url(server.url("/x")).build()).execute().close();
        assertEquals("ok", plain.newCall(new Request.Builder().url(server.url("/y")).build()).execute().body().string());
        server.takeRequest();
        // Sequence number 1 means /y was the second request on the same connection as /x. That can
        // only happen if the replaced 500 response released its connection back to the pool. The
        // first takeRequest just discards /x.
        assertEquals(1, server.takeRequest().getSequenceNumber());
    }

    /**
     * The Content-Type header is added only when one is given, so null leaves the format to the
     * response.
     */
    private Response call(String contentType) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url("/x"));
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        return client.newCall(request.build()).execute();
    }

    /**
     * Both helpers first require status 200, because a fallback answer arrives as a success
     * response with the outcome in the body's code.
     */
    private static String json(Response response) throws Exception {
        assertEquals(200, response.code());
        DataResult<?> result = new Gson().fromJson(response.body().string(), DataResult.class);
        return result.getCode() + " " + result.getMessage();
    }

    private static String pb(Response response) throws Exception {
        assertEquals(200, response.code());
        PbHttpBizResp result = PbHttpBizResp.parseFrom(response.body().bytes());
        return result.getCode() + " " + result.getMessage();
    }
}
