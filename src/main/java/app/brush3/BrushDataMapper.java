/*
 * Converts each Brush in the captured list into its BrushStroke data form with toBrushData,
 * keeping input order, and returns the results as a new list when run as a Callable.
 */
package app.brush3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import app.brush2.BrushStroke;

import app.draw.brush.Brush;

import collections.CollectionUtils;

public final class BrushDataMapper implements Callable<List<? extends BrushStroke>> {
    public final List brushes;

    public BrushDataMapper(List brushes) {
        this.brushes = brushes;

    }

    @Override
    public List<? extends BrushStroke> call() {
        List brushList = this.brushes;
        // A null list fails here before any conversion, and each element must be a Brush or the
        // loop's cast throws.
        NonNullChecks.checkNotNullParameter(brushList, "$listBrush");
        List<BrushStroke> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(brushList, 10));
        for (Brush brush : (Iterable<Brush>) brushList) {
            arrayList.add(brush.toBrushData());
        }
        return arrayList;
    }
}
