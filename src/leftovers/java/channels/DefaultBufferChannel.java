/*
 * Combines the channel input and output interfaces and exposes a shared default buffer size, read
 * from a system property with a fallback of 64.
 */
package channels;

import support.Helpers;

public interface DefaultBufferChannel<E> extends ChannelInput<E>, ChannelOutput<E> {
    BufferDefaults DEFAULTS = BufferDefaults.INSTANCE;

    final class BufferDefaults {
        public static final BufferDefaults INSTANCE = new BufferDefaults();
        public static final int defaultBuffer = ((int) Helpers.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646));
    }
}
