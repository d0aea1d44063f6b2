/*
 * Abstract binding base for a panel with an icon, a seek bar and start and end labels, plus the
 * ProgressFragment and ProgressViewModel variables that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ISeekBar seekBar;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView endLabel;

    public ProgressFragment progressFragment;

    public ProgressViewModel progressModel;

    public ProgressBinding(View _root, AppCompatImageView iconView
            , ISeekBar seekBar, TextView startLabel, TextView endLabel) {

        // Reserves two slots for observed data fields.
        super(null, _root, 2);
        this.iconView = iconView;
        this.seekBar = seekBar;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }
}
