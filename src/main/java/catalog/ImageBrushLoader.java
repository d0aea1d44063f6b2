/*
 * Returns the shared ModelSourceHolder.modelBuffer. When the buffer is empty, it first fills it by
 * waiting on the data of the lazily obtained source, so later calls get the same list without
 * querying again. Because blockingGet blocks, the call waits on its own thread, and a failing
 * source throws out of call.
 */
package catalog;

import app.fonts.source.FontListSource;
import checks.NonNullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ImageBrushLoader implements Callable {
   public static final ImageBrushLoader INSTANCE = new ImageBrushLoader();

   @Override
   public Object call() {
      ArrayList brushes = ModelSourceHolder.modelBuffer;
      if (brushes.isEmpty()) {
         Object data = ((FontListSource) ModelSourceHolder.modelDataSource.getValue())
            .getData()
            .blockingGet();
         NonNullChecks.checkNotNullExpressionValue(data, "imageBrushLocalDataRetri…r.getData().blockingGet()");
         brushes.addAll((Collection) data);
      }

      return brushes;
   }
}
