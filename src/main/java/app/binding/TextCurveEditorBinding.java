/*
 * Abstract holder for the text curve editor views: an icon, a seek bar and a label fixed at
 * construction, plus public fragment and view model references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve.TextCurveFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import curve.CurveViewModel;

public abstract class TextCurveEditorBinding extends ViewDataBinding {

    public TextCurveFragmentEditor fragment;

    public CurveViewModel viewModel;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ISeekBar seekBar;
    @NonNull
    public final TextView label;

    public TextCurveEditorBinding(final View view, final AppCompatImageView icon, final ISeekBar seekBar,
                                  final TextView label) {
        // No binding component is passed; 2 is the count of observable local fields the binding
        // can track.
        super(null, view, 2);

        this.icon = icon;
        this.seekBar = seekBar;
        this.label = label;
    }
}
