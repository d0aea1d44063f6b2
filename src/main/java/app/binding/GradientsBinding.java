/*
 * Binds a gradient panel with an expand card. A click on the card opens an expand dialog listing
 * gradients, seeded with the item currently selected in the fragment's adapter. The
 * GradientsFragment set as variable 3 is stored in mFragment and read at click time, and choices
 * made in the dialog go back to it through GradientSelectionCallback. executeBindings only
 * attaches the click listener, and only on the full-refresh bit 0x2 set by the constructor and
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gradients.GradientSelectionCallback;
import app.gradients.FindGradientIndexFunction;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;

import app.editor.Style;
import ui.items.BaseItem;
import callback.BindingClickListener;
import app.editor.dialog.ExpandItemsDialog;
import collections.CollectionUtils;

import timewarp.scan.video.timewarpscan.R;

public final class GradientsBinding extends GradientsBaseBinding implements BindingClickListener.BindingClickCallback {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final CardView mboundView1;
    @Nullable
    public final BindingClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.buttonExpand, 2);
        viewIds.put(R.id.recyclerView, 3);
    }

    public GradientsBinding(@NonNull View root) {
        // Four slots: 0 is the root layout and 1 the clickable card; viewIds puts buttonExpand at
        // 2, which is passed to the base class, and the recycler view at 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private GradientsBinding(View root, Object[] bindings) {
        super(root, ((FrameLayout) bindings[2]));
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only one click source exists, so onClick ignores the id it receives.
        mCallback1 = new BindingClickListener(this, 1);
        synchronized (GradientsBinding.this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (GradientsBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (GradientsBinding.this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        switch (variable) {
            case 3:
                this.mFragment = (GradientsFragment) value;
                synchronized (GradientsBinding.this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A null fragment makes the click a no-op.
        GradientsFragment fragment = this.mFragment;
        boolean hasFragment = (fragment != null ? true : false);
        if (hasFragment) {
            BaseItem value = (null);
            // With no selection the dialog gets a null item; otherwise the first selected position
            // picks the item, so selected positions {4} give the item at 4.
            if (!fragment.getAdapter().getSelectedPositions().isEmpty()) {
                value = (BaseItem) fragment.getAdapter()
                        .getItem(((Number) CollectionUtils.first(fragment.getAdapter().getSelectedPositions())).intValue());
            }
            Style.PlainStyle format = Style.PlainStyle.INSTANCE;
            // The current item, possibly null, is wrapped and handed to the dialog as its
            // countSelector, alongside the plain expand style.
            FindGradientIndexFunction input = new FindGradientIndexFunction(value);
            ExpandItemsDialog builder = new ExpandItemsDialog<>();
            builder.expandType = format;
            builder.countSelector = input;
            builder.setCallback(new GradientSelectionCallback(fragment));
            FragmentManager it = fragment.getChildFragmentManager();
            // showOnce uses the fragment's child fragment manager, which ties the dialog to this
            // fragment.
            builder.showOnce(it);
        }
    }
}
