/*
 * Binds a confirm dialog card. Clicks on the outer card and on the inner container go through
 * numbered ClickListener objects into onClick, which acts on the ConfirmDialogFragment stored as
 * the model. A card click dismisses the dialog; a container click dismisses it and then calls the
 * dialog listener's onConfirm. The listeners are attached on a full refresh and read the model at
 * click time, so a new model needs no view rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import callback.ClickListener.ClickHandler;
import app.dialog.confirm.ConfirmDialogFragment;
import timewarp.scan.video.timewarpscan.R;

public final class ClickableCardBinding extends CardBaseBinding implements ClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ClickListener secondListener;
    @Nullable
    public final ClickListener firstListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageIcon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.tvMessage, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }

    public ClickableCardBinding(@NonNull View view) {
        // Nine slots cover indexes 0 to 8: a CardView at 0, the card at 1, the container at 2 and
        // the six id-mapped views.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private ClickableCardBinding(View view, Object[] bindings) {
        super(view, (CardView) bindings[1], (FrameLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        this.container.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The number given to each listener becomes the sourceId in onClick: 2 for the container,
        // 1 for the card.
        this.secondListener = new ClickListener(this, 2);
        this.firstListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 2 is the full-refresh bit; it is the only bit that makes executeBindings attach
            // the click listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 3, the dialog fragment, is accepted. It sets bit 1, which
        // executeBindings does not test, because the listeners read the model when clicked.
        if (3 != variableId) {
            return false;
        }
        this.model = (ConfirmDialogFragment) value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 2 is the container: it dismisses the dialog, then calls onConfirm if a listener
        // is set. With a null model the click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ConfirmDialogFragment confirmDialogFragment = this.model;
                if (confirmDialogFragment != null) {
                    confirmDialogFragment.dismiss();
                    ConfirmDialogFragment.ConfirmDialogListener confirmDialogListener = confirmDialogFragment.getListener();
                    if (confirmDialogListener != null) {
                        confirmDialogListener.onConfirm();
                    }
                }
            }
        } else {
            // Source 1 is the card click, which dismisses the dialog when a model is set.
            ConfirmDialogFragment confirmDialogFragment2 = this.model;
            if (confirmDialogFragment2 != null) {
                confirmDialogFragment2.dismiss();
                ConfirmDialogFragment.ConfirmDialogListener confirmDialogListener2 = confirmDialogFragment2.getListener();
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is restored so the next pass attaches the listeners again.
            dirtyFlags = 2L;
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
        // Only a full refresh attaches the listeners; a model change alone leaves bits 1, and this
        // block is skipped.
        if ((flags & 2L) != 0L) {
            this.card.setOnClickListener(this.firstListener);
            this.container.setOnClickListener(this.secondListener);
        }
    }
}
