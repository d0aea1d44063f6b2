package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.editor.dialog.ColorPickerDialog;
import callback.ClickListener;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import timewarp.scan.video.timewarpscan.R;

/**
 * Binds the color picker dialog's two buttons; bit 0 marks the dialog changed, bit 1 marks the
 * initial bind.
 */
public final class ColorPickerBinding extends FrameBindingBase implements ClickListener.ClickHandler {
    @Nullable
    public final ClickListener firstClickCallback;
    @Nullable
    public final ClickListener secondClickCallback;
    @NonNull
    public final AppCompatImageView decreaseButton;
    @NonNull
    public final AppCompatImageView increaseButton;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Views listed here get binding slots by id; slots 0 to 2 are the tagged card and the two
        // buttons.
        sViewsWithIds.put(R.id.colorPickerView, 3);
        sViewsWithIds.put(R.id.brightnessSlideBarFrame, 4);
        sViewsWithIds.put(R.id.brightnessSlideBar, 5);
    }

    public ColorPickerBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private ColorPickerBinding(View rootView, Object[] bindings) {
        super(rootView, (FrameLayout)bindings[4]);
        BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar)bindings[5];
        ColorPickerView colorPickerView = (ColorPickerView)bindings[3];
        ((CardView)bindings[0]).setTag(null);
        this.decreaseButton = (AppCompatImageView)bindings[1];
        this.decreaseButton.setTag(null);
        this.increaseButton = (AppCompatImageView)bindings[2];
        this.increaseButton.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 route both button clicks back into onClick below.
        this.firstClickCallback = new ClickListener(this, 1);
        this.secondClickCallback = new ClickListener(this, 2);
        synchronized(this) {
            // Only the initial-bind bit is set, so listeners are attached once and not again when
            // the dialog changes.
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
        if (3 == variableId) {
            this.callback = (ColorPickerDialog)variable;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Listeners are tied to this binding rather than to the dialog, so only the initial bind
        // needs them.
        long dataBindingDirtyFlags = dirtyFlags & 2L;
        if (dataBindingDirtyFlags != 0L) {
            this.decreaseButton.setOnClickListener(this.firstClickCallback);
            this.increaseButton.setOnClickListener(this.secondClickCallback);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasDialog;
        ColorPickerDialog dialog;
        androidx.fragment.app.DialogFragment baseDialog;
        switch(sourceId) {
            case 1:
                // Source 1 only calls m() on the dialog; nothing is reported back.
                baseDialog = this.callback;
                hasDialog = baseDialog != null;
                if (hasDialog) {
                    baseDialog.dismiss();
                }
                break;
            case 2:
                dialog = this.callback;
                hasDialog = dialog != null;
                if (hasDialog) {
                    // Source 2 reads the picker's current color, hands it to onColorPicked, then
                    // calls m(); with no dialog set the click does nothing.
                    ColorPickerView colorPickerView = (ColorPickerView)dialog.findCachedView(R.id.colorPickerView);
                    dialog.onColorPicked.invoke(colorPickerView.getColor());
                    dialog.dismiss();
                }
        }

    }
}
