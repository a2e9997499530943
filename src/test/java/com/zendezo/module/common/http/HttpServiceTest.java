/*
 * Tests the HTTP service from ServiceCenter against a local MockWebServer. Setup fixes everything
 * the service reads from the device: version name 1.2 and the stored uid, room id, call number and
 * ticket, so the protobuf envelope can be checked field by field. The JSON calls are checked for
 * how forms and headers go out and how non-OK replies fail. The protobuf calls are checked for the
 * envelope, its signature, the unwrapped reply and the error codes. Every call returns an RxJava
 * Maybe read with blockingGet.
 */
package com.zendezo.module.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.dc.main.proto.PbCommon.PbHttpBizReq;
import com.dc.main.proto.PbCommon.PbHttpBizResp;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.PrefKeys;
import app.services.ServiceCenter;
import app.sign.ApiSigner;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import prefs.SharedPreferenceUtils;
import sign.SignConfigHolder;
import util.ChannelUtil;

@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> header = Collections.singletonMap("X-Token", "t1");
    private final ByteString ping = ByteString.copyFromUtf8("ping");
    private Application app;
    private IHttpService http;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Main-thread work runs on the calling thread through trampoline, so blockingGet finishes
        // without a looper. tearDown resets the plugins so later tests get the default.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // This version name is what the envelope carries as appVersion, 1.2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2";
        // commit writes synchronously, so the values are stored before the service reads them.
        app.getSharedPreferences(SharedPreferenceUtils.NAME, Context.MODE_PRIVATE).edit()
                .putLong(PrefKeys.KEY_CURRENT_UID, 7L).putLong(PrefKeys.KEY_CURRENT_ROOM_ID, 9L)
                .putLong(PrefKeys.KEY_CURRENT_CALL_NUMBER, 3L).putString(PrefKeys.KEY_USER_TICKET, "tk").commit();
        http = ServiceCenter.getService(IHttpService.class);
        server.start();
        // The server gets a new port in each test, and every call goes to its /api path.
        url = server.url("/api").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
    }

    @Test
    public void jsonGetSendsTheFormAsQueryAndTheHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        assertEquals("{\"a\":1}", http.jsonGet(url, header, Collections.singletonMap("q", "a b")).blockingGet());
        RecordedRequest request = server.takeRequest();
        // The space in the form value goes into the query as %20.
        assertEquals("GET /api?q=a%20b HTTP/1.1", request.getRequestLine());
        assertEquals("t1", request.getHeader("X-Token"));
    }

    @Test
    public void jsonPostSendsAUrlEncodedForm() throws Exception {
        server.enqueue(new MockResponse().setBody("done"));
        assertEquals("done", http.jsonPost(url, header, Collections.singletonMap("name", "a&b")).blockingGet());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The ampersand is encoded as %26, so the value cannot split into a second form field.
        assertEquals("name=a%26b", request.getBody().readUtf8());
        assertEquals("t1", request.getHeader("X-Token"));
    }

    @Test
    public void jsonRepliesOtherThanOkFailWithTheReason() {
        // A 200 whose reason phrase is Fine still fails, with the phrase as the message. A 500
        // fails with the network error text that includes the code.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 200 Fine"));
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("Fine", failure(http.jsonGet(url, null, null)).getMessage());
        assertEquals("Network error (500)", failure(http.jsonPost(url, null, null)).getMessage());
    }

    @Test
    public void repliesWithNoReasonPhraseAsOverHttp2Succeed() throws Exception {
        // With an empty reason phrase, as HTTP/2 gives, a 200 is accepted by all three call kinds.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 200").setBody("got"));
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 200").setBody("posted"));
        server.enqueue(reply(PbHttpBizResp.newBuilder().setCode(200).setData(ping)).setStatus("HTTP/1.1 200"));
        assertEquals("got", http.jsonGet(url, null, null).blockingGet());
        assertEquals("posted", http.jsonPost(url, null, null).blockingGet());
        assertEquals("ping", new String(http.pbPost(url, null, ping).blockingGet().data(), "UTF-8"));
    }

    @Test
    public void pbPostSendsTheEnvelopeSignedInTheRangeAndAnswersTheData() throws Exception {
        // An envelope code of 200 makes the call answer the envelope's timestamp and data.
        server.enqueue(reply(PbHttpBizResp.newBuilder().setCode(200).setTimestamp(42L).setData(ByteString.copyFromUtf8("pong"))));
        PbRespone response = http.pbPost(url, header, ping).blockingGet();
        assertEquals(42L, response.timestamp());
        assertEquals("pong", new String(response.data(), "UTF-8"));

        RecordedRequest request = server.takeRequest();
        assertEquals("t1", request.getHeader("X-Token"));
        PbHttpBizReq req = PbHttpBizReq.parseFrom(request.getBody().readByteArray());
        // Field order in the joined string: os, channel, app name, version, ticket, then uid 7,
        // room 9 and call number 3 from the prefs, then the payload.
        assertEquals("Android|" + ChannelUtil.getChannel(app, "official") + "|com.zendezo.module|1.2|tk|7|9|3|ping",
                String.join("|", req.getOs(), req.getChannel(), req.getAppName(), req.getAppVersion(), req.getTicket(),
                        "" + req.getUid(), "" + req.getRoomId(), "" + req.getCallNumber(), req.getData().toStringUtf8()));
        // The timestamp is taken at send time, so only its sign is checked.
        assertTrue(req.getTimestamp() > 0);
        SignConfigHolder.SignConfig range = SignConfigHolder.INSTANCE.getConfig();
        // The sign is digestRange over the signed fields, between the indexN and indexM that
        // SignConfigHolder holds.
        assertEquals(ApiSigner.INSTANCE.digestRange(signed(req), range.getIndexN(), range.getIndexM()), req.getSign());
    }

    @Test
    public void pbPostNoNMSignsWithTheKeyAndFailsOnABusinessCode() throws Exception {
        // HTTP succeeds but the envelope code is 500, so the error carries http 200, biz 500 and
        // the envelope's message.
        server.enqueue(reply(PbHttpBizResp.newBuilder().setCode(500).setMessage("busy")));
        HttpError error = (HttpError) failure(http.pbPostNoNM(url, null, ping));
        assertEquals("200 500 busy", error.getHttpCode() + " " + error.getBizCode() + " " + error.getMessage());
        PbHttpBizReq req = PbHttpBizReq.parseFrom(server.takeRequest().getBody().readByteArray());
        // This variant signs with signRange and a range of 0 to 0, not with digestRange over the
        // configured range.
        assertEquals(ApiSigner.INSTANCE.signRange(signed(req), 0, 0), req.getSign());
    }

    @Test
    public void transportFailuresGiveBusinessCodeMinusOne() throws Exception {
        // A non-200 status gives business code -1, with the reason phrase as the message.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 400 Bad Request"));
        HttpError error = (HttpError) failure(http.pbPost(url, null, ping));
        assertEquals("400 -1 Bad Request", error.getHttpCode() + " " + error.getBizCode() + " " + error.getMessage());
        // With the server shut down the connection fails. The error then reports http 200,
        // business code -1 and the network message.
        server.shutdown();
        error = (HttpError) failure(http.pbPost(url, null, ping));
        assertEquals("200 -1 Network unavailable, please check your connection",
                error.getHttpCode() + " " + error.getBizCode() + " " + error.getMessage());
    }

    @Test
    public void wrapPbDataReqAnswersTheSignedEnvelopeWithoutSending() throws Exception {
        // Builds the same signed envelope and returns its bytes, and the request count of 0 shows
        // nothing was sent.
        PbHttpBizReq req = PbHttpBizReq.parseFrom(http.wrapPbDataReq(ping));
        assertEquals("ping", req.getData().toStringUtf8());
        SignConfigHolder.SignConfig range = SignConfigHolder.INSTANCE.getConfig();
        assertEquals(ApiSigner.INSTANCE.digestRange(signed(req), range.getIndexN(), range.getIndexM()), req.getSign());
        assertEquals(0, server.getRequestCount());
    }

    private static MockResponse reply(PbHttpBizResp.Builder resp) {
        // The body is the raw protobuf bytes of the reply envelope.
        return new MockResponse().setBody(new Buffer().write(resp.build().toByteArray()));
    }

    /**
     * blockingGet throws RuntimeException; the cause is unwrapped when present. Success or an
     * empty completion is an AssertionError.
     */
    private static Throwable failure(Maybe<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("no error");
    }

    /** The fields the server signs, as it reads them from the envelope. */
    private static Map<String, String> signed(PbHttpBizReq req) {
        // The keys must match the server's spelling, for example netWorkStatus. Numbers become
        // decimal strings.
        Map<String, String> m = new HashMap<>();
        m.put("os", req.getOs());
        m.put("osVersion", req.getOsVersion());
        m.put("netWorkStatus", req.getNetWorkStatus());
        m.put("machine", req.getMachine());
        m.put("deviceId", req.getDeviceId());
        m.put("appVersion", req.getAppVersion());
        m.put("appName", req.getAppName());
        m.put("ticket", req.getTicket());
        m.put("channel", req.getChannel());
        m.put("uid", "" + req.getUid());
        m.put("roomId", "" + req.getRoomId());
        m.put("timestamp", "" + req.getTimestamp());
        m.put("uuid", req.getUuid());
        m.put("callNumber", "" + req.getCallNumber());
        // The payload is signed as Base64 with NO_WRAP, so no line breaks enter the signed text.
        m.put("data", Base64.encodeToString(req.getData().toByteArray(), Base64.NO_WRAP));
        return m;
    }
}
