package app.core;

import androidx.annotation.NonNull;

import com.fenririx.video_service_plugin.VideoServicePlugin;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zendezo.module.common.channel.IChannelHandler;
import com.zendezo.module.common.channel.IChannelService;
import com.zendezo.module.common.update.UpdateVersionPlugin;

import java.util.HashMap;
import java.util.Map;

import app.channel.HttpChannelHandler;
import app.channel.LogChannelHandler;
import app.channel.PermissionHandler;
import app.channel.RealIdentityHandler;
import app.channel.ShareHandler;
import app.channel.StatisticHandler;
import app.channel.ToastHandler;
import app.channel.UmengInitHandler;
import app.channel.WrapDataHandler;
import app.channel.ZipLogChannelHandler;
import app.services.ServiceCenter;
import app.sign.ThreadUtils;
import app.thirdlogin.ThirdPartLoginHandler;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;

/**
 * The Flutter host's activity: registers both plugins and every channel handler, and carries the
 * byte channel's calls (method: the handler's command id; arguments: its protobuf bytes) to the
 * channel service.
 */
public class MainActivity extends FlutterActivity {
    public static final String CHANNEL = "plugins.dc.voice.app.channel";

    public static final int CMD_HTTP = 1;
    public static final int CMD_LOG = 2;
    public static final int CMD_ZIP_LOG = 3;
    public static final int CMD_TOAST = 4;
    public static final int CMD_STATISTIC = 5;
    public static final int CMD_UMENG_INIT = 6;
    public static final int CMD_WRAP_DATA = 7;
    public static final int CMD_PERMISSION = 8;
    public static final int CMD_SHARE = 9;
    public static final int CMD_THIRD_PART_LOGIN = 10;
    public static final int CMD_REAL_IDENTITY = 11;

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new VideoServicePlugin());
        flutterEngine.getPlugins().add(new UpdateVersionPlugin());

        UmengInitHandler umengInitHandler = new UmengInitHandler();
        umengInitHandler.channel = AppInitializer.channel;
        Map<Integer, IChannelHandler> handlers = new HashMap<>();
        handlers.put(CMD_HTTP, new HttpChannelHandler());
        handlers.put(CMD_LOG, new LogChannelHandler());
        handlers.put(CMD_ZIP_LOG, new ZipLogChannelHandler());
        handlers.put(CMD_TOAST, new ToastHandler());
        handlers.put(CMD_STATISTIC, new StatisticHandler(this));
        handlers.put(CMD_UMENG_INIT, umengInitHandler);
        handlers.put(CMD_WRAP_DATA, new WrapDataHandler());
        handlers.put(CMD_PERMISSION, new PermissionHandler(this));
        handlers.put(CMD_SHARE, new ShareHandler(this));
        handlers.put(CMD_THIRD_PART_LOGIN, new ThirdPartLoginHandler(this));
        handlers.put(CMD_REAL_IDENTITY, new RealIdentityHandler(getApplication()));
        final IChannelService channelService = ServiceCenter.getService(IChannelService.class);
        channelService.addHandlers(handlers);

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler((call, result) -> {
                    try {
                        channelService.invokeMethod(call.method, (byte[]) call.arguments, reply -> {
                            ThreadUtils.runOnUiThread(() -> result.success(reply));
                            return Unit.INSTANCE;
                        });
                    } catch (InvalidProtocolBufferException e) {
                        result.error("INVALID_ARGUMENT", e.getMessage(), null);
                    }
                });
    }
}
