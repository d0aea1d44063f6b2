/*
 * Wires three clicks in a gradient-background panel to an ElriTecGradientsFragment. The card opens
 * an expand dialog seeded with the current selection, the save button saves the selection, and the
 * apply button publishes the current background as an applied event. Each ClickListener carries an
 * id and calls back into onClick, which reads mFragment at click time. Listeners are set once in
 * executeBindings on the 0x2 full-bind flag. Setting the fragment sets only 0x1, which is enough
 * because the handlers look it up when clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import background.gradients.ui.SelectedIndexFinder;
import callback.ClickListener;
import collections.CollectionUtils;
import app.editor.dialog.ExpandItemsDialog;
import app.editor.Style;
import ui.items.BaseItem;
import background.gradients.ui.GradientSelectionListener;
import app.background.BackgroundViewModel;
import app.background.ElriTecEffect;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;

import timewarp.scan.video.timewarpscan.R;

public final class ExpandableGradientsBinding extends ElriTecBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView mboundView1;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.buttonExpand, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    public ExpandableGradientsBinding(@NonNull View root) {
        // Seven slots: 4 to 6 come from the id map, and the constructor reads slot 0 as the root,
        // 1 as the card, 2 as save and 3 as apply.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ExpandableGradientsBinding(@NonNull View root, Object[] bindings) {
        super(root
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[4]
            , (View) bindings[6]
            );
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        this.buttonApply.setTag(null);
        this.buttonSave.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener forwards its id to onClick: 1 is the card, 2 save and 3 apply, matching
        // the wiring in executeBindings.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            // 0x2 is the full-bind flag that attaches the three listeners on the first
            // executeBindings; invalidateAll sets it again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                ElriTecGradientsFragment fragment = mFragment;
                // A null fragment turns the click into a no-op, for example a tap before
                // setVariable has run.
                if (fragment != null) {
                    // Open the dialog with the first selected gradient, if any
                    BaseItem selectedItem = fragment.getAdapter().getItemCount() > 0 && !fragment.getAdapter().getSelectedPositions().isEmpty()
                            ? (BaseItem) fragment.getAdapter().getItem(((Number) CollectionUtils.first(fragment.getAdapter().getSelectedPositions())).intValue())
                            : null;
                    Style.PlainStyle style = Style.PlainStyle.INSTANCE;
                    // The finder is built from the chosen item, which may be null, and becomes the
                    // dialog's count selector.
                    SelectedIndexFinder content = new SelectedIndexFinder(selectedItem);
                    ExpandItemsDialog dialog = new ExpandItemsDialog<>();
                    dialog.expandType = style;
                    dialog.countSelector = content;
                    // The callback wraps the same fragment that handled the click.
                    dialog.setCallback(new GradientSelectionListener(fragment));
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Shown through the fragment's child manager rather than the activity's.
                    dialog.showOnce(childFragmentManager);
                }
                break;
            }
            case 2: {
                ElriTecGradientsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.saveSelection();
                }
                break;
            }
            case 3: {
                ElriTecGradientsFragment fragment = mFragment;
                if (fragment != null) {
                    // Nothing is emitted while no background state has been set, so apply does
                    // nothing until an effect exists.
                    ElriTecEffect effect = fragment.backgroundViewModel().backgroundState.getValue();
                    if (effect != null) {
                        BackgroundViewModel viewModel = fragment.backgroundViewModel();
                        // The event wraps the same effect instance that was read from
                        // backgroundState.
                        BackgroundViewModel.BackgroundEvent.BackgroundApplied event = new BackgroundViewModel.BackgroundEvent.BackgroundApplied(effect);
                        viewModel.getBackgroundEvents().setValue(event);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached only on the initial bind
        if ((dirtyFlags & 0x2L) != 0L) {
            this.buttonApply.setOnClickListener(mCallback3);
            this.buttonSave.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (3 == variableId) {
            mFragment = (ElriTecGradientsFragment) variable;
            synchronized (this) {
                // Only 0x1 is set, and executeBindings does nothing for it, because the listeners
                // already read the new fragment on click.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
