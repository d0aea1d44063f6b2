/*
 * Binds a font list item from an AssetFontInfo: the title text, a preview text whose typeface
 * comes from the font's asset URI, and a selected state on the frame and the title. setVariable
 * stores the title, the enabled flag or the payload and sets bit 1, 2 or 4, and bit 8 is a full
 * refresh. executeBindings clears the bits under the lock and updates only the views whose bits
 * are set.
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
import app.model.AssetFontInfo;
import timewarp.scan.video.timewarpscan.R;

public final class MessageBinding extends TextItemBinding2 {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView fontPreview;
    @NonNull
    public final TextView titleView;
    public long dirtyFlags;

    public MessageBinding(@NonNull View view) {
        // Three slots: the frame at 0, the font preview at 1 and the title at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private MessageBinding(View view, Object[] bindings) {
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
        // Ids 6, 2 and 1 map to the title, the enabled flag and the font payload; other ids return
        // false.
        if (6 == variableId) {
            title = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (2 == variableId) {
            enabledFlag = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            payload = (AssetFontInfo) value;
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
        String str = title;
        Boolean enabled = enabledFlag;
        // The payload is cast back to AssetFontInfo, so a value of another type fails here with
        // ClassCastException.
        AssetFontInfo assetFontInfo = (AssetFontInfo) payload;
        String assetUri = null;
        // Masks 9, 10 and 12 each pair one variable bit with bit 8. For example, setVariable(6,
        // "Bold") leaves bits 1, so only the title text is set and the typeface and selection are
        // left alone.
        long titleChanged = flags & 9L;
        long enabledChanged = flags & 10L;
        long fontChanged = flags & 12L;
        // The URI is read only when the font bit is set; a null payload passes null to
        // bindTypeface.
        if (fontChanged != 0L && assetFontInfo != null) {
            assetUri = assetFontInfo.getAssetUri();
        }
        if (enabledChanged != 0L) {
            // The frame and the title share the selected state.
            BindingAdapters.bindSelected(this.frameLayout, enabled);
            BindingAdapters.bindSelected(this.titleView, enabled);
        }
        if (fontChanged != 0L) {
            BindingAdapters.bindTypeface(this.fontPreview, assetUri);
        }
        if (titleChanged != 0L) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
