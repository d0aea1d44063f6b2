/*
 * Abstract binding base holding a TextTemplateStyleFragment and a TemplateStyleViewModel plus a
 * FrameLayout root and a seekbar passed in by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.editor.template.TemplateStyleViewModel;

public abstract class TextTemplateBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ISeekBar seekBar;

    public TextTemplateStyleFragment fragment;
    public TemplateStyleViewModel viewModel;

    public TextTemplateBinding(View _root, FrameLayout root, ISeekBar seekBar) {
        // Reserves two observed-field slots for a subclass to register.
        super(null, _root, 2);
        this.root = root;
        this.seekBar = seekBar;
    }

}
