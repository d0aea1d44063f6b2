/*
 * One Observer type serves two callers, chosen by kind. For kind 0 it edits the activity's
 * filterStates map, keyed by adjust type, and then asks the GPU image view to redraw. For any
 * other kind the emitted value is ignored and a file chooser is started from the fragment.
 */
package adjustfilter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import app.effect.AdjustType;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import kotlin.jvm.internal.Intrinsics;

import app.model.Effect;

import app.progress.ProgressListener;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind 0 applies AdjustFilterViewModel effect actions to
// AdjustFilterActivity; any other kind opens TextFontsFragmentEditor's file picker.
public final class ObserverDispatcher implements Observer {

    /**
     * Picks the branch in onChanged. The target must be an AdjustFilterActivity when kind is 0 and
     * a TextFontsFragmentEditor otherwise, or the cast there throws.
     */
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                AdjustFilterActivity activity = (AdjustFilterActivity) target;
                AdjustFilterViewModel.EffectAction effectAction = (AdjustFilterViewModel.EffectAction) value;
                AdjustFilterActivity.Companion companion = AdjustFilterActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AdjustFilterViewModel.SelectedFilter selectedFilter = ((AdjustFilterViewModel) activity.getViewModel()).getSelectedFilter().getValue();
                // With no selected filter in the view model, the action is dropped and nothing is
                // redrawn.
                if (selectedFilter != null) {
                    Effect.EffectAdjust effectAdjust = selectedFilter.getFilter();
                    if (effectAction instanceof AdjustFilterViewModel.EffectAction.EffectReset) {
                        // Reset removes only the stored state for the selected filter's type.
                        // applyChanges(true) then works with what remains.
                        activity.filterStates.remove(effectAdjust.getType());
                        activity.applyChanges(true);
                    } else if (effectAction instanceof AdjustFilterViewModel.EffectAction.EffectPreviewProgressChanged) {
                        AdjustFilterViewModel.EffectAction.EffectPreviewProgressChanged progressChanged = (AdjustFilterViewModel.EffectAction.EffectPreviewProgressChanged) effectAction;
                        int progress = progressChanged.getProgress();
                        AdjustType type = effectAdjust.getType();
                        Intrinsics.checkNotNullParameter(type, "type");
                        // The new adjust carries the selected type and the emitted progress. For
                        // example, type T at progress 40 becomes EffectAdjust(T, 40), whatever
                        // progress the selected filter held before.
                        Effect.EffectAdjust effectAdjust2 = new Effect.EffectAdjust(type, progress);
                        // A type with no entry yet is first added through addEffect with false, so
                        // that the lookup below can find its GL filter.
                        if (!activity.filterStates.containsKey(effectAdjust2.getType())) {
                            activity.addEffect(effectAdjust2, false);
                        }
                        FilterStateData filterStateData = activity.filterStates.get(effectAdjust2.getType());
                        if (filterStateData != null) {
                            GPUImageFilter selectedFilterGl = filterStateData.getFilter();
                            // Only GL filters that implement ProgressListener have the value
                            // pushed into them. Other filters keep their own state, and only the
                            // map entry changes.
                            ProgressListener progressSelectedFilter = selectedFilterGl instanceof ProgressListener ? (ProgressListener) selectedFilterGl : null;
                            if (progressSelectedFilter != null) {
                                progressSelectedFilter.onProgress(effectAdjust2.getAdjustProgress());
                            }
                            // The entry is rebuilt with the new adjust but the same GL filter
                            // object, so the filter is reused, not recreated. The redraw below
                            // runs even when no entry was found.
                            activity.filterStates.put(effectAdjust2.getType(), new FilterStateData(effectAdjust2, filterStateData.getFilter()));
                        }
                        ((GPUImageView) activity.findCachedView(R.id.gpuImageView)).requestRender();
                    }
                }
                return;
            default:
                Fragment fragment = (TextFontsFragmentEditor) target;
                Void unit = (Void) value;
                int i = TextFontsFragmentEditor.initialFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Launch file picker
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // The pick comes back to the fragment's onActivityResult under request code 111,
                // which that handler has to match.
                fragment.startActivityForResult(
                        Intent.createChooser(intent, "Select file"),
                        111);
                return;
        }
    }
}
