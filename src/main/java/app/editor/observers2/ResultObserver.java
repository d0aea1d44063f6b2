/*
 * Applies LiveData emissions to one of three screens, chosen by kind and cast from the stored
 * target. Kind 0 treats each emission as a trigger to capture the editor session's state and save
 * it in the editor view model. Kind 1 copies the type and progress of a selected adjust filter
 * into the progress view model, and any other kind shows a prepared shape bitmap in the shape
 * view.
 */
package app.editor.observers2;

import com.shapecutout.ShapeView;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;

import adjustfilter.AdjustFilterViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.editor.shape.ShapeCutoutViewModel;
import app.model.Effect;
import app.progress.ProgressViewModel;

public final class ResultObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object t) {
        switch(kind) {
            case 0:
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                // The Unit payload carries nothing; only the fact of the emission matters.
                kotlin.Unit it = (kotlin.Unit) t;
                Intrinsics.checkNotNullParameter((EditorActivity) target, "this$0");
                ((EditorActivity) this.target).getViewModel().saveState(((EditorActivity) this.target).getEditorSession().captureState());
                break;
            case 1:
                AdjustFilterViewModel.SelectedFilter filter = (AdjustFilterViewModel.SelectedFilter) t;
                Intrinsics.checkNotNullParameter((ProgressFragment) this.target, "this$0");
                ProgressViewModel viewModel = (ProgressViewModel) ((ProgressFragment) this.target).getViewModel();
                Effect.EffectAdjust adjustFilter = filter.getFilter();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(adjustFilter, "filter");
                // The type is set before the progress, so observers of the progress already see
                // the new type.
                viewModel.getSelectedType().setValue(adjustFilter.getType());
                viewModel.getAdjustProgress().setValue(adjustFilter.getAdjustProgress());
                break;
            default:
                // Any other kind expects prepared shape data whose bitmap replaces the current
                // shape.
                ShapeCutoutViewModel.PrepareShapeData data = (ShapeCutoutViewModel.PrepareShapeData) t;
                Intrinsics.checkNotNullParameter((ShapeCutoutActivity) this.target, "this$0");
                ((ShapeView) ((ShapeCutoutActivity) this.target).findCachedView(R.id.shapeView)).setShape(data.getBitmap());
                break;
        }
    }

    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
