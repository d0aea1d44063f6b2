/*
 * Binds a layout holding a progress view, an auto-select switch, a divider line and a list to a
 * LayerStateHolder model, and shows or hides the progress view from the model's visible-flag
 * LiveData. setVariable stores the model and sets dirty bit 0x2. executeBindings reads the flag
 * and registers for its changes. onFieldChange sets 0x1 when that LiveData changes, so the next
 * pass reads it again. The bits share mDirtyFlags under the instance lock, with 0x8 marking a full
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.AdUtils;
import app.layers.LayerStateHolder;
import app.base2.OneShotLiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment;
import com.albevio.piceditor.photoeffect.view.ProgressView;

import timewarp.scan.video.timewarpscan.R;

public final class AutoSelectBinding extends ProgressViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swAutoSelect, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public AutoSelectBinding(@NonNull View root) {
        // Fills five view slots: the static map sends the switch, line and list to slots 2 to 4,
        // while slot 0 is read as the root ConstraintLayout and slot 1 as the progress view.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private AutoSelectBinding(@NonNull View root, Object[] bindings) {
        super(root, (View) bindings[3], (ProgressView) bindings[1]);
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        SwitchCompat swAutoSelect = (SwitchCompat) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mProgress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 forces a full first bind, so the progress view is updated even if no model is
            // ever set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LayerStateHolder model = mModel;
        Boolean modelVisibleFlagValue = null;
        // 0xb: live value (0x1), model (0x2) or initial bind (0x8)
        long dirtyVisible = dirtyFlags & 0xbL;
        if (dirtyVisible != 0L) {
            LiveData modelVisibleFlag;
            if (model != null) {
                modelVisibleFlag = model.getVisibleFlag();
            } else {
                modelVisibleFlag = null;
            }
            // Registers the LiveData as local field 0, so its changes come back through
            // onFieldChange; a null model passes null here and drops any earlier registration.
            updateLiveDataRegistration(0, modelVisibleFlag);
            if (modelVisibleFlag != null) {
                modelVisibleFlagValue = (Boolean) modelVisibleFlag.getValue();
            }
        }
        if (dirtyVisible != 0L) {
            // Gets null when there is no model or the LiveData holds no value yet.
            AdUtils.setViewVisible(this.mProgress, modelVisibleFlagValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData modelVisibleFlag = (OneShotLiveData) object;
        // Setting 0x1 and returning true schedules a rebind; 0x1 & 0xb is nonzero, so
        // executeBindings reads the flag again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 returns true without storing the value; any id other than 11 or 3 returns false.
        if (11 == variableId) {
            mModel = (LayerStateHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            StickerLayersFragment handler = (StickerLayersFragment) variable;
        }
        return true;
    }
}
