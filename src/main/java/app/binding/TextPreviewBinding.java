/*
 * Binds a text-colour page that shows a preview frame only while the page view model's showPreview
 * LiveData holds true, and attaches a click listener to that frame. The LiveData is observed in
 * slot 0; when it changes, onFieldChange sets bit 0x1 and the library runs executeBindings again.
 * Setting the view model sets 0x2, the fragment 0x4, and 0x8 is the full rebind. A LiveData is
 * only observed once a lifecycle owner has been given to the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.AdUtils;
import app.base2.OneShotLiveData;
import app.editor.textcolor.PageViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;
import callback.ClickListener;

import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;

public final class TextPreviewBinding extends TextColorWordBinding implements ClickListener.ClickHandler   {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The preview text in slot 2 and the recycler view in slot 3 are found by id; slots 0 and
        // 1 are the two FrameLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textPreview, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @Nullable
    public final ClickListener mCallback1;
    public TextPreviewBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // The bound views are resolved before the super constructor runs.
    private TextPreviewBinding(View root, Object[] bindings) {
        super(root);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        TextView textPreview = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The one callback uses id 1, and onClick does not look at the id.
        mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int __viewId, View __view) {
        // The fragment is read when the click happens, not when bindings run.
        final TextColorWordFragmentEditor modelFragment = fragment;
        // fragment != null
        if (modelFragment != null) {
            Objects.requireNonNull(modelFragment);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        // Only slot 0, the showPreview LiveData, is observed; changes from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData viewModelEnabledLiveData = (OneShotLiveData) variable;
        // Field id 0 is the whole-object change a LiveData reports; returning true tells the
        // library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Id 11 is the page view model and 3 the fragment; any other id returns false.
        if (11 == variableId) {
            this.viewModel = (PageViewModel) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else if (3 == variableId) {
            this.fragment = (TextColorWordFragmentEditor) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageViewModel modelViewModel = viewModel;
        Boolean viewModelEnabledLiveDataGetValue = null;
        // is viewModel.enabledLiveData.getValue() == null
        boolean viewModelGetEnabledLiveDataJavaLangObjectNull;
        boolean enabledValue = false;

        // 0xb covers a LiveData change, a new view model or a full rebind, so the fragment bit 0x4
        // alone never reaches this block.
        if ((dirtyFlags & 0xbL) != 0) {
                LiveData viewModelEnabledLiveData = null;
                if (modelViewModel != null) {
                    // read viewModel.enabledLiveData
                    viewModelEnabledLiveData = modelViewModel.showPreview;
                }
            // Registering again on each such pass moves observation to the current view model's
            // LiveData; a null view model passes null and drops the old observation.
            updateLiveDataRegistration(0, viewModelEnabledLiveData);

            if (viewModelEnabledLiveData != null) {
                // read viewModel.enabledLiveData.getValue()
                viewModelEnabledLiveDataGetValue = (Boolean) viewModelEnabledLiveData.getValue();
            }

            // For example, no view model gives a null LiveData and a null value, this becomes true
            // and the preview stays hidden; a stored true shows it.
            viewModelGetEnabledLiveDataJavaLangObjectNull = viewModelEnabledLiveDataGetValue == null;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= viewModelGetEnabledLiveDataJavaLangObjectNull ? 0x20L : 0x10L;
            }
        } else {
            viewModelGetEnabledLiveDataJavaLangObjectNull = false;
        }

        // a null value leaves the view hidden
        if ((dirtyFlags & 0xbL) != 0 && !viewModelGetEnabledLiveDataJavaLangObjectNull) {
            // The null check just above keeps this unboxing from throwing NullPointerException.
            enabledValue = viewModelEnabledLiveDataGetValue;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            AdUtils.setViewVisible(this.mboundView1, enabledValue);
        }
        // The click listener is attached only on a full rebind, since it reads the fragment when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
}
