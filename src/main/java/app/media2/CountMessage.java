/*
 * Defines a lite message holding an int count, with a shared default instance that the static
 * initializer registers with LiteMessage. parseFrom hands the bytes and extension table to
 * LiteMessage.parseMessage with that default as the prototype. newBuilder also starts from that
 * default.
 */
package app.media2;

import com.google.android.gms.internal.ads.zzgpi;

public final class CountMessage extends LiteMessage implements MessageContract {
    private static final CountMessage defaultInstance;
    private int count;
    private int flags;

    static {
        CountMessage created = new CountMessage();
        defaultInstance = created;
        LiteMessage.registerDefaultInstance(CountMessage.class, created);
    }

    public static CountMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Writes straight into the given instance without a copy, so passing the shared default would
     * change it for every holder of it.
     */
    public static void setCount(CountMessage countMessage, int count) {
        countMessage.count = count;
    }

    public static CountMessageBuilder newBuilder() {
        return (CountMessageBuilder) defaultInstance.createBuilder();
    }

    public static CountMessage parseFrom(ByteSequence bytes, ExtensionTable extensions) throws zzgpi {
        return (CountMessage) LiteMessage.parseMessage(defaultInstance, bytes, extensions);
    }

    public final int getCount() {
        return this.count;
    }

    // Dispatches the message operation selected by the given code.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes map as follows: 1 to the byte 1, 3 to schema info, 4 to a fresh message, 5 to a
        // fresh builder and 6 to the shared default. Code 2 and any other code return null.
        int op = method - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            return null;
                        }
                        return defaultInstance;
                    } else {
                        return new CountMessageBuilder(null);
                    }
                } else {
                    return new CountMessage();
                }
            } else {
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", ""});
            }
        } else {
            return (byte) 1;
        }
    }
}
