/*
 * Binds a single Quote to a text label. setVariable with id 1 stores the value, sets bit 0x1 and
 * requests a rebind, and executeBindings copies the quote's content into the label. Only two bits
 * exist here, 0x1 for the quote and 0x2 for a full refresh, so the mask is 0x3.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Quote;

import timewarp.scan.video.timewarpscan.R;

public final class LabelItemBinding extends ObjectBindingBase {

    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView label;

    public LabelItemBinding(@NonNull View view) {
        super(null, view);

        // Index 0 is the root LinearLayout and index 1 is the label.
        final Object[] bindings = mapBindings(null, view, 2, null, null);

        ((LinearLayout)bindings[0]).setTag(null);

        this.label = (TextView) bindings[1];
        this.label.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x2L;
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

        // The field is cast to Quote, so it must hold a Quote or null.
        final Quote value = (Quote) this.value;

        final long viewModelFlag = dirtyFlags & 0x3L;

        // A null quote gives null text, which empties the label.
        final String labelText = (viewModelFlag != 0L) ? value!=null ? value.getContent() : null : null;

        if (viewModelFlag != 0L) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

        // Any id other than 1 is rejected with false.
        if (1 == variableId) {
            value = (Quote) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
