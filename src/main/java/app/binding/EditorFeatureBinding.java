/*
 * Binds an editor feature panel header. The back icon follows the view model's back-item LiveData,
 * and a click on the container calls the fragment's handleBackPress. setVariable sets bit 2 for
 * the view model and bit 4 for the fragment. Bit 1 is set when the observed LiveData changes, and
 * bit 8 is the full bind. executeBindings registers the LiveData as local field 0, so later values
 * come back through onFieldChange and trigger another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import checks.NonNullChecks;
import app.feature.Feature;
import callback.ClickListener;
import app.base2.OneShotLiveData;
import timewarp.scan.video.timewarpscan.R;
import utils.FileUtils;
import app.editor.observers3.EditorViewModel;

public final class EditorFeatureBinding extends FeatureBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @Nullable
    public final ClickListener clickCallback;

    static {
        viewIds.put(R.id.recyclerViewEditorFeature, 3);
    }

    public EditorFeatureBinding(@NonNull View root) {
        // Four slots: 0 is the root layout, 1 the container, 2 the back icon, and 3 the recycler
        // view found by id.
        this(root, mapBindings(null, root, 4, null, viewIds));
    }

    private EditorFeatureBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[1]);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        this.icon.setTag(null);
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The callback exists before requestRebind, so the first pass can attach it.
        this.clickCallback = new ClickListener(this, 1);

        synchronized(this) {
            // Bit 8 is in both masks, 0xb and 8, so the first pass sets the icon and attaches the
            // click listener.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Id 11 is the view model and id 3 the fragment; other ids return false.
        if (11 == variableId) {
            this.viewModel = (EditorViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(11);
            requestRebind();
            variableSet = true;

        } else if (3 == variableId) {
            this.fragment = (EditorFeatureFragment) variable;
            synchronized(this) {
                // Bit 4 lies outside both masks, so setting the fragment changes no view. onClick
                // reads the field directly.
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(3);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int event, View view) {

        EditorFeatureFragment presenter = this.fragment;
        boolean listener = (presenter != null);

        if (listener) {
            presenter.handleBackPress();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the back-item LiveData registered in executeBindings; any other field
        // id returns false.
        if (localFieldId == 0) {
            return onChangeViewModelBackItem(
                    (OneShotLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData backItemGetLiveData = null;

        EditorViewModel viewModel = this.viewModel;
        Feature backFeature = null;

        // 0xb combines bits 1, 2 and 8. Example: after setVariable(11, vm) the flags are 2, and 2
        // & 0xb is nonzero, so the LiveData is fetched and read again.
        long viewModelDirty = (dirtyFlags & 0xbL);
        if (viewModelDirty != 0) {

            backItemGetLiveData = (viewModel != null) ? viewModel.getBackItem() : null;
            // Registering null when there is no view model drops the previous observation. A new
            // LiveData replaces the old one in field 0. Updates only reach onFieldChange once a
            // lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, backItemGetLiveData);

            if (backItemGetLiveData != null) {
                // getValue is null until a value has been set, and null leads to the default back
                // icon below.
                backFeature = (Feature) backItemGetLiveData.getValue();
            }
        }

        if (viewModelDirty != 0) {
            AppCompatImageView backButton = this.icon;
            NonNullChecks.checkParameter(backButton, "v");
            // resource icons are set directly, anything else goes through the image loader
            if (backFeature == null) {
                backButton.setImageResource(R.drawable.ic_back_main);
            } else if (backFeature.getIcon() instanceof Integer) {
                // An Integer icon is treated as a drawable resource id.
                backButton.setImageResource((Integer) backFeature.getIcon());
            } else {
                binding.AdUtils.loadImage(backButton, backFeature.getIcon());
            }
        }
        long clickDirty = (dirtyFlags & 8L);
        if (clickDirty != 0) {
            // The click listener is attached only on a full bind (bit 8).
            this.container.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    private boolean onChangeViewModelBackItem(OneShotLiveData viewModelBackItem, int fieldId) {
        boolean res = false;

        // Field id 0 means the whole value changed. Setting bit 1 and returning true makes the
        // base class schedule a rebind that reads the new value.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            res = true;
        }
        return res;
    }
}
