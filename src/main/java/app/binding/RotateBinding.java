/*
 * Binds the rotation panel: the rotation LiveData in positionViewModel sets the seekbar progress
 * and a label showing the value minus 180, and a tap on the icon calls applyRotation(180) and
 * refresh on the fragment. The LiveData is registered as observed field 0, so each new value comes
 * back through onFieldChange as dirty bit 1 and triggers a rebind. setVariable covers the view
 * model and the fragment; the fragment is read only when the click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.base2.OneShotLiveData;
import callback.BindingClickListener;
import observers.PositionViewModel;

import timewarp.scan.video.timewarpscan.R;

public final class RotateBinding extends PositionBinding implements BindingClickListener.BindingClickCallback {

    /**
     * Maps the untagged tab layout, title and two guidelines to slots 4 to 7 of the eight-slot
     * array; slots 0 to 3 hold the tagged views.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDICES;
    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.tabLayout, 4);
        VIEW_ID_INDICES.put(R.id.tvRotateTitle, 5);
        VIEW_ID_INDICES.put(R.id.guideline, 6);
        VIEW_ID_INDICES.put(R.id.guidelineRight, 7);
    }

    /**
     * Bit 1 rotation value, bit 2 positionViewModel (id 11), bit 4 fragment (id 3), bit 8 full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final BindingClickListener clickListener;

    public RotateBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_ID_INDICES));
    }

    private RotateBinding(View root, Object[] bindings) {
        super(root, (NestedScrollView) bindings[0], (AppCompatImageView) bindings[1],
                (ISeekBar) bindings[2], (TextView) bindings[3]);
        Guideline guideline = (Guideline) bindings[6];
        Guideline guidelineRight = (Guideline) bindings[7];
        ITabLayout tabLayout = (ITabLayout) bindings[4];
        TextView tvRotateTitle = (TextView) bindings[5];
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.seekBar.setTag(null);
        this.tv2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick for icon taps.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the rotation LiveData, is observed; fieldId 0 means its value
        // changed.
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData rotation = (OneShotLiveData) object;
        // Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PositionViewModel positionViewModel = this.positionViewModel;
        java.lang.String rotationText = null;
        int positionViewModelRotationPrimitive = 0;
        java.lang.Integer positionViewModelRotationD;
        boolean positionViewModelRotationNull;
        // Mask 0xb is rotation value, view model or full rebind; a fragment change alone (flags 4)
        // updates nothing here.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData positionViewModelRotation = ((positionViewModel) != null) ? positionViewModel.rotation : null;
            // Registering on each pass moves the observer to the current view model's LiveData, or
            // drops it when the view model or its LiveData is null.
            updateLiveDataRegistration(0, positionViewModelRotation);

            if (positionViewModelRotation != null) {
                positionViewModelRotationD = (java.lang.Integer) positionViewModelRotation.getValue();
            } else {
                positionViewModelRotationD = null;
            }

            positionViewModelRotationNull = positionViewModelRotationD == null;
            if ((dirtyFlags & 0xbL) != 0) {
                if (positionViewModelRotationNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            positionViewModelRotationD = null;
            positionViewModelRotationNull = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null rotation leaves progress at 0; for 270 the seekbar gets 270 and the label
            // "90", for null the label is "0".
            if (!positionViewModelRotationNull) {
                positionViewModelRotationPrimitive = positionViewModelRotationD;
            }
            // The shown value is the rotation offset by 180
            rotationText = java.lang.String.valueOf(
                    (positionViewModelRotationNull ? 180 : positionViewModelRotationD.intValue()) - 180);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind (bit 8) attaches the listener, which is created once in the
            // constructor.
            this.icon.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Progress and label are set from the same read of the rotation value.
            SeekBarBindingAdapter.setProgress(this.seekBar, positionViewModelRotationPrimitive);
            TextViewBindingAdapter.setText(this.tv2, rotationText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            positionViewModel = (PositionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            fragment = (PositionFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PositionFragment fragment = this.fragment;

        if (fragment != null) {
            // Does nothing when no fragment has been set, so clicks before setVariable(3, ...) are
            // ignored.
            fragment.applyRotation(180);
            fragment.refresh();
        }
    }
}
