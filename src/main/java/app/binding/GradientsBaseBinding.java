/*
 * Base binding that holds a FrameLayout and a GradientsFragment field for its subclasses; it
 * passes 0 to ViewDataBinding, so it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;

public abstract class GradientsBaseBinding extends ViewDataBinding {

    public GradientsFragment mFragment;

    @NonNull
    public final FrameLayout frame;

    public GradientsBaseBinding(View _root, FrameLayout frame) {
        super(null, _root, 0);
        this.frame = frame;
    }
}
