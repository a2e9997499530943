/*
 * Sends one call per command handler on the byte channel of a fully set-up MainActivity engine and
 * prints each reply, decoded when a reply parser is given. `run` builds the activity and stores
 * its DartExecutor in `dart`, then calls `send` for each command in turn, so `send` only works
 * after that assignment. Nothing is asserted; the printed lines are the result. A handler that
 * never answers prints null after the wait runs out.
 */
package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dc.main.proto.local.PbChannel;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

/**
 * The README's example: starts the app in its host as the Flutter host does (the Application, then
 * MainActivity and its engine), sends on the byte channel what Dart would send, one call per
 * handler, and prints each reply decoded. Run: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Assigned at the start of run; send dereferences it, so it must not be called earlier.
     */
    private DartExecutor dart;

    private void send(String name, int cmd, byte[] arguments, Parser<?> replyParser) throws InvalidProtocolBufferException {
        // A one-element array lets the reply lambda store the value, because the lambda cannot
        // assign a local variable.
        Object[] reply = new Object[1];
        dart.handleMessageFromDart(MainActivity.CHANNEL, new MethodCall(String.valueOf(cmd), arguments), value -> reply[0] = value);
        // Polls for up to five seconds, idling the main looper on each pass, so replies posted
        // back from other threads get through. A null reply cannot be told apart from no reply
        // here, so handlers that answer null (log, toast, statistic) each wait the full five
        // seconds.
        for (long end = System.currentTimeMillis() + 5000; reply[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only byte-array replies that have a parser are decoded; null, error objects and other
        // values print as they are.
        Object decoded = reply[0] instanceof byte[] && replyParser != null ? replyParser.parseFrom((byte[]) reply[0]) : reply[0];
        System.out.println("== " + name + " -> " + decoded);
    }

    @Test
    public void run() throws Exception {
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        // The label expects nothing listening on localhost port 9, so the printed reply shows how
        // a failed connection is answered.
        send("http (json get, nothing listening)", MainActivity.CMD_HTTP, PbChannel.PbChannelHttpReq.newBuilder()
                .setMethod(PbChannel.PbChannelHttpMethod.PbChannelHttpMethod_get).setUrl("http://localhost:9/").build().toByteArray(),
                PbChannel.PbChannelHttpResp.parser());
        send("log", MainActivity.CMD_LOG, PbChannel.PbChannelLog.newBuilder()
                .setLevel(PbChannel.PbChannelLogLevel.PbChannelLogLevel_info).setTag("dart").setMessage("hello").build().toByteArray(), null);
        // Zip-log takes no request fields, so an empty array is sent as its arguments.
        send("zip logs", MainActivity.CMD_ZIP_LOG, new byte[0], PbChannel.PbChannelLogZipResp.parser());
        send("toast", MainActivity.CMD_TOAST, PbChannel.PbChannelToast.newBuilder().setMessage("hello").build().toByteArray(), null);
        send("statistic", MainActivity.CMD_STATISTIC, PbChannel.PbChannelStatisticReq.newBuilder()
                .setEvent("open").build().toByteArray(), null);
        send("umeng init", MainActivity.CMD_UMENG_INIT, new byte[0], null);
        send("wrap data", MainActivity.CMD_WRAP_DATA, PbChannel.PbChannelWrapDataReq.newBuilder()
                .setData(ByteString.copyFromUtf8("data")).build().toByteArray(), PbChannel.PbChannelWrapDataResp.parser());
        send("permission check (push)", MainActivity.CMD_PERMISSION, PbChannel.PbChannelPermissionReq.newBuilder()
                .setOptType(PbChannel.PbChannelPermissionOptType.PbChannelPermissionOptType_check)
                .addItems(PbChannel.PbChannelPermissionItem.newBuilder().setType(PbChannel.PbChannelPermissionType.PbChannelPermissionType_push))
                .build().toByteArray(), PbChannel.PbChannelPermissionResp.parser());
        // No share type is set, so the request carries the enum's default value.
        send("share (no WeChat installed)", MainActivity.CMD_SHARE, PbChannel.PbChannelShareReq.newBuilder()
                .setUrl("https://example.com").setTitle("title").build().toByteArray(), null);
        send("WeChat login (no WeChat installed)", MainActivity.CMD_THIRD_PART_LOGIN, PbChannel.PbChannelThirdPartLoginReq.newBuilder()
                .setType(PbChannel.PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_wechat).build().toByteArray(),
                PbChannel.PbChannelThirdPartLoginResp.parser());
        // A reply parser is given here because this handler answers with an encoded response
        // rather than null.
        send("real-person verification (no camera)", MainActivity.CMD_REAL_IDENTITY, PbChannel.PbChannelRealIdentityReq.newBuilder()
                .setVerifyToken("token").build().toByteArray(), PbChannel.PbChannelRealIdentityResp.parser());
    }
}
