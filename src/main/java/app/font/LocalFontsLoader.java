/*
 * Loads the bundled font list on each call: it reads json/local_fonts.json from assets through the
 * context held in AppContextHolder and parses it with JsonParser.
 */
package app.font;

import android.content.Context;

import support.FileUtils;
import binding.AppContextHolder;
import ui.JsonParser;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocalFontsLoader implements Callable {
    public static final LocalFontsLoader INSTANCE = new LocalFontsLoader();

    @Override
    public final Object call() {
        JsonParser jsonParser = JsonParser.INSTANCE;
        Context context = AppContextHolder.context;
        String readAsset = FileUtils.readAsset(context, "json/local_fonts.json");
        // The type token keeps the list's element type, which a plain List.class would lose to
        // erasure.
        Type type = new FontListTypeToken().getType();
        return (List) jsonParser.fromJson(readAsset, type);
    }
}
