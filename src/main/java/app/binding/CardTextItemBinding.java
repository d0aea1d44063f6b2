/*
 * Binds a color card item from a selected flag, a subtitle and a ColorData model, all set through
 * setVariable. Together they drive the selection state, the overlay, the title color and text, and
 * the card's background color. No LiveData is observed: each setter sets a dirty bit and requests
 * a rebind, and executeBindings applies only the groups whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AdUtils;
import app.model.ColorData;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class CardTextItemBinding extends ModelItemBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final View overlay;
    /**
     * Bits: 1 selected flag, 2 subtitle, 4 model, 8 full refresh. Bits 16 and 32 are set only on
     * the local copy.
     */
    public long dirtyFlags;

    public CardTextItemBinding(@NonNull View rootView) {
        // All four views are found by binding tag, so no id map is passed.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, null));
    }

    private CardTextItemBinding(@NonNull View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.overlay = (View) bindings[2];
        this.overlay.setTag(null);
        this.titleView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 8 is part of masks 9, 10 and 12, so the first pass binds everything.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Masks: 9 selection, 10 subtitle, 12 model color. Example: setVariable(2, true) sets bit 1,
     * which matches only 9. The title turns colorPurple2 and the overlay is shown, while the card
     * color and text stay as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int value = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selectedFlag;
        String subtitle = this.subtitle;
        ColorData model = this.model;
        int colorId = 0;
        long tmp = dirtyFlags & 9;
        if (tmp != 0) {
            // safeUnbox turns a null selected flag into false, which gives the white title color.
            boolean viewVisible = ViewDataBinding.safeUnbox(selected);
            if (tmp != 0) {
                dirtyFlags |= viewVisible ? 32 : 16;
            }
            TextView titleTextView = this.titleView;

            if (viewVisible) {
                colorId = R.color.colorPurple2;
            } else {
                colorId = R.color.white;
            }
            value = ViewDataBinding.getColorFromResource(titleTextView, colorId);
        }
        long tmp2 = dirtyFlags & 10;
        long tmp3 = dirtyFlags & 12;
        int color = 0;
        // Without a model the card color stays 0.
        if (tmp3 != 0 && model != null) {
            color = model.getValue();
        }

        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.bindSelected(this.container, selected);
            AdUtils.setViewVisible(this.overlay, selected);
            this.titleView.setTextColor(value);
        }

        if (tmp3 != 0) {
            this.cardView.setCardBackgroundColor(color);
        }

        if (tmp2 != 0) {
            // The subtitle variable is what titleView shows.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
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
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Ids 2, 8 and 1 map to the selected flag, the subtitle and the model; any other id returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean dirtyFlag = true;

        if (2 == variableId) {
            this.selectedFlag = (Boolean) value;

            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();

        } else if (8 == variableId) {
            this.subtitle = (String) value;

            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(8);
            requestRebind();

        } else if (1 == variableId) {
            this.model = (ColorData) value;

            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(1);
            requestRebind();

        } else {
            dirtyFlag = false;
        }

        return dirtyFlag;
    }

    /**
     * Nothing is observed, so field changes never need a rebind.
     */
    @Override
    public final boolean onFieldChange(int num, Object obj, int i) {
        return false;
    }
}
