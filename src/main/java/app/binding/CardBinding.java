/*
 * Binds a decoration card: an icon loaded from a DecorationItem, and a lock badge whose visibility
 * depends on a list of tiers. Setting a variable ORs in its dirty bit (1 for the items, 2 for the
 * model) and requests a rebind; bit 4 marks a full bind. executeBindings takes a snapshot of the
 * flags, clears them under the lock, and updates only the views whose inputs changed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import binding.AdUtils;
import binding.BindingAdapters;
import app.editor.Tier;
import app.model.DecorationItem;
import timewarp.scan.video.timewarpscan.R;

public final class CardBinding extends ListBinding2 {

    public long dirtyFlags = -1;

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView lockView;

    public CardBinding(@NonNull View root) {
        // Three slots: 0 is the card root, 1 the icon and 2 the lock badge.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private CardBinding(View root, Object[] bindings) {
        super(root);

        ((FitWidthCardView) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.lockView = (AppCompatImageView) bindings[2];
        this.lockView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Bit 4 matches both masks used in executeBindings (5 and 6), so the first pass
            // updates both the icon and the lock.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;

        // Id 9 is the tier list and id 1 is the decoration item; any other id returns false.
        if (9 == variableId) {
            this.items = (List) variable;
            synchronized(this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(9);
            requestRebind();
            variableSet = true;
        } else if (1 == variableId) {
            this.model = (DecorationItem) variable;
            synchronized(this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean isUnlocked = false;

        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed inside one lock. A setVariable that arrives during
            // binding then sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        List<Tier> items = this.items;
        DecorationItem item = this.model;

        // the lock view shows unless the tiers contain FREE (also when there are no tiers)
        long unlockDirty = (dirtyFlags & 5);
        // Mask 5 covers the items bit and the full-bind bit. Example: with items [FREE], contains
        // gives true and the negation leaves false. With null items the flag stays false and is
        // negated to true.
        if (unlockDirty != 0) {
            if (items != null) {
                isUnlocked = items.contains(Tier.FREE);
            }
            isUnlocked = !isUnlocked;
        }

        // Mask 6 covers the model bit and the full-bind bit. The loader is called even when item
        // is null.
        long iconDirty = (dirtyFlags & 6);
        if (iconDirty != 0) {
            BindingAdapters.loadDecorationImage(iconView, item);
        }

        long setLockDirty = (dirtyFlags & 5);
        if (setLockDirty != 0) {
            // isUnlocked holds the negated result here, so true is passed exactly when FREE is
            // absent from the tiers.
            AdUtils.setViewVisible(lockView, isUnlocked);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are reset to the full-bind bit alone; that bit already satisfies both
            // masks, so the pending 1 and 2 bits are not needed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }
}
