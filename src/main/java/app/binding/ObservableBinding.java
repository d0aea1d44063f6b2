package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AssetItem;

/**
 * Abstract base binding holding an AssetItem and a visibility flag, with no observed local fields.
 */
public abstract class ObservableBinding extends ViewDataBinding {

    public AssetItem item;
    public Boolean visible;

    public ObservableBinding(View view) {
        super(null, view, 0);
    }
}
