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
import adjust.AdjustViewModel;
import app.background.BackgroundViewModel;
import app.background.ElriTecEffect;
import app.base2.OneShotLiveData;
import callback.ClickListener;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust.ElriTecAdjustFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import timewarp.scan.video.timewarpscan.R;

/**
 * Adjust panel binding: title text and seek bar/label follow the view model's LiveData, and three
 * buttons forward to the fragment.
 */
public final class ElriTecAdjustBinding2 extends ElriTecAdjustBinding implements ClickListener.ClickHandler {
    @Nullable
    public final ClickListener applyCallback;
    @Nullable
    public final ClickListener resetCallback;
    @Nullable
    public final ClickListener sizeCallback;
    @NonNull
    public final TextView titleText;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: text, bit 1: size, bit 2: view model, bit 3: fragment, bit 4: click listeners
    public long dirtyFlags = -1L;

    static {
        // Slot 7 holds the divider view, which is passed to the base class but never tagged.
        sViewsWithIds.put(R.id.line, 7);
    }

    public ElriTecAdjustBinding2(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, sViewsWithIds));
    }

    private ElriTecAdjustBinding2(View rootView, Object[] bindings) {
        super(rootView, (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[1], (View)bindings[7], (ISeekBar)bindings[2], (TextView)bindings[3]);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.titleText = (TextView)bindings[6];
        this.titleText.setTag(null);
        this.seekBar.setTag(null);
        this.label.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Source ids: 1 resets size, 2 saves intensity, 3 applies the seek bar value.
        this.applyCallback = new ClickListener(this, 3);
        this.sizeCallback = new ClickListener(this, 1);
        this.resetCallback = new ClickListener(this, 2);
        synchronized(this) {
            // Only bit 4 is set, so the listeners bind once; text and size first bind when a view
            // model is set, which sets bit 2.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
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
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            this.viewModel = (AdjustViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(11);
            this.requestRebind();
        } else if (3 == variableId) {
            this.fragment = (ElriTecAdjustFragment)variable;
            synchronized(this) {
                this.dirtyFlags |= 8L;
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
        switch(localFieldId) {
            case 0:
                // Local field ids match the registration slots used in executeBindings: 0 for
                // text, 1 for size.
                return this.onChangeViewModelText((OneShotLiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelSize((OneShotLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelText(OneShotLiveData obj, int fieldId) {
        // Field id 0 means the whole LiveData value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSize(OneShotLiveData obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AdjustViewModel viewModel = this.viewModel;
        String size = null;
        // Mask 23 is bits 0, 1, 2 and 4. Example: a view model change gives 4, so 4 & 21 and 4 &
        // 22 both refresh text and size.
        long dataBindingDirtyFlags = dirtyFlags & 23L;
        String textValue;
        if ((dataBindingDirtyFlags & 21L) != 0L) {
            LiveData viewModelText = viewModel != null ? viewModel.text : null;
            // Registration happens before the read, so later value changes raise bit 0 through
            // onFieldChange.
            this.updateLiveDataRegistration(0, viewModelText);
            if (viewModelText != null) {
                textValue = (String)viewModelText.getValue();
            } else {
                textValue = null;
            }
        } else {
            textValue = null;
        }

        int sizeValue;
        if ((dataBindingDirtyFlags & 22L) != 0L) {
            LiveData viewModelSize = viewModel != null ? viewModel.size : null;
            this.updateLiveDataRegistration(1, viewModelSize);
            // A null view model or null value unboxes to 0, so the seek bar shows 0 and the label
            // shows "0".
            sizeValue = ViewDataBinding.safeUnbox(viewModelSize != null ? (Integer)viewModelSize.getValue() : null);
            size = String.valueOf(sizeValue);
        } else {
            // sizeValue is only used when bits 1, 2 or 4 are set, and in those cases it was
            // computed above.
            sizeValue = 0;
        }

        if ((dirtyFlags & 16L) != 0L) {
            this.button1.setOnClickListener(this.applyCallback);
            this.button2.setOnClickListener(this.resetCallback);
            this.button3.setOnClickListener(this.sizeCallback);
        }

        // Bit 3 (fragment) is in neither mask, so setting only the fragment never touches the text
        // or size views.
        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, textValue);
        }

        if ((dirtyFlags & 22L) != 0L) {
            BindingAdapters.setProgress(this.seekBar, sizeValue);
            TextViewBindingAdapter.setText(this.label, size);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasFragment;
        ElriTecAdjustFragment fragment;
        int progress;
        switch(sourceId) {
            case 1:
                fragment = this.fragment;
                hasFragment = fragment != null;
                if (hasFragment) {
                    ElriTecEffect.ImageEffect.ImageFilter filter = fragment.getCurrentFilter();
                    float defaultValue;
                    if (filter instanceof ElriTecEffect.ImageEffect.ImageFilter.BlurFilter) {
                        // The blur default 12 is passed with the bounds 1 and 25, and the mosaic
                        // default 40 with the bounds 1 and 100.
                        defaultValue = kotlin.ranges.RangesKt.coerceIn(12.0F, 1.0F, 25.0F);
                    } else {
                        if (!(filter instanceof ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter)) {
                            // A filter that is neither blur nor mosaic returns early, so the reset
                            // sends no event.
                            return;
                        }

                        defaultValue = kotlin.ranges.RangesKt.coerceIn(40.0F, 1.0F, 100.0F);
                    }

                    progress = (int)defaultValue;
                    BackgroundViewModel backgroundViewModel = fragment.getBackgroundViewModel();
                    // The reset event is sent before the view model's size is updated, so
                    // listeners see the reset first.
                    backgroundViewModel.adjustEvents.m(new BackgroundViewModel.AdjustEvent.Reset(progress));
                    ((AdjustViewModel)fragment.getViewModel()).size.i(progress);
                }
                break;
            case 2:
                fragment = this.fragment;
                hasFragment = fragment != null;
                if (hasFragment) {
                    fragment.saveIntensity();
                }
                break;
            case 3:
                fragment = this.fragment;
                hasFragment = fragment != null;
                if (hasFragment) {
                    BackgroundViewModel backgroundViewModel = fragment.getBackgroundViewModel();
                    // Apply reads the fragment's own seek bar by id rather than this binding's
                    // seekBar field.
                    progress = ((ISeekBar)fragment.getCachedView(R.id.skAdjustRadius)).getProgress();
                    backgroundViewModel.adjustEvents.m(new BackgroundViewModel.AdjustEvent.Apply(progress));
                }
        }

    }
}
