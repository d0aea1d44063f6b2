/*
 * Wraps a non-empty list of decoration items in FeatureData for CategoryFeature under
 * AddElementFeature.STICKERS, with 0 as the last argument. One shared instance is exposed.
 */
package app.editor.feature;

import app.editor.observers3.FeatureData;
import app.feature.AddElementFeature;
import app.functional.Function;

import kotlin.jvm.internal.Reflection;
import checks.NonNullChecks;

import ui.items.CategoryFeature;

import java.util.List;

public final class StickerDecorationMapper implements Function {
    public static final StickerDecorationMapper instance = new StickerDecorationMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        NonNullChecks.checkParameter(list, "it");
        // An empty list throws NullPointerException("Empty decoration items"), so empty input
        // never becomes FeatureData.
        if (!list.isEmpty()) {
            return new FeatureData(Reflection.getOrCreateKotlinClass(CategoryFeature.class), list, AddElementFeature.STICKERS, 0);
        }
        throw new NullPointerException("Empty decoration items");
    }
}
