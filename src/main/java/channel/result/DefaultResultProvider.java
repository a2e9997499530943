/*
 * Supplies the lazily computed default channel result: a code-200 "success" result whose empty
 * data is encoded to bytes once.
 */
package channel.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultResultProvider extends Lambda<byte[]> implements Function0<byte[]> {
    public static final DefaultResultProvider INSTANCE = new DefaultResultProvider();

    @NotNull
    @Override
    public final byte[] invoke() {
        // Mask 1 forces the data argument to null, which buildResult replaces with empty bytes.
        return ChannelResultUtil.Companion.successResult$default(ChannelResultUtil.Companion, null, 1, null);
    }

    public DefaultResultProvider() {
        super(0);
    }
}
