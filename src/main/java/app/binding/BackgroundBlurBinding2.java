/*
 * Binds a blur-strength bar to the BlurViewModel and BackgroundBlurFragment held in
 * BackgroundBlurBinding. The model's text and progress LiveData sit in observer slots 0 and 1. A
 * change sets a dirty bit, and executeBindings later pushes the text into valueView and the
 * progress into seekBar. Clicking iconView resets the blur to zero through the fragment's view
 * models.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingAdapters;
import app.base2.OneShotLiveData;
import app.editor.observers2.EditorViewModel;
import blur.BlurViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import callback.ClickListener;
import timewarp.scan.video.timewarpscan.R;

public final class BackgroundBlurBinding2 extends BackgroundBlurBinding implements ClickListener.ClickHandler {

    /**
     * Only the tv view is found by id (slot 4); slots 0–3 are the tagged top bar, icon, seek bar
     * and value text.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv, 4);
    }

    @Nullable
    public final ClickListener clickListener;
    /**
     * Bits: 1 text LiveData, 2 progress LiveData, 4 viewModel, 8 blurFragment, 16 full refresh.
     * Bits 32 and 64 are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public BackgroundBlurBinding2(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, BackgroundBlurBinding2.viewIdMap));
    }

    private BackgroundBlurBinding2(@NonNull View rootView, Object[] bindings) {
        super(rootView, (AppCompatImageView) bindings[1]
                , (ISeekBar) bindings[2]
                , (TextView) bindings[3]);
        this.dirtyFlags = -1;
        TextView tv = (TextView) bindings[4];
        ConstraintLayout topBar = (ConstraintLayout) bindings[0];
        topBar.setTag(null);
        this.iconView.setTag(null);
        this.seekBar.setTag(null);
        this.valueView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // 16 lies in every mask, so the first pass binds the listener, the text and the progress.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * The only listener has id 1, so viewId is not checked. The click resets progress to 0 and
     * text to "0", then asks EditorViewModel to reload the background with the activity view
     * model. Without a fragment the click does nothing.
     */
    @Override
    public final void onClick(int viewId, View layout) {
        BackgroundBlurFragment backgroundBlurFragment = this.blurFragment;
        if ((backgroundBlurFragment != null ? 1 : 0) != 0) {
            backgroundBlurFragment.getViewModel().setProgress(0);
            backgroundBlurFragment.getViewModel().setText("0");
            EditorViewModel.loadBackgroundWithOptions(backgroundBlurFragment.getActivityViewModel(), null, 6);
        }
    }

    /**
     * Example: the progress LiveData holds 40 and bit 2 is set. Bit 2 matches masks 23 and 22, so
     * progressData is 40, progress becomes 40 and bindProgress moves the seek bar. The text is
     * skipped because 2 is not in 21.
     */
    @Override
    public final void executeBindings() {
        LiveData progressLiveData;
        long dirtyFlags;
        LiveData textLiveData;
        Integer progressData = null;
        boolean progressFlag = false;
        String textData = null;
        int progress = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlurViewModel model = this.viewModel;

        // 23 = 1|2|4|16, every bit that needs model data.
        long tmp = dirtyFlags & 23;
        if (tmp != 0) {
            // 21 covers text (1), viewModel (4) or a full refresh (16).
            if ((dirtyFlags & 21) != 0) {
                if (model != null) {
                    textLiveData = model.textLiveData;
                } else {
                    textLiveData = null;
                }
                this.updateLiveDataRegistration(0, textLiveData);

                if (textLiveData != null) {
                    textData = (String) textLiveData.getValue();
                }
            }

            // 22 covers progress (2), viewModel (4) or a full refresh (16).
            long tmp2 = dirtyFlags & 22;
            if (tmp2 != 0) {
                if (model != null) {
                    progressLiveData = model.progressLiveData;
                } else {
                    progressLiveData = null;
                }
                this.updateLiveDataRegistration(1, progressLiveData);

                if (progressLiveData != null) {
                    progressData = (Integer) progressLiveData.getValue();
                } else {
                    progressData = null;
                }
                // A null value or a missing model sets progressFlag. That keeps progress at 0, so
                // the seek bar is reset instead of unboxing null.
                progressFlag = progressData == null;
                if (tmp2 != 0) {
                    dirtyFlags |= progressFlag ? 64 : 32;
                }
            }
        }

        long tmp3 = dirtyFlags & 22;
        if (tmp3 != 0) {
            if (!progressFlag) {
                progress = progressData;
            }
        }

        // Only a full refresh sets the click listener.
        if ((dirtyFlags & 16) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }

        if (tmp3 != 0) {
            BindingAdapters.bindProgress(this.seekBar, progress);
        }

        // A null text clears valueView.
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.valueView, textData);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Id 11 stores the view model (bit 4) and id 3 the fragment (bit 8); other ids return false.
     * Bit 8 matches no mask, since onClick reads the fragment at click time.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (11 == variableId) {
            this.viewModel = (BlurViewModel) value;

            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(11);
            requestRebind();

        } else if (3 != variableId) {
            return false;

        } else {
            this.blurFragment = (BackgroundBlurFragment) value;

            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }

        return true;
    }

    /**
     * Slot 0 (text) sets bit 1 and slot 1 (progress) sets bit 2, but only for change id 0.
     * Everything else returns false and requests no rebind.
     */
    @Override
    public final boolean onFieldChange(int num, Object obj, int i) {
        OneShotLiveData liveData;
        boolean dirtyFlag = false;
        switch (num) {
            case 0:
                liveData = (OneShotLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                liveData = (OneShotLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
        }
        return dirtyFlag;
    }
}
