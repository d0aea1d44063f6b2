/*
 * Maps any input to a list of background layer packs. The LOAD instance ignores its argument and
 * parses the bundled asset json/backgroundLayers.json with the shared JSON parser, while FALLBACK
 * returns an empty list. Both are stateless singletons told apart only by kind, so they can be
 * reused freely as RxJava mapping functions.
 */
package backgrounds;

import io.reactivex.rxjava3.functions.Function;
import java.lang.reflect.Type;
import java.util.List;

import ui.JsonParser;
import support.FileUtils;
import binding.AppContextHolder;

public final class BackgroundLayersLoader implements Function<Object, Object> {
	public static final BackgroundLayersLoader LOAD = new BackgroundLayersLoader(0);
	public static final BackgroundLayersLoader FALLBACK = new BackgroundLayersLoader(1);
	public final int kind;

	@Override
	public final Object apply(Object o) {
		// Kind 0 is LOAD; any other value, including FALLBACK's 1, takes the default branch.
		switch (kind) {
			case 0:
				{
					// on error, falls back to the layers bundled with the app
					Type type = new com.google.gson.reflect.TypeToken<List<app.model.LayerPack>>() {}.getType();
					List result = (List) JsonParser.INSTANCE.fromJson(FileUtils.readAsset(AppContextHolder.context, "json/backgroundLayers.json"), type);
					// A null parse result becomes an empty list, so callers always get a list.
					return result == null ? kotlin.collections.CollectionsKt.emptyList() : result;
				}
			default:
				return kotlin.collections.CollectionsKt.emptyList();
		}
	}

	public BackgroundLayersLoader(int kind) {
		this.kind = kind;
	}
}
