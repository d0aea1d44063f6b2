/*
 * Both constructors end in the same super call with zero observed fields; the one-argument form
 * supplies a null component, so subclasses choose whether to pass one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layout observes no fields (a frame, a progress row, an icon, a list holder): the
 * bound root, with or without a binding component.
 */
public abstract class FrameBaseBinding3 extends ViewDataBinding {
    protected FrameBaseBinding3(View root) {
        this(null, root);
    }

    protected FrameBaseBinding3(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
