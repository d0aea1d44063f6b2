/*
 * Receives the loaded shape rows, publishes them to the view model and starts preparing the first
 * row's asset.
 */
package app.editor.shape;

import ui.items.ShapeCutoutItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShapeListConsumer implements Consumer<Object> {
    public final ShapeCutoutViewModel viewModel;

    public ShapeListConsumer(ShapeCutoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        ShapeCutoutViewModel shapeCutoutViewModel = viewModel;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(shapeCutoutViewModel, "this$0");
        // Shapes are published before row 0 is read, so observers get the list even when preparing
        // the first shape fails.
        shapeCutoutViewModel.getShapes().setValue(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The first row's shape is prepared; an empty list is not guarded here.
        shapeCutoutViewModel.prepareShape(((ShapeCutoutItem) list.get(0)).getShapeData().getAssetFilePath());
    }
}
