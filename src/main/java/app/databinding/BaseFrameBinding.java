/*
 * Base binding for a layout that exposes one FrameLayout. It has no binding component and no
 * observed fields, so super gets null and 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    public BaseFrameBinding(View root, FrameLayout frame) {
        super(null, root, 0);
        this.frame = frame;
    }
}
