/*
 * Binds a palette preview item: the visible flag drives the frame's selected state, and the
 * palette is loaded into the preview. Bits are 0x1 for visible, 0x2 for palette and 0x4 for a full
 * rebind. executeBindings tests each view against its own bit plus 0x4, so changing one variable
 * leaves the other view alone.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import com.albevio.piceditor.photoeffect.view.ColorPalettePreview;
import app.model.ColorPalette;
import timewarp.scan.video.timewarpscan.R;

public final class ColorPaletteBinding extends ColorPaletteBindingBase {

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ColorPalettePreview palettePreview;

    public ColorPaletteBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ColorPaletteBinding(@NonNull View root, Object[] bindings) {
        super(root);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.palettePreview = (ColorPalettePreview) bindings[1];
        this.palettePreview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 forces both views to bind on the first pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is visible and id 1 is palette; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.palette = (ColorPalette) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        ColorPalette palette = this.palette;

        // Mask 0x5 means visible or a full rebind; for example setVariable(1, p) sets only 0x2, so
        // 0x2 & 0x5 is 0 and the frame keeps its state, while 0x2 & 0x6 loads p.
        if ((dirtyFlags & 0x5L) != 0L) {
            BindingAdapters.bindSelected(this.frame, visible);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            ColorPalettePreview palettePreview = this.palettePreview;
            // A null palette skips the load, so the preview keeps whatever it showed before.
            if (palette != null) {
                palettePreview.setLoadColorPalette(palette);
            }
        }
    }
}
