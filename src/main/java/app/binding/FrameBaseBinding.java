/*
 * Base for bindings that expose a FrameLayout as container. The 0 passed to ViewDataBinding
 * reserves no observable field slots, so no LiveData can be watched.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public FrameBaseBinding(View view, FrameLayout container) {
        super(null, view, 0);
        this.container = container;
    }
}
