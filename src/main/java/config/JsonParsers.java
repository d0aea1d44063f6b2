package config;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON from an {@link JsonReader}: {@link #parse} reads the next value as a Map (objects, in
 * key order), a List (arrays), a String, a Double or Long (numbers), a Boolean, or null.
 */
public final class JsonParsers {
    private JsonParsers() {
    }

    /** Reads one value from a JsonReader. */
    public interface JsonParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /** The next value of {@code reader}; a read error is thrown unchecked. */
    public static Object parse(JsonReader reader) {
        try {
            return read(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
