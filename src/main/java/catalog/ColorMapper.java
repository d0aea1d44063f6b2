package catalog;

import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import app.media2.MediaHelper;
import io.reactivex.rxjava3.functions.Function;
import ui.items.BorderColorItem2;
import app.model.ColorData;

import java.util.ArrayList;
import java.util.List;

public final class ColorMapper implements Function<Object, Object> {
    public final MediaHelper mapper;

    @Override
    public final Object apply(Object obj) {
        MediaHelper mediaHelper = this.mapper;
        Iterable<ColorData> colorList = (List) obj;
        Intrinsics.checkNotNullParameter(mediaHelper, "$mapper");
        Intrinsics.checkNotNullParameter(colorList, "list");

        ArrayList<BorderColorItem2> colorItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colorList, 10));
        for (ColorData colorData: colorList) {
            Intrinsics.checkNotNullParameter(colorData, "colorData");
            colorItems.add(new BorderColorItem2(colorData));
        }
        return colorItems;
    }

    public ColorMapper(MediaHelper mediaHelper) {
        this.mapper = mediaHelper;
    }
}
