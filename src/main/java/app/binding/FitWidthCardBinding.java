/*
 * Binds a card's thumbnail and badge from an items list and a DecorationItem model, using one
 * dirty-flag long to track what changed. setVariable stores a value, raises its bit and schedules
 * a rebind. executeBindings later takes and clears the flags and touches only the views whose
 * inputs changed. Bit 0x1 stands for items, 0x2 for model and 0x4 for a full rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import binding.AdUtils;
import app.editor.Tier;
import app.model.DecorationItem;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class FitWidthCardBinding extends ListBinding2 {
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatImageView badgeView;
    // bits of the bindings waiting to be rebound
    public long mDirtyFlags = -1L;

    public FitWidthCardBinding(@NonNull View root) {
        super(root);
        // Maps three views from the root and clears their tags, then tags the root with this
        // binding so the binding can be looked up from its view.
        Object[] bindings = mapBindings(null, root, 3, null, null);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.badgeView = (AppCompatImageView) bindings[2];
        this.badgeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // request a full rebind
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids other than 9 and 1 leave the flags untouched and return false.
        if (9 == variableId) {
            this.items = (List) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (1 == variableId) {
            this.model = (DecorationItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setVariable that runs during
            // binding raises a fresh bit instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        List<?> list_ = this.items;
        DecorationItem model_ = this.model;

        boolean list_ViewGoneBoolean = false;
        // Mask 0x5 covers an items change or a full rebind. The badge gets false when the list
        // contains Tier.FREE and true when it doesn't or is null; for example, [FREE] makes
        // contains return true, which is negated to false.
        if ((dirtyFlags & 0x5L) != 0) {
            list_ViewGoneBoolean = (list_ != null) ? list_.contains(Tier.FREE) : false;
            list_ViewGoneBoolean = !list_ViewGoneBoolean;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadDecorationImage(this.thumbnailView, model_);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AdUtils.setViewVisible(this.badgeView, list_ViewGoneBoolean);
        }
    }
}
