/*
 * Binds the text curve panel: a seek bar and a label follow a CurveViewModel's progress and label
 * LiveData, and tapping the icon resets the selected text sticker's curve. Dirty bits are 1
 * progress, 2 label, 4 view model, 8 fragment and 16 full rebind. A pass re-reads each LiveData
 * whose own bit, the model bit or the full-rebind bit is set and registers an observer on it, so
 * later changes set the field bit through onFieldChange. The fragment is read only at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve.TextCurveFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import callback.ClickListener;
import curve.CurveViewModel;
import app.base2.OneShotLiveData;
import app.sticker3.TextSticker;
import timewarp.scan.video.timewarpscan.R;

public final class TextCurveBinding extends TextCurveEditorBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Nullable
    public final ClickListener clickListener;
    public long dirtyFlags = -1L;

    static {
        // Slots 4 to 6 are layout-only views, while slots 1 to 3 go to the superclass constructor.
        viewIdMap.put(R.id.ll, 4);
        viewIdMap.put(R.id.llCurve, 5);
        viewIdMap.put(R.id.tv, 6);
    }

    public TextCurveBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
    }

    private TextCurveBinding(@NonNull View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1],
                (ISeekBar) bindings[2],
                (TextView) bindings[3]);
        final LinearLayout container = (LinearLayout) bindings[4];
        final LinearLayout curveContainer = (LinearLayout) bindings[5];
        final AppCompatImageView iconView = (AppCompatImageView) bindings[1];
        final ISeekBar seekBarView = (ISeekBar) bindings[2];
        final TextView valueText = (TextView) bindings[6];
        ((NestedScrollView) bindings[0]).setTag(null);
        icon.setTag(null);
        seekBar.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        // Sixteen is in every mask, so the first pass reads both LiveData and attaches the icon
        // listener.
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CurveViewModel viewModel = this.viewModel;
        int progress = 0;
        String labelValue = null;

        // 23 = 16 + 4 + 2 + 1, while 21 and 22 add only the progress or the label bit to 16 + 4. A
        // new model or a full rebind re-reads both values; a single LiveData change re-reads only
        // its own.
        if ((dirtyFlags & 23) != 0) {
            if ((dirtyFlags & 21) != 0) {
                LiveData progressData = viewModel != null ? viewModel.getProgress() : null;
                updateLiveDataRegistration(0, progressData);
                Integer _progress = progressData != null ? (Integer) progressData.getValue() : null;
                // A missing model or value unboxes to 0, and that 0 is written to the seek bar.
                progress = ViewDataBinding.safeUnbox(_progress);
            }
            if ((dirtyFlags & 22) != 0) {
                LiveData labelTextData = viewModel != null ? viewModel.getLabelText() : null;
                updateLiveDataRegistration(1, labelTextData);
                labelValue = labelTextData != null ? (String) labelTextData.getValue() : null;
            }
        }

        if ((dirtyFlags & 16) != 0) {
            this.icon.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 21) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }

        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.label, labelValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 takes the CurveViewModel and sets bit 4, which selects both read blocks. Id 3
        // takes the fragment and sets bit 8, which no block tests. Other ids return false.
        switch (variableId) {
            case 11:
                viewModel = (CurveViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                notifyPropertyChanged(11);
                requestRebind();
                return true;
            case 3:
                fragment = (TextCurveFragmentEditor) variable;
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the progress and label registrations. Each handler sets bit 1 or 2
        // only for fieldId 0, the whole-value change LiveData reports, and returns true so the
        // runtime schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeProgress((OneShotLiveData) object, fieldId);
            case 1:
                return onChangeLabelText((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgress(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLabelText(OneShotLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        final TextCurveFragmentEditor _fragment = fragment;
        if (_fragment != null) {
            // The reset happens only when the selected sticker is a TextSticker; any other
            // selection, or none, leaves everything unchanged.
            Object selected = _fragment.getActivityViewModel().getSelectedSticker().getValue();
            TextSticker text = selected instanceof TextSticker ? (TextSticker) selected : null;
            if (text != null) {
                // The curve is written to the sticker state first, and the renderer and layout are
                // refreshed after it.
                app.sticker3.TextStickerEditsKt.applyCurve(text.getState(), 0.0F);
                text.getTextRenderer().onCurveChanged();
                text.updateLayout(true);
                // The panel is then set to match: label text "0" and progress 50. The activity
                // view model's sticker and the fragment are refreshed last.
                _fragment.getViewModel().updateCurveLabel("0");
                ((CurveViewModel) _fragment.getViewModel()).getProgress().setValue(50);
                _fragment.getActivityViewModel().invalidateSticker();
                _fragment.refresh();
            }
        }
    }
}
