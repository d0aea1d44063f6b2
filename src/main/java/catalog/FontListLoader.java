/*
 * Builds one combined font list from three sources in a fixed order: imported fonts (honouring
 * forceReload), bundled asset fonts, and the font items held in SessionRepository.cache. A single
 * ItemMapper instance converts entries from all three sources. Each repository Single is wrapped
 * in a MappedSource and awaited with blockingGet, so call blocks until both have finished. An
 * error from either source propagates out of call.
 */
package catalog;

import app.mapping.ItemMapper;
import app.model.FontResponse;
import app.navigation.SessionRepository;
import collections.CollectionUtils;
import operators.MappedSource;
import io.reactivex.rxjava3.core.Single;
import checks.NonNullChecks;
import loader.FontRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class FontListLoader implements Callable {
   public final boolean forceReload;

   public FontListLoader(boolean forceReload) {
      this.forceReload = forceReload;
   }

   @Override
   public Object call() {
      boolean forceReload = this.forceReload;
      ItemMapper mapper = new ItemMapper();
      ArrayList fonts = new ArrayList<>();
      FontRepository repository = FontRepository.INSTANCE;
      // forceReload is passed only to the import query; the asset query and the session cache
      // ignore it.
      Single source = repository.getImport(forceReload);
      FileItemMapper importMapper = new FileItemMapper(mapper);
      Object result = new MappedSource<>(source, importMapper).blockingGet();
      NonNullChecks.checkNotNullExpressionValue(result, "FontRepository.getImport…           .blockingGet()");
      fonts.addAll((Collection) result);
      source = repository.getAssets();
      AssetItemMapper assetMapper = new AssetItemMapper(mapper);
      result = new MappedSource<>(source, assetMapper).blockingGet();
      NonNullChecks.checkNotNullExpressionValue(result, "FontRepository.getAssets…           .blockingGet()");
      fonts.addAll((Collection) result);
      SessionRepository session = SessionRepository.INSTANCE;
      ArrayList cache = SessionRepository.cache;
      ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cache, 10));

      // Session items are appended last and keep their cache order, so they follow all imported
      // and asset fonts.
      for (FontResponse.FontItem item : (ArrayList<FontResponse.FontItem>) cache) {
         mapped.add(mapper.map(item));
      }

      fonts.addAll(mapped);
      return fonts;
   }
}
