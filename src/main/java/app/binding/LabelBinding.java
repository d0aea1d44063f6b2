/*
 * Binds a font list item: a title text, a preview text drawn in the item's typeface, and a
 * selected state on the frame and the title. Each setVariable stores one value and sets its bit, 1
 * for text, 2 for enabled and 4 for the FileItem, and bit 8 means a full refresh. executeBindings
 * clears the bits under the lock before updating the views that depend on the bits that were set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdapters;
import app.model.FileItem;
import timewarp.scan.video.timewarpscan.R;

public final class LabelBinding extends StateItemBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView fontPreview;
    @NonNull
    public final TextView titleView;
    public long dirtyFlags;

    public LabelBinding(@NonNull View view) {
        // Three slots: the frame at 0, the font preview at 1 and the title at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private LabelBinding(View view, Object[] bindings) {
        super(view);
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.fontPreview = (TextView) bindings[1];
        this.fontPreview.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is in every mask below, so the first pass updates all three views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 6, 2 and 1 map to the text, the enabled flag and the file item; other ids return
        // false.
        if (6 == variableId) {
            text = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (2 == variableId) {
            enabled = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            model = (FileItem) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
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
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = text;
        Boolean enabled = this.enabled;
        String filePath = null;
        FileItem fileItem = model;
        // Each mask joins one variable bit with the full-refresh bit 8: 9 for text, 10 for
        // enabled, 12 for the file. For example, after setVariable(1, item) the bits are 4, so
        // only the typeface is bound again.
        long textChanged = flags & 9L;
        long enabledChanged = flags & 10L;
        long fileChanged = flags & 12L;
        // The path is read only when the file bit is set; a null item leaves it null, and that
        // null is still passed to bindTypeface.
        if (fileChanged != 0L && fileItem != null) {
            filePath = fileItem.getFilePath();
        }
        if (enabledChanged != 0L) {
            // The frame and the title get the same selected state.
            BindingAdapters.bindSelected(this.frameLayout, enabled);
            BindingAdapters.bindSelected(this.titleView, enabled);
        }
        if (fileChanged != 0L) {
            BindingAdapters.bindTypeface(this.fontPreview, filePath);
        }
        if (textChanged != 0L) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
