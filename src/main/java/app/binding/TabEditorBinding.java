package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.view.ControllerSwipeViewPager;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ProgressView;

import binding.AdUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.base2.OneShotLiveData;
import callback.BindingClickListener;
import app.permission.Permissions;
import background.LayerViewModel;
import app.scene.GalleryPickerAction;
import app.ui.fragment.BaseEditorFragment;
import permissions.PermissionRequest;

import java.util.Arrays;

import timewarp.scan.video.timewarpscan.R;

/**
 * Background layer panel: shows a progress view while loading, mirrors progress into the seek bar
 * and label, and handles two clicks.
 */
public final class TabEditorBinding extends BackgroundLayerBinding implements BindingClickListener.BindingClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_ID_INDICES;
    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.tabLayout, 6);
        VIEW_ID_INDICES.put(R.id.line, 7);
        VIEW_ID_INDICES.put(R.id.llProgress, 8);
        VIEW_ID_INDICES.put(R.id.tv2, 9);
        VIEW_ID_INDICES.put(R.id.ll, 10);
        VIEW_ID_INDICES.put(R.id.vLine, 11);
        VIEW_ID_INDICES.put(R.id.viewPager, 12);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressView progressView;
    @Nullable
    public final BindingClickListener mCallback1;
    @Nullable
    public final BindingClickListener mCallback2;

    public TabEditorBinding(@NonNull View root) {
        // Thirteen slots: indices 0 to 5 hold tagged views, 6 to 12 the ids in the table.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, VIEW_ID_INDICES));
    }

    private TabEditorBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (View) bindings[7], (ISeekBar) bindings[2],
                (TextView) bindings[3], (View) bindings[11]);
        LinearLayout ll = (LinearLayout) bindings[10];
        LinearLayout llProgress = (LinearLayout) bindings[8];
        TabLayout tabLayout = (TabLayout) bindings[6];
        TextView tv2Label = (TextView) bindings[9];
        ControllerSwipeViewPager viewPager = (ControllerSwipeViewPager) bindings[12];
        this.icon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.progressView = (ProgressView) bindings[5];
        this.progressView.setTag(null);
        this.seekBar.setTag(null);
        this.tv2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 select the branch in _internalCallbackOnViewClicked; icon gets 1,
        // card view 2.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        synchronized (this) {
            // Bit 0x10 is the initial bind; it alone attaches the click listeners, so they are set
            // once.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the loading LiveData (bit 1), field 1 the progress LiveData (bit 2); other
        // fields report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            OneShotLiveData progress = (OneShotLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        OneShotLiveData loading = (OneShotLiveData) object;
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

        LayerViewModel layerViewModel = this.layerViewModel;
        java.lang.Integer layerViewModelProgressD = null;
        java.lang.Boolean layerViewModelLoadingValue = null;
        int layerViewModelProgressPrimitiveD = 0;
        java.lang.String javaLangStringLayerViewModelProgressD = null;
        // 0x17 combines loading (1), progress (2), view model (4) and initial (0x10); each
        // LiveData is re-read only when its bit or the model changed.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData layerViewModelLoading = layerViewModel != null ? layerViewModel.loading : null;
                // Registering field 0 swaps the observer to the current loading LiveData, or drops
                // it on null.
                updateLiveDataRegistration(0, layerViewModelLoading);

                if (layerViewModelLoading != null) {
                    layerViewModelLoadingValue = (java.lang.Boolean) layerViewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData layerViewModelProgress = layerViewModel != null ? layerViewModel.progress : null;
                updateLiveDataRegistration(1, layerViewModelProgress);

                if (layerViewModelProgress != null) {
                    layerViewModelProgressD = (java.lang.Integer) layerViewModelProgress.getValue();
                }

                // A null progress unboxes to 0, so the seek bar and label show 0, e.g. text "0".
                layerViewModelProgressPrimitiveD = ViewDataBinding.safeUnbox(layerViewModelProgressD);

                javaLangStringLayerViewModelProgressD = java.lang.String.valueOf(layerViewModelProgressPrimitiveD);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.icon.setOnClickListener(this.mCallback1);
            this.cardView.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            AdUtils.setViewVisible(this.progressView, layerViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, layerViewModelProgressPrimitiveD);
            TextViewBindingAdapter.setText(this.tv2, javaLangStringLayerViewModelProgressD);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Id 11 sets the view model (bit 4), id 3 the fragment (bit 8); no c() branch tests bit 8
        // alone.
        if (11 == variableId) {
            layerViewModel = (LayerViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            fragment = (BackgroundLayerFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        switch (sourceId) {
            case 1: {
                BaseEditorFragment editorFragment = this.fragment;
                if (editorFragment != null) {
                    // Source 1 opens the controller with a null argument; nothing happens when no
                    // fragment is bound.
                    editorFragment.getController().open(null, true);
                }
                break;
            }
            case 2: {
                BackgroundLayerFragment fragment = this.fragment;
                if (fragment != null) {
                    // Ask for the required permissions, then open the gallery picker
                    PermissionRequest request = new PermissionRequest(fragment.requireActivity(), null);
                    String[] permissions = Permissions.GALLERY;
                    request.setPermissions(Arrays.copyOf(permissions, permissions.length));
                    // 108 is passed to the picker action once the permissions have been requested.
                    request.setOnGranted(new GalleryPickerAction(fragment, 108));
                    request.request();
                }
                break;
            }
        }
    }
}
