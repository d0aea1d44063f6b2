/*
 * Binds the fit feature panel so that tapping its feature layout runs the hosting activity's back
 * handling. The constructor maps three slots and marks a full rebind (bit 2), and executeBindings
 * then attaches the single click listener. Setting the fragment sets only bit 1, which no block
 * tests, since the fragment is read when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment;

import callback.ClickListener;
import timewarp.scan.video.timewarpscan.R;

public final class FitFeatureBinding2 extends FitFeatureBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Nullable
    public final ClickListener clickListener;
    @NonNull
    public final LinearLayout featureLayout;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.recyclerViewFeature, 2);
    }

    public FitFeatureBinding2(@NonNull View root) {
        // Three slots: 0 and 1 are LinearLayouts found by binding tag, and 2 is the RecyclerView
        // from viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private FitFeatureBinding2(@NonNull View root, Object[] bindings) {
        super(root);
        final RecyclerView recyclerView = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        featureLayout = (LinearLayout) bindings[1];
        featureLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // Only the full-rebind bit attaches the listener. A later fragment needs no reattach
        // because onClick reads the field each time.
        if ((dirtyFlags & 2) != 0) {
            final LinearLayout floatLayout = featureLayout;
            floatLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 3 is the only id accepted; other ids return false, and a value that is not a
            // FitFeatureFragment throws ClassCastException.
            case 3:
                fragment = (FitFeatureFragment) variable;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        // With no fragment set, the click does nothing. requireActivity throws
        // IllegalStateException when the fragment is not attached to an activity.
        final Fragment _fragment = fragment;
        if (_fragment != null) {
            final ComponentActivity activity = _fragment.requireActivity();
            if (activity != null) activity.onBackPressed();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed here, so there is never a field change to handle.
        return false;
    }
}
