package channel.result;

import com.google.protobuf.ByteString;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.fenririx.video_service_plugin.proto.ChannelResult;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/fenririx/video_service_plugin/utils/ChannelResultUtil;", "", "()V", "Companion", "video_service_plugin_release"}, k = 1, mv = {1, 1, 16})
public final class ChannelResultUtil {
    @NotNull
    public static final Lazy defaultLazy$delegate = LazyKt.lazy(DefaultResultProvider.INSTANCE);
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final Lazy getDefaultLazy() {
        return defaultLazy$delegate;
    }

    public ChannelResultUtil() {
        super();
    }

    public static final class Companion {

        @NotNull
        public final byte[] getDefaultResultBytes() {
            return (byte[]) ChannelResultUtil.getDefaultLazy().getValue();
        }

        @NotNull
        public final byte[] typeError(@NotNull String method, @NotNull String param, @Nullable String expectedType) {
            String expected = expectedType != null && expectedType.length() > 0 ? ", expected: " + expectedType : "";
            return buildResult(90001, method + ": " + param + " type error" + expected, null);
        }

        public static byte[] typeError$default(Companion companion, String method, String param, String expectedType, int mask, Object marker) {
            return companion.typeError(method, param, (mask & 4) != 0 ? null : expectedType);
        }

        @NotNull
        public final byte[] moduleInitFailed(@NotNull String module) {
            return buildResult(90003, module + " initialization failed", null);
        }

        @NotNull
        public final byte[] fuRendererInitFailed() {
            return moduleInitFailed("FuRenderer");
        }

        @NotNull
        public final byte[] parseFailed(@Nullable String pbName) {
            String name = pbName == null || pbName.length() == 0 ? "PB" : pbName;
            return buildResult(90002, name + " parse failed", null);
        }

        public static byte[] parseFailed$default(Companion companion, String pbName, int mask, Object marker) {
            return companion.parseFailed((mask & 1) != 0 ? null : pbName);
        }

        @NotNull
        public final byte[] nullValueError(@NotNull String method, @NotNull String param) {
            return buildResult(100001, method + ": " + param + " with null value", null);
        }

        private final byte[] buildResult(int code, String message, ByteString data) {
            return ChannelResult.ChannelMethodResult.newBuilder()
                    .setCode(code)
                    .setMessage(message)
                    .setData(data == null ? ByteString.EMPTY : data)
                    .build()
                    .toByteArray();
        }

        public static byte[] buildResult$default(Companion companion, int code, String message, ByteString data, int mask, Object marker) {
            return companion.buildResult(code, message, (mask & 4) != 0 ? null : data);
        }

        /**
         * code 200，data 为空时使用空数据
         */
        private final byte[] successResult(ByteString data) {
            return buildResult(200, "success", data);
        }

        public static byte[] successResult$default(Companion companion, ByteString data, int mask, Object marker) {
            return companion.successResult((mask & 1) != 0 ? null : data);
        }

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
