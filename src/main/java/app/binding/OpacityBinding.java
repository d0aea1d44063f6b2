package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import opacity.OpacityModel;

/**
 * Abstract base binding for an opacity control: an icon, an ISeekBar and a text view for the
 * value, plus an OpacityFragment and an OpacityModel.
 */
public abstract class OpacityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ISeekBar opacitySeekBar;

    @NonNull
    public final TextView valueView;

    public OpacityFragment fragment;

    public OpacityModel model;

    public OpacityBinding(View view, AppCompatImageView imageView, ISeekBar seekBar, TextView textView) {
        // Reserves two local observable field slots for change tracking.
        super(null, view, 2);
        this.iconView = imageView;
        this.opacitySeekBar = seekBar;
        this.valueView = textView;
    }
}
