/*
 * Binds a manual position panel. A seek bar and a label show the position held by a
 * PositionManualViewModel, and four image views forward clicks to a PositionManualFragment.
 * executeBindings reads the view model's position LiveData and registers it as observed field 0,
 * so later emissions reach onFieldChange, then writes the value to the seek bar and to a formatted
 * label. Each click listener carries an id, and onClick maps that id to a direction code passed to
 * the fragment's onDirectionClicked. The fragment is read only at click time, so setting it needs
 * no binding work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base2.OneShotLiveData;
import callback.ClickListener;
import app.position.PositionManualViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.manual.PositionManualFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import timewarp.scan.video.timewarpscan.R;

public final class PositionManualBinding
        extends SeekBarTextBindingBase implements ClickListener.ClickHandler {
    /**
     * These views are located by resource id instead of binding tag: the title, the none image and
     * two guidelines, in slots 7 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener calls onClick with its own id: mCallback5 uses 1, mCallback9 uses 2,
     * mCallback11 uses 3 and mCallback7 uses 4.
     */
    @Nullable
    public final ClickListener mCallback11;
    @Nullable
    public final ClickListener mCallback5;
    @Nullable
    public final ClickListener mCallback9;
    @Nullable
    public final ClickListener mCallback7;
    /**
     * Bits: 1 for the position LiveData, 2 for adapter, 4 for fragment, 8 for a full rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView button3;
    @NonNull
    public final AppCompatImageView button9;
    @NonNull
    public final AppCompatImageView button5;
    @NonNull
    public final AppCompatImageView button7;

    static {
        sViewsWithIds.put(R.id.tvManualTitle, 7);
        sViewsWithIds.put(R.id.none, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guidelineRight, 10);
    }

    public PositionManualBinding(@NonNull View rootView) {
        // There are eleven slots. Slots 1 and 2 are the seek bar and label handed to the base
        // class, and slots 3 to 6 are the clickable image views.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 11, null, sViewsWithIds));
    }

    private PositionManualBinding(View rootView, Object[] objArr) {
        // The base class reserves one observed field, and the position LiveData takes it as field
        // 0.
        super(rootView, (ISeekBar) objArr[1], (TextView) objArr[2]);
        // Checked for their types only; these views have no fields.
        Guideline guideline = (Guideline) objArr[9];
        Guideline guidelineRight = (Guideline) objArr[10];
        AppCompatImageView noneImage = (AppCompatImageView) objArr[8];
        TextView manualTitle = (TextView) objArr[7];
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.button3 = (AppCompatImageView) objArr[3];
        this.button3.setTag(null);
        this.button5 = (AppCompatImageView) objArr[4];
        this.button5.setTag(null);
        this.button9 = (AppCompatImageView) objArr[5];
        this.button9.setTag(null);
        this.button7 = (AppCompatImageView) objArr[6];
        this.button7.setTag(null);
        this.seekBar.setTag(null);
        this.label.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.mCallback9 = new ClickListener(this, 2);
        this.mCallback11 = new ClickListener(this, 3);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback7 = new ClickListener(this, 4);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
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
        // Id 11 takes the view model and id 3 takes the fragment. No mask in executeBindings tests
        // the fragment bit 4, since only onClick reads the fragment.
        if (11 == variableId) {
            this.adapter = (PositionManualViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            this.fragment = (PositionManualFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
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
        // Only field 0, the position LiveData, is observed, and property id 0 means its value
        // changed. Returning true lets the framework schedule a rebind with bit 1 set.
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData<Integer> oneShotLiveData = (OneShotLiveData) object;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        LiveData<Integer> oneShotLiveData;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PositionManualViewModel adapter = this.adapter;
        Integer num = null;
        int i = 0;
        boolean z = false;
        // Mask 11 covers the position, the adapter or a full rebind. A new view model therefore
        // also re-registers the observer on its position LiveData.
        if ((11 & j) != 0) {
            if (adapter != null) {
                oneShotLiveData = adapter.position;
            } else {
                oneShotLiveData = null;
            }
            // Registration replaces any LiveData already observed in slot 0, and passing null
            // drops it.
            updateLiveDataRegistration(0, oneShotLiveData);
            if (oneShotLiveData != null) {
                num = oneShotLiveData.getValue();
            }
            // A missing view model or an unset value leaves the position at 0.
            if (num == null) {
                z = true;
            }
            if ((j & 11) != 0) {
                j = z ? j | 32 : j | 16;
            }
            if (!z) {
                i = num;
            }
        }
        // The label shows the position plus one: a position of 2 is passed to the format_manual
        // string as 3.
        String format = (11 & j) != 0 ? String.format(this.label.getResources().getString(R.string.format_manual), i + 1) : null;
        // Listeners are attached only on a full rebind, which happens at construction or after
        // invalidateAll.
        if ((j & 8) != 0) {
            // Direction codes per view: button3 gives 2, button5 gives 4, button9 gives 3 and
            // button7 gives 1.
            this.button3.setOnClickListener(this.mCallback5);
            this.button5.setOnClickListener(this.mCallback9);
            this.button9.setOnClickListener(this.mCallback11);
            this.button7.setOnClickListener(this.mCallback7);
        }
        if ((j & 11) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, i);
            TextViewBindingAdapter.setText(this.label, format);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        boolean z = false;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        PositionManualFragment fragment = this.fragment;
                        if (fragment != null) {
                            z = true;
                        }
                        if (z) {
                            fragment.onDirectionClicked(1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                PositionManualFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    z = true;
                }
                if (z) {
                    fragment2.onDirectionClicked(3);
                    return;
                }
                return;
            }
            PositionManualFragment fragment3 = this.fragment;
            if (fragment3 != null) {
                z = true;
            }
            if (z) {
                fragment3.onDirectionClicked(4);
                return;
            }
            return;
        }
        PositionManualFragment fragment4 = this.fragment;
        if (fragment4 != null) {
            z = true;
        }
        if (z) {
            fragment4.onDirectionClicked(2);
        }
    }
}
