/*
 * Connects a background-frame layout to its fragment: the constructor pulls six views from the
 * inflated layout, hands the line and vLine views to the parent binding and attaches a click
 * handler to the card. Dirty bits use 0x1 for the fragment variable and 0x2 for a full rebind, and
 * executeBindings acts only on 0x2. A card tap calls onClick, which passes a null frame and true
 * to setFrame on the fragment's activity view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;

import callback.BindingClickListener;
import app.ui.fragment.BaseEditorFragment;
import timewarp.scan.video.timewarpscan.R;

public final class BackgroundFrameBinding extends FragmentHolderBinding implements BindingClickListener.OnItemClickListenerCallback {

    /**
     * Maps layout ids to slots 2 to 5 of the bindings array; slots 0 and 1 are filled by
     * mapBindings without this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.vLine, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    /**
     * The constructor sets this to 0x2 before the first rebind.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final CardView cardView;

    @Nullable
    public final BindingClickListener clickHandler;

    public BackgroundFrameBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private BackgroundFrameBinding(@NonNull View root, Object[] bindings) {
        super(root, (View) bindings[3], (View) bindings[4]);
        // views without a binding are only type-checked
        TabLayout tabLayout = (TabLayout) bindings[2];
        ViewPager2 viewPager = (ViewPager2) bindings[5];

        ((NestedScrollView) bindings[0]).setTag(null);

        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back as sourceId in onClick, which does not read it.
        clickHandler = new BindingClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only id 3 is accepted and bit 0x1 is set, but executeBindings ignores that bit because
        // onClick reads the fragment at tap time.
        if (3 == variableId) {
            this.fragment = (BackgroundFrameFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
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
        // Snapshot and clear under the lock, so bits raised by a setter during this pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.cardView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BaseEditorFragment fragment = this.fragment;
        // With no fragment set, a tap does nothing.
        if (fragment != null) {
            fragment.getActivityViewModel().setFrame(null, true);
        }
    }
}
