/*
 * Drives the share and real-identity commands through the activity's byte channel the way Dart
 * sends them, and checks what the host does in response. Each test encodes a protobuf request and
 * delivers it with `call`, which runs the main looper until the handler has answered. It then
 * checks the recorded share action, the decoded reply and the latest toast. The real-identity test
 * depends on call order: the first call sees the default not-available result, and only after
 * RPVerify.setNextResult does the second call see the pass code.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dc.main.proto.local.PbChannel.PbChannelRealIdentityReq;
import com.dc.main.proto.local.PbChannel.PbChannelRealIdentityResp;
import com.dc.main.proto.local.PbChannel.PbChannelShareReq;
import com.dc.main.proto.local.PbChannel.PbChannelShareType;
import com.google.protobuf.ByteString;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.MainActivity;
import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class ShareAndRealIdentityTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity and
     * Flutter engine.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Object call(int cmd, byte[] req) {
        List<Object> replies = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().handleMessageFromDart(MainActivity.CHANNEL,
                new MethodCall(String.valueOf(cmd), req), replies::add);
        // Idling runs every task posted to the main looper, so the handler has replied by the time
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one reply is required: zero means the handler never answered, and two means it
        // answered twice.
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    @Test
    public void shareImageOrWebPage() {
        byte[] image = {1, 2, 3};
        // A share is answered with null; the wechat type selects SHARE_MEDIA.WEIXIN and carries
        // the image bytes as a UMImage.
        assertNull(call(MainActivity.CMD_SHARE, PbChannelShareReq.newBuilder()
                .setType(PbChannelShareType.PbChannelShareType_wechat)
                .setImg(ByteString.copyFrom(image)).build().toByteArray()));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        assertArrayEquals(image, ((UMImage) ShareAction.getLastShared().getMedia()).getBytes());
        // The share then ends with a toast saying that the chosen platform is not available.
        assertEquals("WEIXIN is not available", ShadowToast.getTextOfLatestToast());

        // A URL request builds a UMWeb instead: title stays the title and context becomes the
        // description.
        call(MainActivity.CMD_SHARE, PbChannelShareReq.newBuilder()
                .setType(PbChannelShareType.PbChannelShareType_friend)
                .setUrl("https://example.org/a").setTitle("Title").setContext("Text").build().toByteArray());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getLastShared().getPlatform());
        UMWeb web = (UMWeb) ShareAction.getLastShared().getMedia();
        assertEquals("https://example.org/a", web.getUrl());
        assertEquals("Title", web.getTitle());
        assertEquals("Text", web.getDescription());
        assertEquals("WEIXIN_CIRCLE is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realIdentityAnswersTheResultCode() throws Exception {
        byte[] req = PbChannelRealIdentityReq.newBuilder().setVerifyToken("verify-token").build().toByteArray();
        // The reply is a byte array that is parsed back into the response message.
        PbChannelRealIdentityResp resp = PbChannelRealIdentityResp.parseFrom((byte[]) call(MainActivity.CMD_REAL_IDENTITY, req));
        // With no queued result, the code equals RPVerify.NOT_AVAILABLE and the toast gives the
        // device-problem text.
        assertEquals(RPVerify.NOT_AVAILABLE, resp.getCode());
        assertEquals("未完成认证，原因：设备问题，如设备无摄像头、无摄像头权限、摄像头初始化失败、当前手机不支持端活体算法等",
                ShadowToast.getTextOfLatestToast());

        // Queues the next verification outcome: the 1 comes back unchanged as resp.getCode(), and
        // AUDIT_PASS selects the pass toast.
        RPVerify.setNextResult(RPResult.AUDIT_PASS, 1, "passed");
        resp = PbChannelRealIdentityResp.parseFrom((byte[]) call(MainActivity.CMD_REAL_IDENTITY, req));
        assertEquals(1, resp.getCode());
        assertEquals("认证通过", ShadowToast.getTextOfLatestToast());
    }
}
