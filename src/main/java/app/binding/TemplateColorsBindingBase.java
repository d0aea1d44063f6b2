/*
 * Abstract binding base that keeps the container frame view passed in by a subclass and exposes a
 * fragment variable field, with no binding component and no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment;

public abstract class TemplateColorsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;

    // variables
    public TextTemplateColorsFragment fragment;

    public TemplateColorsBindingBase(View root, FrameLayout container) {
        super(null, root, 0);
        this.container = container;
    }
}
