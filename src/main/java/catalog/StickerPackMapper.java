/*
 * Converts a sticker pack's assets into StickerItem entries. Each entry gets the pack id, a tier
 * list and a preview URL built by StickerRepository from the pack id, pack path and asset data.
 */
package catalog;

import app.editor.Tier;
import io.reactivex.rxjava3.functions.Function;
import app.media2.ListFactory;
import app.model.StickerPack;
import app.sticker5.StickerRepository;
import kotlin.jvm.internal.Intrinsics;
import ui.items.StickerItem;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StickerPackMapper implements Function<Object, Object> {
    public final StickerPack stickerPack;


    @Override
    public final Object apply(Object obj){
        List assets = (List) obj;
        Intrinsics.checkNotNullParameter(stickerPack, "$stickerPack");
        Intrinsics.checkNotNullParameter(assets, "it");
        StickerRepository repo = StickerRepository.INSTANCE;
        Collection result = new ArrayList(CollectionUtils.sizeOrDefault(assets, 10));
        int index = 0;
        for (Object element : assets) {
            // The index becomes negative only after int overflow, and then the overflow helper is
            // called.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            app.model.StickerItem it = (app.model.StickerItem) element;
            // For example, with a free number of 2, indices 0 and 1 are FREE and the rest take
            // getUnlockTypes. A free number of 0 sends every asset to getUnlockTypes.
            List types = stickerPack.getFreeNumber() != 0 && index < stickerPack.getFreeNumber() ? ListFactory.listOf(Tier.FREE) : repo.getUnlockTypes(stickerPack);
            // The URL comes from the pack's id and path plus this asset's data.
            String previewUrl = repo.getStickerUrl(stickerPack.getPackId(), stickerPack.getPath(), it.getData());
            result.add(new StickerItem(stickerPack.getPackId(), types, previewUrl));
            index++;
        }
        List unlockedStickers = (List) result;
        return unlockedStickers;
    }

    public StickerPackMapper(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
    }

}
