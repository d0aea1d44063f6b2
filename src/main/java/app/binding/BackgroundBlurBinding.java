/*
 * Abstract binding for a blur control with an icon, a seek bar and a value label. It also has
 * public slots for a blur view model and its fragment, which a subclass fills.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import blur.BlurViewModel;

public abstract class BackgroundBlurBinding extends ViewDataBinding {

    public BlurViewModel viewModel;

    public BackgroundBlurFragment blurFragment;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ISeekBar seekBar;

    @NonNull
    public final TextView valueView;

    public BackgroundBlurBinding(View root, AppCompatImageView icon, ISeekBar seekBar,
                                 TextView valueView) {
        // The 2 passed to super declares two observable local fields for change tracking.
        super(null, root, 2);
        this.iconView = icon;
        this.seekBar = seekBar;
        this.valueView = valueView;
    }
}
