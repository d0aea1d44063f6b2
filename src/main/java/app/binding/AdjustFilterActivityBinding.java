/*
 * Connects the adjust-filter screen's views to its AdjustFilterActivity through two click
 * handlers. The constructor takes the mapped views from the root view and tags the root with this
 * binding. It then creates the two ClickListener instances and marks a full rebind.
 * executeBindings attaches the listeners only while that full-rebind bit is pending. Each click
 * comes back through onClick carrying the listener's id. Every dirty-flag update is made while
 * synchronized on the binding, and executeBindings reads and clears the flags in one step before
 * it touches any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import adjustfilter.AdjustFilterDoneListener;
import adjustfilter.AdjustFilterViewModel;
import callback.ClickListener;

import timewarp.scan.video.timewarpscan.R;

public final class AdjustFilterActivityBinding extends AdjustFilterBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to their slots in the bindings array, so that views with no binding
     * expression still land at a known index. Slots 0 to 2 are not listed; they are the views
     * whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final FrameLayout mRoot;
    @NonNull
    public final LinearLayout mBottomContainer;
    @Nullable
    public final ClickListener mFirstClickListener;
    @Nullable
    public final ClickListener mSecondClickListener;

    /**
     * Bit 0x4 requests a full rebind and bit 0x2 records a new activity. The initial -1 sets every
     * bit until the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AdjustFilterActivityBinding(@NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, which matches the highest index the
        // private constructor casts.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewIdMap));
    }

    private AdjustFilterActivityBinding(@NonNull View root, Object[] bindings) {
        // Slot 1 is passed to the superclass, so later code refers to that view as imageView.
        super(root, (AppCompatImageView) bindings[1]);
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        final LinearLayout contentView = (LinearLayout) bindings[3];
        final GPUImageView gpuImageView = (GPUImageView) bindings[8];
        final LinearLayout llBannerMain = (LinearLayout) bindings[4];
        final RecyclerView recyclerView = (RecyclerView) bindings[9];
        final Toolbar toolbar = (Toolbar) bindings[6];
        final TextView toolbarTitle = (TextView) bindings[7];
        mRoot = (FrameLayout) bindings[0];
        // Tagged views are located through their tags during mapping, and clearing the tags
        // afterwards leaves them free for other uses.
        mRoot.setTag(null);
        mBottomContainer = (LinearLayout) bindings[2];
        mBottomContainer.setTag(null);
        imageView.setTag(null);

        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding instance.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given here are the sourceId values that onClick switches on: 1 is the
        // image view and 2 is the bottom container.
        mFirstClickListener = new ClickListener(this, 1);
        mSecondClickListener = new ClickListener(this, 2);

        // The flags are set before requestRebind so that the scheduled executeBindings finds the
        // 0x4 bit and attaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 11 is reported as handled, but the value is not stored and no flag changes.
        if (11 == variableId) {
            final AdjustFilterViewModel viewModel = (AdjustFilterViewModel) value;
        } else if (3 == variableId) {
            this.activity = (AdjustFilterActivity) value;
            synchronized (this) {
                // Only 0x2 is set here, so a new activity does not reattach listeners. That is not
                // needed, because onClick reads this.activity at the moment of the click.
                mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners are set once per full rebind (0x4). A pass triggered only by 0x2 leaves
        // them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBottomContainer.setOnClickListener(this.mSecondClickListener);
            this.imageView.setOnClickListener(this.mFirstClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given when each ClickListener was built.
        switch(sourceId) {
            case 1 : {
                final AdjustFilterActivity activity = this.activity;
                // The activity is null until setVariable(3, …) runs, and clicks made before then
                // do nothing.
                final boolean activityNoneNull = activity != null;

                if (activityNoneNull) {
                    // Shows the activity's interstitial through its action helper, passing true
                    // and a done listener built on the same activity.
                    activity.getActionHelper().showInterstitial(activity, true, new AdjustFilterDoneListener(activity));
                }
                break;
            }
            case 2 : {
                final AdjustFilterActivity activity = this.activity;
                final boolean activityNoneNull = activity != null;

                if (activityNoneNull) {
                    // A click on the bottom container behaves like the system back press.
                    activity.onBackPressed();
                }
                break;
            }
        }
    }

    static {
        // Runs once, when the class is loaded, so the map is ready before the first constructor
        // calls mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.contentView, 3);
        sViewIdMap.put(R.id.llBannerMain, 4);
        sViewIdMap.put(R.id.appBarLayout, 5);
        sViewIdMap.put(R.id.toolbar, 6);
        sViewIdMap.put(R.id.toolbarTitle, 7);
        sViewIdMap.put(R.id.gpuImageView, 8);
        sViewIdMap.put(R.id.recyclerView, 9);
    }
}
