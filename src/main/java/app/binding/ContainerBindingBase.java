/*
 * Abstract binding base that keeps the linear and frame layout views passed in by a subclass in
 * final fields, with no binding component and no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public ContainerBindingBase(View root, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(null, root, 0);
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
    }
}
