/*
 * Binds a text template style panel. A loading flag from TemplateStyleViewModel toggles a progress
 * view, and the selected position drives a seek bar. A click on the card opens a dialog of styles
 * for the selected text sticker. Both values are LiveData registered in executeBindings as
 * observed fields 0 and 1, so their changes come back through onFieldChange as dirty bits. Setters
 * for the view model and fragment also set bits, and executeBindings refreshes only the views
 * whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.AdUtils;
import app.base2.OneShotLiveData;
import app.brush2.StateTextTemplate;
import callback.ClickListener;
import app.editor.Style;
import app.editor.dialog.ExpandItemsDialog;
import app.editor.template.TemplateScrollListener;
import app.editor.template.TemplateStyleViewModel;
import app.sticker4.StickerDrawable;
import checks.NonNullChecks;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ProgressView;
import timewarp.scan.video.timewarpscan.R;

public final class TemplateStyleBinding
        extends TextTemplateBinding implements ClickListener.ClickHandler {
    /**
     * Slots 4 to 7 are found by resource id. Slot 6, buttonExpand, is the frame passed to the base
     * class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final ClickListener mCallback3;
    /**
     * Bits: 1 for the loading LiveData, 2 for the selected position LiveData, 4 for viewModel, 8
     * for fragment, 16 for a full rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView card;
    @NonNull
    public final ProgressView progress;

    static {
        sViewsWithIds.put(R.id.swInvert, 4);
        sViewsWithIds.put(R.id.tvLineSpacing, 5);
        sViewsWithIds.put(R.id.buttonExpand, 6);
        sViewsWithIds.put(R.id.recyclerViewType, 7);
    }

    public TemplateStyleBinding(@NonNull View rootView) {
        // There are eight slots: 0 is the root scroll view, 1 the seek bar, 2 the card and 3 the
        // progress view.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, sViewsWithIds));
    }

    private TemplateStyleBinding(View rootView, Object[] objArr) {
        super(rootView, (FrameLayout) objArr[6], (ISeekBar) objArr[1]);
        // Checked for their types only; these views have no fields.
        RecyclerView typeRecycler = (RecyclerView) objArr[7];
        SwitchCompat invertSwitch = (SwitchCompat) objArr[4];
        TextView lineSpacingText = (TextView) objArr[5];
        ((NestedScrollView) objArr[0]).setTag(null);
        this.card = (CardView) objArr[2];
        this.card.setTag(null);
        this.progress = (ProgressView) objArr[3];
        this.progress.setTag(null);
        this.seekBar.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The card's listener calls onClick with id 1.
        this.mCallback3 = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 takes the view model and id 3 takes the fragment. None of the masks in
        // executeBindings include the fragment bit 8.
        if (11 == variableId) {
            this.viewModel = (TemplateStyleViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            this.fragment = (TextTemplateStyleFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                OneShotLiveData<Boolean> oneShotLiveData = (OneShotLiveData) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                OneShotLiveData<Integer> oneShotLiveData2 = (OneShotLiveData) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        LiveData<Integer> oneShotLiveData;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TemplateStyleViewModel viewModel = this.viewModel;
        Boolean bool = null;
        int i = 0;
        // Mask 23 matches any of bits 1, 2, 4 or 16. Mask 21 means loading, view model or a full
        // rebind, and mask 22 means selected position, view model or a full rebind. Example: a
        // loading emission gives flags of 1, so only the progress view is updated and the seek bar
        // is left alone.
        if ((23 & j) != 0) {
            LiveData<Boolean> oneShotLiveData2;
            if ((j & 21) != 0) {
                if (viewModel != null) {
                    oneShotLiveData2 = viewModel.getLoading();
                } else {
                    oneShotLiveData2 = null;
                }
                // Registering again moves observation to the current view model's LiveData, and
                // null stops observing slot 0.
                updateLiveDataRegistration(0, oneShotLiveData2);
                if (oneShotLiveData2 != null) {
                    bool = oneShotLiveData2.getValue();
                }
            }
            if ((j & 22) != 0) {
                if (viewModel != null) {
                    oneShotLiveData = viewModel.getSelectedPosition();
                } else {
                    oneShotLiveData = null;
                }
                updateLiveDataRegistration(1, oneShotLiveData);
                if (oneShotLiveData != null) {
                    // safeUnbox turns a null value into 0.
                    i = ViewDataBinding.safeUnbox(oneShotLiveData.getValue());
                }
            }
        }
        // The card listener is attached only on a full rebind.
        if ((j & 16) != 0) {
            this.card.setOnClickListener(this.mCallback3);
        }
        if ((j & 21) != 0) {
            // A null loading value is passed as is to AdUtils.setViewVisible.
            AdUtils.setViewVisible(this.progress, bool);
        }
        if ((j & 22) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, i);
        }
    }

    /**
     * Does nothing without a fragment, or when the selected sticker is not a StickerDrawable with
     * a text state and a type.
     */
    @Override
    public final void onClick(int i, View view) {
        TextTemplateStyleFragment textTemplateStyleFragment = this.fragment;
        boolean z = true;
        if (textTemplateStyleFragment == null) {
            z = false;
        }
        if (z) {
            Object value = textTemplateStyleFragment.getActivityViewModel().getSelectedSticker().getValue();
            StickerDrawable stickerDrawable = null;
            if (value instanceof StickerDrawable) {
                stickerDrawable = (StickerDrawable) value;
            }
            if (stickerDrawable != null) {
                StateTextTemplate stateTextTemplate = stickerDrawable.getTextState();
                if (stateTextTemplate != null) {
                    String type = stateTextTemplate.getType();
                    if (type != null) {
                        // The dialog gets a style built from the sticker's template type, no count
                        // selector, and a TemplateScrollListener bound to the fragment as its
                        // callback.
                        Style.TextTemplateStyle textTemplateStyle = new Style.TextTemplateStyle(type);
                        ExpandItemsDialog expandItemsDialog = new ExpandItemsDialog();
                        expandItemsDialog.expandType = textTemplateStyle;
                        expandItemsDialog.countSelector = null;
                        expandItemsDialog.setCallback(new TemplateScrollListener(textTemplateStyleFragment));
                        FragmentManager fragmentManager = textTemplateStyleFragment.getChildFragmentManager();
                        // The fragment's child fragment manager hosts the dialog, and showOnce
                        // receives it after a non-null check.
                        NonNullChecks.checkNotNullParameter(fragmentManager, "childFragmentManager");
                        expandItemsDialog.showOnce(fragmentManager);
                    }
                }
            }
        }
    }
}
