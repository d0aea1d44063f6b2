package catalog;

import app.fonts.source.FontListSource;
import reflect.props.NonNullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ImageBrushLoader implements Callable {
   public static final ImageBrushLoader INSTANCE = new ImageBrushLoader();

   @Override
   public Object call() {
      ArrayList brushes = ImageBrushHolder.brushes;
      // Brushes are fetched once, blocking the calling thread. Later calls get the same shared
      // list back, including any changes callers made.
      if (brushes.isEmpty()) {
         Object data = ((FontListSource) ImageBrushHolder.imageBrushLocalDataRetriever.getValue())
            .getData()
            .blockingGet();
         NonNullChecks.checkNotNullExpressionValue(data, "imageBrushLocalDataRetri…r.getData().blockingGet()");
         brushes.addAll((Collection) data);
      }

      return brushes;
   }
}
