/*
 * Sets a FitWidthCardView's background color from a ColorData variable. setVariable stores the
 * data and marks bit 1, and invalidateAll marks bit 2. executeBindings applies the color when
 * either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ColorData;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import timewarp.scan.video.timewarpscan.R;

public final class CardViewBinding3 extends BaseItemBinding {
    @NonNull
    public final FitWidthCardView cardView;
    /**
     * Bit 1 means the ColorData changed and bit 2 means a full rebind.
     */
    public long dirtyFlags = -1L;

    public CardViewBinding3(@NonNull View rootView) {
        super(null, rootView);
        // There is one slot, because the root view is the card itself.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 1, null, null);
        this.cardView = (FitWidthCardView)bindings[0];
        this.cardView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.value = (ColorData)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ColorData colorData = (ColorData)this.value;
        int value = 0;
        // Mask 3 covers both bits, so either a new ColorData or a full rebind repaints the card.
        long dataBindingDirtyFlags = dirtyFlags & 3L;
        if (dataBindingDirtyFlags != 0L) {
            // With no ColorData the color stays 0, which Android treats as fully transparent, so a
            // null variable leaves the card with no visible background.
            if (colorData != null) {
                value = colorData.getValue();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.cardView.setCardBackgroundColor(value);
        }

    }
}
