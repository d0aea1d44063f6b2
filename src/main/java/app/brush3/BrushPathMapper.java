/*
 * Turns each BrushStroke in the captured list into a draw item through BrushFactory, keeping input
 * order; unlike BrushLayoutTask it leaves the strokes' points as they are.
 */
package app.brush3;

import app.brush2.BrushStroke;

import brushes.BrushFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

public final class BrushPathMapper implements Callable<List> {
    public final List brushData;

    public BrushPathMapper(List brushData) {
        this.brushData = brushData;

    }

    @Override
    public List call() {
        List listBrushData = this.brushData;
        // A null list fails here, before any item is built.
        Intrinsics.checkNotNullParameter(listBrushData, "$listBrushData");
        List arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(listBrushData, 10));
        for (BrushStroke stroke : (Iterable<BrushStroke>) listBrushData) {
            arrayList.add(BrushFactory.toDrawItem(stroke));
        }
        return arrayList;
    }
}
