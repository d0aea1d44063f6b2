/*
 * Binds six image buttons to a PositionRelativeFragment, so that each tap sets a relative position
 * code. The constructor maps the views, creates one ClickListener per button with its own source
 * id, and marks the binding fully dirty; the first executeBindings pass attaches the listeners.
 * onClick turns the source id into the code passed to setRelativePosition. It reads the fragment
 * at tap time, so the fragment can be set later through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.relative.PositionRelativeFragment;

import timewarp.scan.video.timewarpscan.R;

public final class PositionRelativeBinding extends BaseItemBinding implements ClickListener.ClickHandler {
    @NonNull
    public final AppCompatImageView positionButton1;
    @NonNull
    public final AppCompatImageView positionButton2;
    @NonNull
    public final AppCompatImageView positionButton3;
    @NonNull
    public final AppCompatImageView positionButton4;
    @NonNull
    public final AppCompatImageView positionButton5;
    @NonNull
    public final AppCompatImageView positionButton6;
    @Nullable
    public final ClickListener positionCallback1;
    @Nullable
    public final ClickListener positionCallback2;
    @Nullable
    public final ClickListener positionCallback3;
    @Nullable
    public final ClickListener positionCallback4;
    @Nullable
    public final ClickListener positionCallback5;
    @Nullable
    public final ClickListener positionCallback6;
    /**
     * Bit 1 marks the fragment variable as changed and bit 2 requests a full rebind. The
     * constructor replaces this starting value with 2.
     */
    public long dirtyFlags = -1L;

    public PositionRelativeBinding(@NonNull View rootView) {
        super(null, rootView);
        // Seven slots are found by tag: slot 0 is the root LinearLayout and slots 1 to 6 are the
        // buttons.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 7, null, null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.positionButton1 = (AppCompatImageView)bindings[1];
        this.positionButton1.setTag(null);
        this.positionButton2 = (AppCompatImageView)bindings[2];
        this.positionButton2.setTag(null);
        this.positionButton3 = (AppCompatImageView)bindings[3];
        this.positionButton3.setTag(null);
        this.positionButton4 = (AppCompatImageView)bindings[4];
        this.positionButton4.setTag(null);
        this.positionButton5 = (AppCompatImageView)bindings[5];
        this.positionButton5.setTag(null);
        this.positionButton6 = (AppCompatImageView)bindings[6];
        this.positionButton6.setTag(null);
        // Lets the binding be looked up from its root view.
        rootView.setTag(R.id.dataBinding, this);
        // Each listener's source id equals its button number, which is the key onClick switches
        // on; the order in which the listeners are created does not matter.
        this.positionCallback1 = new ClickListener(this, 1);
        this.positionCallback5 = new ClickListener(this, 5);
        this.positionCallback6 = new ClickListener(this, 6);
        this.positionCallback3 = new ClickListener(this, 3);
        this.positionCallback4 = new ClickListener(this, 4);
        this.positionCallback2 = new ClickListener(this, 2);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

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
        // Only variable id 3 is stored; any other id returns false without marking anything dirty.
        if (3 == variableId) {
            this.value = (PositionRelativeFragment)variable;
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
        // Flags are copied and cleared under the lock, so a change marked during this pass waits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only a full rebind attaches listeners. A new fragment (bit 1) needs no rebind, because
        // onClick reads value when tapped.
        long dataBindingDirtyFlags = dirtyFlags & 2L;
        if (dataBindingDirtyFlags != 0L) {
            this.positionButton1.setOnClickListener(this.positionCallback1);
            this.positionButton2.setOnClickListener(this.positionCallback2);
            this.positionButton3.setOnClickListener(this.positionCallback3);
            this.positionButton4.setOnClickListener(this.positionCallback4);
            this.positionButton5.setOnClickListener(this.positionCallback5);
            this.positionButton6.setOnClickListener(this.positionCallback6);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasFragment;
        PositionRelativeFragment fragment;
        // For four of the buttons the source id and the position code differ: id 1 gives code 2,
        // id 2 gives 4, id 3 gives 3, id 4 gives 1, id 5 gives 5 and id 6 gives 6. For example,
        // tapping positionButton4 calls setRelativePosition(1). Taps made while no fragment is set
        // are ignored.
        switch(sourceId) {
            case 1:
                fragment = (PositionRelativeFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setRelativePosition(2);
                }
                break;
            case 2:
                fragment = (PositionRelativeFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setRelativePosition(4);
                }
                break;
            case 3:
                fragment = (PositionRelativeFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setRelativePosition(3);
                }
                break;
            case 4:
                fragment = (PositionRelativeFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setRelativePosition(1);
                }
                break;
            case 5:
                fragment = (PositionRelativeFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setRelativePosition(5);
                }
                break;
            case 6:
                fragment = (PositionRelativeFragment)this.value;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.setRelativePosition(6);
                }
        }

    }
}
