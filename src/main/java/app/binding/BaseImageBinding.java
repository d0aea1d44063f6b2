/*
 * An abstract binding base with no component and no observed fields; item and visible are plain
 * public fields, both may be null, and nothing here tells the binding when they change.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.AssetItem;

/**
 * Base of the asset rows' bindings (a preview image and a lock/selection badge): the bound asset and the
 * badge's visibility flag.
 */
public abstract class BaseImageBinding extends ViewDataBinding {
    @Nullable
    public AssetItem item;
    @Nullable
    public Boolean visible;

    protected BaseImageBinding(View root) {
        super(null, root, 0);
    }
}
