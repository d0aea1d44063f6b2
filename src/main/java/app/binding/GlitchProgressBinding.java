/*
 * Base binding for a glitch progress layout. It holds the icon view and seek bar passed in by a
 * subclass, along with the activity and GlitchFilterViewModel variables that the subclass binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.transition.data.GlitchFilterViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress.AdjustProgressGlitchActivity;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class GlitchProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView mIconView;
    @NonNull
    public final ISeekBar mSeekBar;
    public AdjustProgressGlitchActivity mActivity;
    public GlitchFilterViewModel mModel;

    public GlitchProgressBinding(View root, AppCompatImageView imageView0, ISeekBar seekBar) {
        // Reserves one local observer slot for subclass LiveData registrations.
        super(null, root, 1);
        this.mIconView = imageView0;
        this.mSeekBar = seekBar;
    }
}
