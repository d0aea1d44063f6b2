package app.editor.shape;

import items.ShapeItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import zp.p_2;

/**
 * Stores the loaded shape list and prepares the first shape from it.
 */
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
        shapeCutoutViewModel.getShapes().setValue(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // p_2.A takes an element of the list; an empty list is not guarded here.
        shapeCutoutViewModel.prepareShape(((ShapeItem) p_2.A(list)).source.c());
    }
}
