/*
 * Parses saved-state JSON with Gson, rejecting trailing content, and requires a top-level object.
 * It steps the version up to limit, then re-serialises the object and decodes it through
 * StateSerializer into the value returned by call. SavedStateLoader runs it through
 * Single.fromCallable and blocks on the result.
 */
package app.storage;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Upgrades saved-state JSON from the given version to the current one and decodes the result.
 */
public final class JsonNormalizer implements Callable {
    public final String data;
    public final int version;
    /**
     * Target version: a start version of 0 steps once to 1, while 1 or higher never enters the
     * loop.
     */
    public final int limit = 1;

    public JsonNormalizer(String data, int version) {
        this.data = data;
        this.version = version;
    }

    @Override
    public final Object call() {
        String string = this.data;
        int version = this.version;
        int limit = this.limit;
        Intrinsics.checkNotNullParameter(string, "$data");
        StringReader reader = new StringReader(string);
        JsonElement parsed;
        try {
            com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(reader);
            parsed = JsonParser.parseReader(jsonReader);
            Objects.requireNonNull(parsed);
            // Rejects content after the first value, such as two objects back to back, unless the
            // parsed value is JSON null.
            if (!(parsed instanceof JsonNull) && jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Throws IllegalStateException if the top level is not an object, such as an array or JSON
        // null.
        JsonElement asJsonObject = parsed.getAsJsonObject();

        // No migration steps between versions are defined yet
        while (version < limit) {
            version++;
        }

        String json = asJsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
        return StateSerializer.INSTANCE.parseWrapper(json);
    }
}
