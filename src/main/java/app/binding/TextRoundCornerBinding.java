/*
 * Abstract holder for the text background round-corner editor: it keeps an icon, a seek bar and a
 * label as final fields and exposes the fragment and view model as plain public fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.round_corner.TextBackgroundRoundCornerFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import textcorner.RoundCornerViewModel;

public abstract class TextRoundCornerBinding extends ViewDataBinding {

    public TextBackgroundRoundCornerFragmentEditor fragment;

    public RoundCornerViewModel viewModel;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ISeekBar seekBar;
    @NonNull
    public final TextView label;

    public TextRoundCornerBinding(final View view, final AppCompatImageView icon, final ISeekBar seekBar,
                                  final TextView label) {
        // Only one observable local field can be tracked here, compared with two in the curve
        // editor binding.
        super(null, view, 1);

        this.icon = icon;
        this.seekBar = seekBar;
        this.label = label;
    }
}
