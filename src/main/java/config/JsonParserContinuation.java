/*
 * Serves as both a JSON reader hook, which passes parsing on to JsonParsers, and a task
 * continuation that ignores its input.
 */
package config;

import android.util.JsonReader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class JsonParserContinuation implements JsonParsers.JsonParser, SuccessContinuation {

    public static final JsonParserContinuation readerInstance = new JsonParserContinuation();
    public static final JsonParserContinuation continuationInstance = new JsonParserContinuation();

    @Override // JsonParsers.JsonParser
    public final Object readJson(JsonReader reader) {
        return JsonParsers.parse(reader);
    }

    @Override // SuccessContinuation
    public final Task then(Object input) {
        return Tasks.forResult(null);
    }
}
