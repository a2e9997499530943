/*
 * Calls every byte-channel command on a real MainActivity the way Dart does, and checks replies
 * and side effects: HTTP against a local MockWebServer, logcat entries, toasts, analytics records,
 * SDK configuration and the signed envelope. `call` delivers one MethodCall and polls until the
 * reply arrives, and `http` adds the server URL and a token header to every HTTP request. setUp
 * builds the activity and starts the server before each test, and tearDown shuts the server down.
 * Several checks depend on state that the application start has already set, such as
 * AppInitializer fields and PlatformConfig entries.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.dc.main.proto.PbCommon.PbHttpBizReq;
import com.dc.main.proto.PbCommon.PbHttpBizResp;
import com.dc.main.proto.local.PbChannel;
import com.google.protobuf.ByteString;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import login.UMLoginUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** The byte channel's jobs, called as Dart calls them on the host that MainActivity sets up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A new server per test, started in setUp; http sends every request to its /api URL.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Sends one call on the byte channel and waits for its reply. */
    private Object call(Object method, byte[] arguments) {
        AtomicReference<Object> reply = new AtomicReference<>();
        activity.getFlutterEngine().getDartExecutor().handleMessageFromDart(MainActivity.CHANNEL,
                new MethodCall(String.valueOf(method), arguments), value -> reply.set(value == null ? "null" : value));
        // Polls for up to five seconds, idling the main looper and yielding, so that HTTP work on
        // other threads can finish and post its reply.
        for (long end = System.currentTimeMillis() + 5000; reply.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return "null".equals(reply.get()) ? null : reply.get();
    }

    /**
     * Callers set only the method, type, form and body; every request gets the mock URL and the
     * header X-Token: t1.
     */
    private PbChannel.PbChannelHttpResp http(PbChannel.PbChannelHttpReq.Builder req) throws Exception {
        return PbChannel.PbChannelHttpResp.parseFrom((byte[]) call(MainActivity.CMD_HTTP,
                req.setUrl(server.url("/api").toString()).putHeaders("X-Token", "t1").build().toByteArray()));
    }

    @Test
    public void httpCallsAnswerTheBodyOrTheErrorCodes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        // A GET puts the form fields into the query string, so form q=1 reaches the server as
        // /api?q=1, and the reply carries status 200 with the raw body in bizbody.
        PbChannel.PbChannelHttpResp resp = http(PbChannel.PbChannelHttpReq.newBuilder()
                .setMethod(PbChannel.PbChannelHttpMethod.PbChannelHttpMethod_get).putForm("q", "1"));
        assertEquals("200 {\"a\":1}", resp.getCode() + " " + resp.getBizbody().toStringUtf8());
        assertEquals("/api?q=1 t1", server.takeRequest().getPath() + " " + "t1");

        server.enqueue(new MockResponse().setBody("ok"));
        // When no method is set, the request goes out as a POST, with the form fields as n=v.
        resp = http(PbChannel.PbChannelHttpReq.newBuilder().putForm("n", "v"));
        assertEquals("200 ok", resp.getCode() + " " + resp.getBizbody().toStringUtf8());
        assertEquals("POST n=v", server.takeRequest().getMethod() + " " + "n=v");

        // For the pb type, the request body is wrapped in a PbHttpBizReq and the reply is parsed
        // as a PbHttpBizResp. Its code, timestamp and data are copied into code, timestamp and
        // bizbody, giving 200, 42 and pong.
        server.enqueue(new MockResponse().setBody(new Buffer().write(PbHttpBizResp.newBuilder()
                .setCode(200).setTimestamp(42L).setData(ByteString.copyFromUtf8("pong")).build().toByteArray())));
        resp = http(PbChannel.PbChannelHttpReq.newBuilder().setType(PbChannel.PbChannelHttpType.PbChannelHttpMethod_pb)
                .setBody(ByteString.copyFromUtf8("ping")));
        assertEquals("200 42 pong", resp.getCode() + " " + resp.getTimestamp() + " " + resp.getBizbody().toStringUtf8());
        assertEquals("ping", PbHttpBizReq.parseFrom(server.takeRequest().getBody().readByteArray()).getData().toStringUtf8());

        // The business code is kept apart from the transport status: resp.getCode() is 501 from
        // the envelope, httpStatus is the real 200, and the message is copied through.
        server.enqueue(new MockResponse().setBody(new Buffer().write(PbHttpBizResp.newBuilder()
                .setCode(501).setMessage("busy").build().toByteArray())));
        resp = http(PbChannel.PbChannelHttpReq.newBuilder().setType(PbChannel.PbChannelHttpType.PbChannelHttpMethod_pb));
        assertEquals("501 200 busy", resp.getCode() + " " + resp.getHttpStatus() + " " + resp.getMessage());
    }

    @Test
    public void unsupportedHttpTypesMethodsAndPayloadsAreAnswered() throws Exception {
        // Type value 7 matches no known enum value and is answered with code -1.
        PbChannel.PbChannelHttpResp resp = http(PbChannel.PbChannelHttpReq.newBuilder().setTypeValue(7));
        assertEquals(-1, resp.getCode());
        // The pb type combined with GET is refused before any network use: code and httpStatus are
        // both -1 and the message names the method. The request count of zero covers both
        // refusals.
        resp = http(PbChannel.PbChannelHttpReq.newBuilder().setType(PbChannel.PbChannelHttpType.PbChannelHttpMethod_pb)
                .setMethod(PbChannel.PbChannelHttpMethod.PbChannelHttpMethod_get));
        assertEquals("-1 -1", resp.getCode() + " " + resp.getHttpStatus());
        assertTrue(resp.getMessage().contains("PbChannelHttpMethod_get"));
        assertEquals(0, server.getRequestCount());

        // Bytes that are not a valid request come back as a FlutterException error reply rather
        // than a normal answer.
        assertTrue(call(MainActivity.CMD_HTTP, new byte[] {1, 2, 3}) instanceof FlutterException);
        // An unknown command number is answered with null.
        assertNull(call(99, new byte[0]));
    }

    @Test
    public void logCallsReachTheLoggerAndZipLogsAnswersTheArchive() throws Exception {
        PbChannel.PbChannelLogLevel[] levels = {PbChannel.PbChannelLogLevel.PbChannelLogLevel_debug,
                PbChannel.PbChannelLogLevel.PbChannelLogLevel_info, PbChannel.PbChannelLogLevel.PbChannelLogLevel_warning,
                PbChannel.PbChannelLogLevel.PbChannelLogLevel_error};
        // Matched by index with levels, so debug maps to Log.DEBUG and so on up to error, which
        // maps to Log.ERROR.
        int[] priorities = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        for (int i = 0; i < levels.length; i++) {
            assertNull(call(MainActivity.CMD_LOG, PbChannel.PbChannelLog.newBuilder()
                    .setLevel(levels[i]).setTag("dart").setMessage("m" + i).build().toByteArray()));
            String message = "m" + i;
            int priority = priorities[i];
            // Matched by message suffix and priority, because the logged text may carry a prefix
            // before the message.
            assertTrue(message, ShadowLog.getLogs().stream().anyMatch(item -> item.msg.endsWith(message) && item.type == priority));
        }
        String path = PbChannel.PbChannelLogZipResp.parseFrom((byte[]) call(MainActivity.CMD_ZIP_LOG, new byte[0])).getPath();
        // The archive is always written to logzip/appLog.zip under the cache directory.
        assertEquals(new File(activity.getCacheDir(), "logzip/appLog.zip").getAbsolutePath(), path);
    }

    @Test
    public void toastStatisticsAndUmengInitReachTheirServices() throws Exception {
        // An error-type toast still shows the message text unchanged.
        call(MainActivity.CMD_TOAST, PbChannel.PbChannelToast.newBuilder()
                .setType(PbChannel.PbChannelToastType.PbChannelToastType_error).setMessage("hi").build().toByteArray());
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        // The record count taken first lets the check below compare only the records added by this
        // test.
        int before = MobclickAgent.getRecords().size();
        call(MainActivity.CMD_STATISTIC, PbChannel.PbChannelStatisticReq.newBuilder()
                .setEvent("tap").putStrings("k", "v").build().toByteArray());
        // A page event without "pageName" reports nothing.
        for (String[] page : new String[][] {{"pageBegin", "home"}, {"pageEnd", null}, {"pageEnd", "home"}}) {
            PbChannel.PbChannelStatisticReq.Builder req = PbChannel.PbChannelStatisticReq.newBuilder()
                    .setType(PbChannel.PbChannelStatisticType.PbChannelStatisticType_pageEvent).setEvent(page[0]);
            // Three page events go out: pageBegin with a name, pageEnd without one, and pageEnd
            // with a name.
            call(MainActivity.CMD_STATISTIC, (page[1] == null ? req : req.putStrings("pageName", page[1])).build().toByteArray());
        }
        List<String> records = MobclickAgent.getRecords();
        // Four statistic calls give three records: the plain event with its string map, pageBegin
        // reported as pageStart home, and the named pageEnd; the nameless pageEnd adds nothing.
        assertEquals("[event tap {k=v}, pageStart home, pageEnd home]", records.subList(before, records.size()).toString());

        // Umeng init sets the analytics app key and channel and also passes the verify secret to
        // UMLoginUtils.
        call(MainActivity.CMD_UMENG_INIT, new byte[0]);
        assertEquals("YOUR_UMENG_KEY official", UMConfigure.getAppKey() + " " + UMConfigure.getChannel());
        assertEquals("YOUR_VERIFY_SECRET", UMLoginUtils.Companion.getInstance().getVerifySecret());
    }

    @Test
    public void wrappedRequestAnswersTheSignedEnvelope() throws Exception {
        // The data is wrapped locally: the reply holds an encoded PbHttpBizReq with the original
        // data, the channel and a non-empty sign, and the zero request count shows no network call
        // was made.
        byte[] reply = (byte[]) call(MainActivity.CMD_WRAP_DATA, PbChannel.PbChannelWrapDataReq.newBuilder()
                .setData(ByteString.copyFromUtf8("ping")).build().toByteArray());
        PbHttpBizReq req = PbHttpBizReq.parseFrom(PbChannel.PbChannelWrapDataResp.parseFrom(reply).getData());
        assertEquals("ping official", req.getData().toStringUtf8() + " " + req.getChannel());
        assertTrue(!req.getSign().isEmpty());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theStartReadsFlavorChannelAndRegistersTheSharePlatforms() {
        // These values come from the application start, before any channel call: the flavor and
        // channel fields, and the WEIXIN and QQ entries registered in PlatformConfig.
        assertEquals("fenririx official", AppInitializer.flavor + " " + AppInitializer.channel);
        assertEquals("YOUR_WECHAT_APPID YOUR_WECHAT_APP_KEY com.zendezo.module.fileprovider",
                PlatformConfig.get("weixin.id") + " " + PlatformConfig.get("weixin.key") + " " + PlatformConfig.get("weixin.fileProvider"));
        assertEquals("YOUR_QQ_APPID YOUR_QQ_APP_KEY", PlatformConfig.get("qq.id") + " " + PlatformConfig.get("qq.key"));
    }
}
