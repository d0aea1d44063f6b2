/*
 * Abstract binding for an adjust panel. It keeps three image views, a seek bar, a text label and a
 * divider, plus nullable fragment and view model variables for subclasses to fill and bind. The
 * subclass passes in the views already resolved, and the constructor only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import adjust.AdjustViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust.ElriTecAdjustFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class ElriTecAdjustBinding
        extends ViewDataBinding {
    @Nullable
    public ElriTecAdjustFragment fragment;
    @Nullable
    public AdjustViewModel viewModel;
    @NonNull
    public final AppCompatImageView button1;
    @NonNull
    public final AppCompatImageView button2;
    @NonNull
    public final AppCompatImageView button3;
    @NonNull
    public final ISeekBar seekBar;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;

    /**
     * Note the argument order: the divider comes before the seek bar and the label.
     */
    public ElriTecAdjustBinding(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, View view2, ISeekBar iSeekBar, TextView textView) {
        // There is no binding component, and the last argument reserves two slots for observed
        // fields.
        super(null, view, 2);
        this.button1 = appCompatImageView;
        this.button2 = appCompatImageView2;
        this.button3 = appCompatImageView3;
        this.divider = view2;
        this.seekBar = iSeekBar;
        this.label = textView;
    }
}
