/*
 * Binds a panel whose frame shows a selected state and whose card takes its background color from
 * a ColorData model. setVariable stores the enabled flag or the model and sets a dirty bit.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 1 tracks enabled, bit 2 the model and bit 4 a full refresh.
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

public final class CardFrameBinding extends PanelBindingBase {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CardView cardView;
    /**
     * Pending-change bits, guarded by synchronizing on this binding in every method outside the
     * constructor.
     */
    public long dirtyFlags;

    public CardFrameBinding(@NonNull View view) {
        // Finds the two tagged views under the root, with the frame at index 0 and the card at 1,
        // using no include layouts and no extra id table.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private CardFrameBinding(View view, Object[] bindings) {
        super(view);
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 alone makes the first executeBindings apply both the selection and the color,
            // because both masks below include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 2 carries the enabled Boolean and id 1 the ColorData; any other id returns false so
        // the caller knows it was not handled.
        if (2 == variableId) {
            enabled = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            viewModel = (ColorData) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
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
            // Resetting to bit 4 alone is enough, because both masks in executeBindings test it.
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
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        ColorData colorData = viewModel;
        long enabledChanged = flags & 5L;
        // The color is read only when bit 2 or bit 4 is set, and a null model yields 0. For
        // example, after setVariable(1, color) the bits are 2, so 2 & 6 applies the color while 2
        // & 5 is 0 and the selection is left alone.
        int value = (flags & 6L) != 0L ? colorData != null ? colorData.getValue() : 0 : 0;
        if (enabledChanged != 0L) {
            BindingAdapters.bindSelected(this.frameLayout, enabled);
        }
        if ((flags & 6L) != 0L) {
            this.cardView.setCardBackgroundColor(value);
        }
    }
}
