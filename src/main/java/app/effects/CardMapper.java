/*
 * One Function class with two behaviours chosen by kind. Kind 0 (emptyOnError) turns any Throwable
 * into CompletableEmpty.INSTANCE. Any other kind (listMapper) turns a list of EmojiPack into a
 * list of EmojiCategory carrying each pack's id, with one EmojiItem per item name.
 */
package app.effects;

import app.editor.Tier;
import app.model.AssetItem;
import app.model.EmojiPack;
import ui.items.EmojiCategory;
import ui.items.EmojiItem;

import java.util.ArrayList;
import java.util.List;

public final class CardMapper implements io.reactivex.rxjava3.functions.Function {
    public static final CardMapper emptyOnError = new CardMapper(0);
    public static final CardMapper listMapper = new CardMapper(1);
    /**
     * Only 0 is special-cased; every other value takes the list-mapping branch.
     */
    public final int kind;

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0: {
                // Any error maps to the empty result
                Throwable t = (Throwable) p0;
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            }
            default: {
                // Maps each emoji pack to a category of free asset items
                Iterable packs = (List) p0;
                ArrayList categories = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(packs, 10));
                for (EmojiPack pack : (Iterable<EmojiPack>) packs) {
                    Iterable names = pack.items;
                    ArrayList<EmojiItem> emojiItems = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(names, 10));
                    for (String name : (Iterable<String>) names) {
                        emojiItems.add(new EmojiItem(pack.getId(), app.media2.ListFactory.listOf(Tier.FREE),
                                new AssetItem("file:///android_asset/" + pack.getRelativePath() + name)));
                    }
                    categories.add(new EmojiCategory(pack.getId(), emojiItems));
                }
                return categories;
            }
        }
    }

    public CardMapper(int kind) {
        this.kind = kind;
    }
}
