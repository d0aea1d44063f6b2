/*
 * Binds one FitMode to an ItemView, showing that mode's icon and label resources. Bit 1 marks a
 * new value and bit 2 the full bind. executeBindings pushes both resources whenever either bit is
 * set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jibase.view.ItemView;

import app.editor.FitMode;
import timewarp.scan.video.timewarpscan.R;

public final class ItemViewBinding3 extends BaseItemBinding {

    public long dirtyFlags = -1;

    @NonNull
    public final ItemView itemView;

    public ItemViewBinding3(@NonNull View root) {
        super(null, root);

        // One slot is requested; slot 0 is the ItemView.
        Object[] bindings = mapBindings(null, root, 1, null, null);

        this.itemView = (ItemView) bindings[0];
        this.itemView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = false;

        if (1 == variableId) {
            // The value field belongs to the base class and is cast back to FitMode when binding.
            this.value = (FitMode) variable;
            synchronized(this) {
                dirtyFlags |= 1;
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
        // Both ids start at 0, so a null value still calls the setters, with 0 for both the icon
        // and the text.
        int iconRes = 0;
        int labelRes = 0;

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FitMode value = (FitMode) this.value;

        // Mask 3 covers bits 1 and 2. Example: after setVariable(1, mode) the flags are 1, and 1 &
        // 3 = 1, so the item is redrawn.
        long isModified = (dirtyFlags & 3L);

        if (isModified != 0 && value != null) {
            labelRes = value.getLabelRes();
            iconRes = value.getIconRes();
        }

        if (isModified != 0) {
            itemView.setItemIcon(iconRes);
            itemView.setItemText(labelRes);
        }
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
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }
}
