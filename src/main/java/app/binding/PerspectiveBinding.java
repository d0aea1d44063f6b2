/*
 * Abstract binding base holding two icons, two seek bars with their labels, and the fragment and
 * BrushStateHolder variables that subclasses bind. The constructor only stores the views it is
 * given; a subclass maps those views and fills the variable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.caltazo.BrushStateHolder;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective.BackgroundPerspectiveFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class PerspectiveBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView upIcon;

    @NonNull
    public final AppCompatImageView downIcon;

    @NonNull
    public final ISeekBar xSeekBar;

    @NonNull
    public final ISeekBar ySeekBar;

    @NonNull
    public final TextView xLabel;

    @NonNull
    public final TextView yLabel;

    public BackgroundPerspectiveFragment perspectiveFragment;

    public BrushStateHolder perspectiveModel;

    public PerspectiveBinding(View _root, AppCompatImageView upIcon
            , AppCompatImageView downIcon, ISeekBar xSeekBar, ISeekBar ySeekBar, TextView xLabel
            , TextView yLabel) {

        // The last argument reserves two slots for observed fields, which subclasses register
        // their observed data into.
        super(null, _root, 2);
        this.upIcon = upIcon;
        this.downIcon = downIcon;
        this.xSeekBar = xSeekBar;
        this.ySeekBar = ySeekBar;
        this.xLabel = xLabel;
        this.yLabel = yLabel;
    }
}
