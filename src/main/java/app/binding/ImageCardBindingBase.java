/*
 * Plain public fields with no change notification; text and visible may be null, and the base
 * passes no component and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the text template row's binding: the bound text (its preview) and the lock badge's visibility flag.
 */
public abstract class ImageCardBindingBase extends ViewDataBinding {
    @Nullable
    public String text;
    @Nullable
    public Boolean visible;

    protected ImageCardBindingBase(View root) {
        super(null, root, 0);
    }
}
