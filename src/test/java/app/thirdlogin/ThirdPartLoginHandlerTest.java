/*
 * Drives MainActivity's third-party login handler through its Flutter method channel. Each test
 * queues what UMShareAPI or UMVerifyHelper will answer next, sends a protobuf login request for
 * one login type, idles the main looper and decodes the protobuf replies. The assertions pin the
 * reply code, message, echoed type and the user info built from the profile.
 */
package app.thirdlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dc.main.proto.local.PbChannel.PbChannelThirdPartLoginReq;
import com.dc.main.proto.local.PbChannel.PbChannelThirdPartLoginResp;
import com.dc.main.proto.local.PbChannel.PbChannelThirdPartLoginType;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umverify.UMVerifyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.MainActivity;
import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartLoginHandlerTest {
    /**
     * A set-up activity, created fresh for each test instance, so its FlutterEngine and channel
     * handler exist before messages are sent.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private List<PbChannelThirdPartLoginResp> login(PbChannelThirdPartLoginType type) throws Exception {
        List<Object> replies = new ArrayList<>();
        // The method name is the numeric command as a string and the argument is the request's
        // bytes. Every reply the handler sends is collected.
        activity.getFlutterEngine().getDartExecutor().handleMessageFromDart(MainActivity.CHANNEL,
                new MethodCall(String.valueOf(MainActivity.CMD_THIRD_PART_LOGIN),
                        PbChannelThirdPartLoginReq.newBuilder().setType(type).build().toByteArray()), replies::add);
        // Replies may be posted to the main thread, so the looper is idled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<PbChannelThirdPartLoginResp> resps = new ArrayList<>();
        for (Object reply : replies) {
            resps.add(PbChannelThirdPartLoginResp.parseFrom((byte[]) reply));
        }
        return resps;
    }

    /**
     * Demands exactly one reply, so a handler that answers twice or not at all fails here.
     */
    private PbChannelThirdPartLoginResp loginOnce(PbChannelThirdPartLoginType type) throws Exception {
        List<PbChannelThirdPartLoginResp> resps = login(type);
        assertEquals(1, resps.size());
        return resps.get(0);
    }

    @Test
    public void profileBecomesUserInfo() throws Exception {
        // Profile fields become user info: uid is the token, name the nick, iconurl the avatar,
        // and age is parsed as a number. This gender value gives sex 2.
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wx-uid");
        profile.put("name", "Nick");
        profile.put("iconurl", "http://avatar");
        profile.put("gender", "女");
        profile.put("age", "23");
        UMShareAPI.setNextPlatformInfo(profile);
        PbChannelThirdPartLoginResp resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_wechat);
        assertEquals("200", resp.getCode());
        assertEquals(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_wechat, resp.getType());
        assertEquals("wx-uid", resp.getUserInfo().getToken());
        assertEquals("Nick", resp.getUserInfo().getNick());
        assertEquals("http://avatar", resp.getUserInfo().getAvatar());
        assertEquals(2, resp.getUserInfo().getSex());
        assertEquals(23, resp.getUserInfo().getAge());

        // The other gender value gives sex 1, and a missing age gives 0. The type in the reply
        // follows the request, here QQ.
        profile.put("gender", "男");
        profile.remove("age");
        UMShareAPI.setNextPlatformInfo(profile);
        resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_qq);
        assertEquals(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_qq, resp.getType());
        assertEquals(1, resp.getUserInfo().getSex());
        assertEquals(0, resp.getUserInfo().getAge());

        // An unrecognised gender gives sex 0.
        profile.put("gender", "?");
        UMShareAPI.setNextPlatformInfo(profile);
        assertEquals(0, loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_qq).getUserInfo().getSex());
    }

    @Test
    public void emptyProfileAnswers500() throws Exception {
        // An empty profile counts as a failed authorisation and answers "500" with the fixed
        // failure message.
        UMShareAPI.setNextPlatformInfo(new HashMap<>());
        PbChannelThirdPartLoginResp resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_wechat);
        assertEquals("500", resp.getCode());
        assertEquals("授权失败", resp.getMsg());
    }

    @Test
    public void errorAnswersItsMessage() throws Exception {
        // With neither a profile nor a cancel queued, the QQ login ends in an error, and its
        // message is returned as msg with the requested type.
        PbChannelThirdPartLoginResp resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_qq);
        assertEquals("QQ is not available", resp.getMsg());
        assertEquals(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_qq, resp.getType());
    }

    @Test
    public void cancelAnswers700000() throws Exception {
        // A cancel answers "700000" with the fixed cancel message.
        UMShareAPI.setNextCancel();
        PbChannelThirdPartLoginResp resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_wechat);
        assertEquals("700000", resp.getCode());
        assertEquals("用户取消登录", resp.getMsg());
    }

    @Test
    public void oneKeyLogin() throws Exception {
        // A success answer in the SDK's JSON form: code 600000 with a token field.
        String token = "{\"code\":\"600000\",\"msg\":\"ok\",\"token\":\"phone-token\"}";
        // The preload warms the page with the next answer and replies nothing.
        UMVerifyHelper.setNextAnswer(true, token);
        assertTrue(login(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_phone_preload).isEmpty());

        // The preload used up the queued answer, so this phone login finds none. It replies "-1"
        // with the unavailable message.
        PbChannelThirdPartLoginResp resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_phone);
        assertEquals("-1", resp.getCode());
        assertEquals("one-key login is not available", resp.getMsg());
        assertEquals(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_phone, resp.getType());

        UMVerifyHelper.setNextAnswer(true, token);
        // With an answer queued again, its token field becomes the user token and the code is
        // "200".
        resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_phone);
        assertEquals("200", resp.getCode());
        assertEquals("phone-token", resp.getUserInfo().getToken());
        // A success answer that carries no token is refused.
        UMVerifyHelper.setNextAnswer(true, "{\"code\":\"600000\"}");
        resp = loginOnce(PbChannelThirdPartLoginType.PbChannelThirdPartLoginType_phone);
        assertEquals("500 授权失败", resp.getCode() + " " + resp.getMsg());
        // The privacy-end text is read back from the auth UI configuration that the handler filled
        // in.
        Object privacyEnd = UMVerifyHelper.getInstance(RuntimeEnvironment.getApplication(), null)
                .getAuthUIConfig().get("PrivacyEnd");
        assertEquals("并授权Fenririx获得本机号码", privacyEnd);
    }
}
