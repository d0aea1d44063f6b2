/*
 * Defines a lite message holding a single string value, with a shared default instance that the
 * static initializer registers with LiteMessage. parseFrom hands the bytes and extension table to
 * LiteMessage.parseMessage, using that default as the prototype.
 */
package app.media2;

import com.google.android.gms.internal.ads.zzgpi;

public final class StringMessage extends LiteMessage implements MessageContract {
    private static final StringMessage defaultInstance;
    private String value = "";

    static {
        StringMessage created = new StringMessage();
        defaultInstance = created;
        LiteMessage.registerDefaultInstance(StringMessage.class, created);
    }

    public static StringMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static StringMessage emptyInstance() {
        // Returns the same shared default as getDefaultInstance, not a new object.
        return defaultInstance;
    }

    public static StringMessage parseFrom(ByteSequence bytes, ExtensionTable extensions) throws zzgpi {
        return (StringMessage) LiteMessage.parseMessage(defaultInstance, bytes, extensions);
    }

    public final String getValue() {
        return this.value;
    }

    // Dispatches the message operation selected by the given code.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes map as follows: 1 to the byte 1, 3 to schema info listing one entry, 4 to a fresh
        // message, 5 to a fresh builder and 6 to the shared default. Code 2 and any other code
        // return null.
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
                        return new StringMessageBuilder((support.BuilderMarker) null);
                    }
                } else {
                    return new StringMessage();
                }
            } else {
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{""});
            }
        } else {
            return (byte) 1;
        }
    }
}
