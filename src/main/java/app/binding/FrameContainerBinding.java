/*
 * Abstract binding holding a frame container view and a public slot for the decorator items
 * fragment, which a subclass fills through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.decorator.DecoratorItemsFragment;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public DecoratorItemsFragment contentModel;

    @NonNull
    public final FrameLayout containerLayout;


    public FrameContainerBinding(View root, FrameLayout containerLayout) {
        super(null, root, 0);
        this.containerLayout = containerLayout;
    }
}
