/*
 * Binds a row of five ItemViews to a BackgroundMaskFragment, so that each tap sets the fragment's
 * mask edge type to none, left, top, right or bottom. The constructor maps the views and creates
 * one ClickListener per view with its own source id. It then marks the binding fully dirty, so the
 * first executeBindings pass attaches the listeners. Taps come back through onClick with that
 * source id, which picks the Edge and reads the fragment from value at tap time. The fragment is
 * supplied later through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.background2.Edge;
import callback.ClickListener;

import com.jibase.view.ItemView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.mask.BackgroundMaskFragment;

import timewarp.scan.video.timewarpscan.R;

public final class BackgroundMaskBinding extends BaseItemBinding implements ClickListener.ClickHandler {
    @NonNull
    public final ItemView bottomItem;
    @NonNull
    public final ItemView leftItem;
    @NonNull
    public final ItemView noneItem;
    @NonNull
    public final ItemView rightItem;
    @NonNull
    public final ItemView topItem;
    @Nullable
    public final ClickListener bottomCallback;
    @Nullable
    public final ClickListener leftCallback;
    @Nullable
    public final ClickListener noneCallback;
    @Nullable
    public final ClickListener rightCallback;
    @Nullable
    public final ClickListener topCallback;
    /**
     * Bit 1 marks the fragment variable as changed and bit 2 requests a full rebind. The
     * constructor replaces this starting value with 2 before any rebind runs.
     */
    public long dirtyFlags = -1L;

    public BackgroundMaskBinding(@NonNull View rootView) {
        super(null, rootView);
        // Six slots are mapped by binding tag: slot 0 is the root LinearLayout and slots 1 to 5
        // are the item views.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 6, null, null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.noneItem = (ItemView)bindings[1];
        this.noneItem.setTag(null);
        this.leftItem = (ItemView)bindings[2];
        this.leftItem.setTag(null);
        this.topItem = (ItemView)bindings[3];
        this.topItem.setTag(null);
        this.rightItem = (ItemView)bindings[4];
        this.rightItem.setTag(null);
        this.bottomItem = (ItemView)bindings[5];
        this.bottomItem.setTag(null);
        // Stores the binding on the root view so it can be looked up from the view later.
        rootView.setTag(R.id.dataBinding, this);
        // The source id given to each listener is the key onClick switches on, so ids 1 to 5 must
        // stay in step with the cases there.
        this.bottomCallback = new ClickListener(this, 5);
        this.leftCallback = new ClickListener(this, 2);
        this.noneCallback = new ClickListener(this, 1);
        this.rightCallback = new ClickListener(this, 4);
        this.topCallback = new ClickListener(this, 3);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        // Schedules executeBindings instead of running it inside the constructor.
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the state
        // untouched.
        if (3 == variableId) {
            this.value = (BackgroundMaskFragment)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(3);
            this.requestRebind();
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
        // Flags are read and cleared in one locked step, so a change marked by another thread
        // during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the full-rebind bit attaches listeners. Setting the fragment (bit 1) needs no view
        // update, because onClick reads value when a tap arrives.
        long dataBindingDirtyFlags = dirtyFlags & 2L;
        if (dataBindingDirtyFlags != 0L) {
            this.bottomItem.setOnClickListener(this.bottomCallback);
            this.leftItem.setOnClickListener(this.leftCallback);
            this.noneItem.setOnClickListener(this.noneCallback);
            this.rightItem.setOnClickListener(this.rightCallback);
            this.topItem.setOnClickListener(this.topCallback);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasFragment;
        BackgroundMaskFragment fragment;
        // Example: a tap on leftItem arrives with source id 2 and calls
        // setMaskImageType(Edge.LEFT). A tap before any fragment is set does nothing.
        switch(sourceId) {
            case 1:
                fragment = (BackgroundMaskFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setMaskImageType(Edge.NONE);
                }
                break;
            case 2:
                fragment = (BackgroundMaskFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setMaskImageType(Edge.LEFT);
                }
                break;
            case 3:
                fragment = (BackgroundMaskFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setMaskImageType(Edge.TOP);
                }
                break;
            case 4:
                fragment = (BackgroundMaskFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setMaskImageType(Edge.RIGHT);
                }
                break;
            case 5:
                fragment = (BackgroundMaskFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setMaskImageType(Edge.BOTTOM);
                }
        }

    }
}
