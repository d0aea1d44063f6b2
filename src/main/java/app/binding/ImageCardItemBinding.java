/*
 * Binds a card item in which a String is loaded into an image and a Boolean shows or hides a
 * divider. setVariable sets bit 0x2 for the string or 0x1 for the flag and requests a rebind.
 * executeBindings clears the bits under the lock and applies only the changed values. Bit 0x4, set
 * by construction or invalidateAll, applies both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import binding.AdUtils;

import timewarp.scan.video.timewarpscan.R;

public final class ImageCardItemBinding extends TextBindingBase {

    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final View divider;

    public ImageCardItemBinding(@NonNull View view) {
        super(view);

        // Index 0 is the root card, 1 is the image and 2 is the divider.
        final Object[] bindings = mapBindings(null, view, 3, null, null);

        ((CardView)bindings[0]).setTag(null);

        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);

        this.divider = (View) bindings[2];
        this.divider.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Boolean visible = this.visible;

        final String text = this.text;

        // 0x5 covers the flag plus a full refresh, and 0x6 covers the string plus a full refresh;
        // after invalidateAll the flags are 0x4, so both masks match.
        final long flagVisible = dirtyFlags & 0x5L;
        final long flagText = dirtyFlags & 0x6L;

        if (flagText != 0L) {
            // The string is used as the image source, and a null string is passed on as well.
            AdUtils.loadImage(image, text);
        }

        if (flagVisible != 0L) {
            AdUtils.setViewVisible(divider, visible);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        if (2 == variableId) {
            visible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            text = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered here, so there is never a change to handle and false
        // is returned.
        return false;
    }
}
