/*
 * Binds a two-view layout, a frame container and a card inside it, to two variables: a Boolean
 * passed to BindingAdapters.bindSelected for the container, and a ColorData whose value becomes
 * the card background color. Each setter records which variable changed as a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Bit 4 stands for a full rebind; the constructor and
 * invalidateAll set it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import app.model.ColorData;
import timewarp.scan.video.timewarpscan.R;

public final class CardFrameBinding2
        extends PanelBindingBase {
    /**
     * Bits: 1 for enabled, 2 for viewModel, 4 for a full rebind. The constructor replaces the
     * initial -1 with 4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CardView card;

    public CardFrameBinding2(@NonNull View rootView) {
        super(rootView);
        // Index 0 is the root frame and index 1 is the card, both found by their binding tags,
        // which are then cleared.
        Object[] objArr = ViewDataBinding.mapBindings(null, rootView, 2, null, null);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        this.card = (CardView) objArr[1];
        this.card.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 takes the Boolean and id 1 takes the ColorData, and any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.viewModel = (ColorData) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        ColorData viewModel = this.viewModel;
        int i = 0;
        // Mask 5 means enabled or a full rebind, and mask 6 means viewModel or a full rebind.
        // Example: after only setVariable(1, data) the flags are 2, so the container is left alone
        // and only the card color is set.
        long j2 = j & 5;
        // With a null viewModel the color stays 0, and the card background is still set to it.
        if ((j & 6) != 0 && viewModel != null) {
            i = viewModel.getValue();
        }
        if (j2 != 0) {
            BindingAdapters.bindSelected(this.container, enabled);
        }
        if ((j & 6) != 0) {
            this.card.setCardBackgroundColor(i);
        }
    }
}
