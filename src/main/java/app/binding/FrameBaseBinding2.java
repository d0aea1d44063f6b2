/*
 * Base binding that holds one FrameLayout given by its subclass and observes no fields, passing 0
 * as the local field count.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    public FrameBaseBinding2(View _root, FrameLayout frame) {
        super(null, _root, 0);
        this.frame = frame;
    }
}
