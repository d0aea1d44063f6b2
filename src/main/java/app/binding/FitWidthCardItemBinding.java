/*
 * Binds a font preview card from a title, an enabled flag and an AssetFontInfo payload kept in
 * TextItemBinding2. These set the counter text and background, the overlay visibility and the
 * caption typeface. Setters mark dirty bits and request a rebind, and executeBindings applies only
 * the matching groups.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AdUtils;
import app.model.AssetFontInfo;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class FitWidthCardItemBinding extends TextItemBinding2 {

    @NonNull
    public final View overlay;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView counterView;
    /**
     * Bits: 1 title, 2 enabled flag, 4 payload, 8 full refresh. Bits 16 and 32 are set only on the
     * local copy.
     */
    public long dirtyFlags;

    public FitWidthCardItemBinding(@NonNull View rootView) {
        super(rootView);
        this.dirtyFlags = -1;
        // Four tagged views; slot 0 is the root FitWidthCardView.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 4, null, null);
        FitWidthCardView fitWidthCardView = (FitWidthCardView) bindings[0];
        fitWidthCardView.setTag(null);
        this.overlay = (View) bindings[1];
        this.overlay.setTag(null);
        this.captionView = (TextView) bindings[2];
        this.captionView.setTag(null);
        this.counterView = (TextView) bindings[3];
        this.counterView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 8 lies in masks 9, 10 and 12, so the first pass binds all views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Masks: 10 enabled state, 12 typeface, 9 title. Example: setVariable(1, font) sets bit 4,
     * which matches only mask 12, so just the caption typeface is reloaded from the font's asset
     * URI.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        Boolean selected = this.enabledFlag;
        int value = 0;
        AssetFontInfo model = (AssetFontInfo) this.payload;
        String assetUri = null;
        long tmp = dirtyFlags & 10;
        if (tmp != 0) {
            // A null flag unboxes to false and gives counterView the colorGray9 background; true
            // gives the trans color.
            boolean viewVisible = ViewDataBinding.safeUnbox(selected);
            if (tmp != 0) {
                dirtyFlags |= viewVisible ? 32 : 16;
            }
            TextView counterView = this.counterView;

            int colorId;

            if (viewVisible) {
                colorId = R.color.trans;
            } else {
                colorId = R.color.colorGray9;
            }
            value = ViewDataBinding.getColorFromResource(counterView, colorId);
        }
        long tmp2 = dirtyFlags & 12;
        // Without a payload the URI stays null, and bindTypeface receives null.
        if (tmp2 != 0 && model != null) {
            assetUri = model.getAssetUri();
        }

        if ((dirtyFlags & 10) != 0) {
            AdUtils.setViewVisible(this.overlay, selected);
            this.counterView.setBackground(new ColorDrawable(value));
        }

        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.bindTypeface(this.captionView, assetUri);
        }

        if ((dirtyFlags & 9) != 0) {
            // The title variable is written into counterView, not captionView.
            TextViewBindingAdapter.setText(this.counterView, title);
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
     * Ids 6, 2 and 1 set the title, the enabled flag and the payload; any other id returns false.
     * The payload is cast to AssetFontInfo here and again in executeBindings.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean dirtyFlag = true;
        if (6 == variableId) {
            this.title = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();

        } else {
            if (2 == variableId) {
                this.enabledFlag = (Boolean) value;

                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                notifyPropertyChanged(2);
                requestRebind();

            } else if (1 == variableId) {
                this.payload = (AssetFontInfo) value;

                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                notifyPropertyChanged(1);
                requestRebind();

            } else {
                dirtyFlag = false;
            }
        }
        return dirtyFlag;
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int num, Object obj, int i) {
        return false;
    }
}
