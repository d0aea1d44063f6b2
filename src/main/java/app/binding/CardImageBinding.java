/*
 * Binds a card layout that holds an image and a divider. A String variable goes to
 * AdUtils.loadImage for the image, and a Boolean sets the divider's visibility through
 * AdUtils.setViewVisible. Each setter marks a bit and requests a rebind, and executeBindings
 * applies only the parts whose bits are set; bit 4 forces both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import timewarp.scan.video.timewarpscan.R;

public final class CardImageBinding
        extends TextBindingBase {
    @NonNull
    public final AppCompatImageView image;
    /**
     * Bits: 1 for visible, 2 for text, 4 for a full rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final View divider;

    public CardImageBinding(@NonNull View rootView) {
        super(rootView);
        // The root card at index 0 only has its tag cleared and is not kept in a field. Index 1 is
        // the image and index 2 is the divider.
        Object[] objArr = ViewDataBinding.mapBindings(null, rootView, 3, null, null);
        ((CardView) objArr[0]).setTag(null);
        this.image = (AppCompatImageView) objArr[1];
        this.image.setTag(null);
        this.divider = (View) objArr[2];
        this.divider.setTag(null);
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
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.text = (String) variable;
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

    /**
     * No observable fields are registered here, so a field change is never reported as handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed inside the lock. A setter that runs during binding therefore
        // sets fresh bits and schedules another pass instead of being lost.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        String text = this.text;
        // Mask 5 covers visible or a full rebind, and mask 6 covers text or a full rebind. For
        // example, flags of 1 touch only the divider.
        long j2 = j & 5;
        if ((j & 6) != 0) {
            AdUtils.loadImage(this.image, text);
        }
        if (j2 != 0) {
            AdUtils.setViewVisible(this.divider, visible);
        }
    }
}
