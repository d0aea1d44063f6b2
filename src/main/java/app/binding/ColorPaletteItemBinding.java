/*
 * Binds one palette list item: a ColorPalette variable feeds a ColorPalettePreview, and a Boolean
 * variable sets an image's visibility. setVariable stores the value, sets a dirty bit and
 * schedules a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. Bit 0x1 means visibility changed, 0x2 means the palette
 * changed and 0x4 means everything must be refreshed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import binding.AdUtils;

import app.model.ColorPalette;

import com.albevio.piceditor.photoeffect.view.ColorPalettePreview;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import timewarp.scan.video.timewarpscan.R;

public final class ColorPaletteItemBinding extends PaletteBindingBase {

    /**
     * Pending-change bits, guarded by synchronizing on this; the constructor replaces the initial
     * -1 with the full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ColorPalettePreview palettePreview;
    @NonNull
    public final AppCompatImageView image;

    public ColorPaletteItemBinding(@NonNull View view) {
        super(view);

        // Collects the three tagged views of the layout by index, with index 0 being the root
        // card.
        final Object[] bindings = mapBindings(null, view, 3, null, null);

        ((FitWidthCardView)bindings[0]).setTag(null);

        this.palettePreview = (ColorPalettePreview) bindings[1];
        this.palettePreview.setTag(null);

        this.image = (AppCompatImageView) bindings[2];
        this.image.setTag(null);

        // Registers this binding on the root view so it can be looked up from that view later.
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
        final ColorPalette palette = this.palette;

        // The palette mask 0x6 and the visibility mask 0x5 both include 0x4. For example, flags
        // 0x1 after setVariable(2, true) give 0x1&0x6 = 0 and 0x1&0x5 = 1, so only the image is
        // touched.
        final long viewModelFlag = dirtyFlags & 0x6L;
        final long viewModelFlag1 = dirtyFlags & 0x5L;

        if (viewModelFlag != 0L) {
            ColorPalettePreview palettePreview = this.palettePreview;
            // A null palette leaves the preview showing whatever it had before.
            if (palette != null) {
                palettePreview.setLoadColorPalette(palette);
            }
        }

        if (viewModelFlag1 != 0L) {
            AdUtils.setViewVisible(this.image, visible);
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
            palette = (ColorPalette) variable;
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
        return false;
    }
}
