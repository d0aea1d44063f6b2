/*
 * Serves as a mapping function whose mode decides both how the stored target and the input are
 * cast and what is produced. Mode 0 treats the target as a PremiumItemMapper and the input as a
 * list of ColorData, wrapping each color in an ExpandColorItem. Any other mode treats the target
 * as a StickerStoreCache and the input as a Throwable, and answers with the stickers parsed from
 * the bundled local_stickers.json. A mode and target that do not match make the casts in apply
 * throw ClassCastException.
 */
package catalog;

import android.content.Context;

import app.functional.Function;
import app.mapping.PremiumItemMapper;
import app.model.ColorData;
import support.FileUtils;
import binding.AppContextHolder;
import callbacks.BaseCache;
import collections.CollectionUtils;
import checks.NonNullChecks;
import sticker.cache.StickerStoreCache;
import ui.JsonParser;
import ui.items.ExpandColorItem;

import java.util.ArrayList;
import java.util.List;

public final class StickerListMapper implements Function {
   public final int mode;
   public final Object target;

   public StickerListMapper(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public Object apply(Object input) {
      int mode = this.mode;
      return mode != 0
            ? loadLocalStickers((StickerStoreCache) this.target, (Throwable) input)
            : mapColors((PremiumItemMapper) this.target, (List) input);
   }

   // Falls back to the stickers bundled in the assets.
   private static List loadLocalStickers(BaseCache cache, Throwable error) {
      NonNullChecks.checkNotNullParameter(cache, "this$0");
      // The error is only null-checked; whatever failure arrives, the result is always the same
      // bundled list.
      NonNullChecks.checkNotNullParameter(error, "it");
      JsonParser parser = JsonParser.INSTANCE;
      Context context = AppContextHolder.context;
      // AppContextHolder.context must be set first, because reading the asset needs it; a null
      // context throws instead.
      if (context == null) {
         NonNullChecks.throwUninitialized("context");
         throw null;
      } else {
         // The cache's getType supplies the target type for parsing, so the bundled JSON must
         // match that type.
         return (List) parser.fromJson(FileUtils.readAsset(context, "json/local_stickers.json"), cache.getType());
      }
   }

   private static ArrayList mapColors(PremiumItemMapper mapper, List colors) {
      NonNullChecks.checkNotNullParameter(mapper, "$mapper");
      NonNullChecks.checkNotNullParameter(colors, "it");
      // One item is produced per color, in the input list's iteration order.
      ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colors, 10));

      for (ColorData color : (Iterable<ColorData>) colors) {
         items.add(new ExpandColorItem(color));
      }

      return items;
   }
}
