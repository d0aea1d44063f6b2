/*
 * Turns a list of normal effects into preview list items. Each item pairs the one background image
 * path given at construction with one effect. The output keeps the input order and has one item
 * per effect.
 */
package catalog;

import checks.NonNullChecks;
import collections.CollectionUtils;
import app.functional.Function;
import ui.items.FilterPreviewItem;
import app.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundItemMapper implements Function {
    /**
     * Shared by every item that apply builds; apply checks it before it touches the list.
     */
    public final String backgroundImage;

    @Override
    public final Object apply(Object obj) {
        String imagePath = this.backgroundImage;
        Iterable<Effect.EffectNormal> effectList = (List) obj;
        NonNullChecks.checkNotNullParameter(imagePath, "$backgroundImage");
        NonNullChecks.checkNotNullParameter(effectList, "list");

        // Presizes the output with CollectionUtils.collectionSizeOrDefault, passing 10 as the
        // default; the capacity does not limit how many items are added.
        ArrayList<FilterPreviewItem> effectItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(effectList, 10));
        for (Effect.EffectNormal effect: effectList) {
            // Each effect is checked on its own before it is wrapped with the shared image path.
            NonNullChecks.checkNotNullParameter(effect, "item");
            effectItems.add(new FilterPreviewItem(imagePath, effect));
        }
        return effectItems;
    }

    public BackgroundItemMapper(String imagePath) {
        this.backgroundImage = imagePath;
    }
}
