package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;
import com.jibase.view.ItemView;

import elritec.ElriTecViewModel;

/**
 * Base of the fit background screen's binding (fragment_fit_background): its three items (blur, colour, mosaic
 * in binding order), the screen and its view model; one observed field (the view model's mode).
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ItemView itemOne;
    public final ItemView itemTwo;
    public final ItemView itemThree;
    @Nullable
    public ElriTecFragment fragment;
    @Nullable
    public ElriTecViewModel viewModel;

    protected BaseBinding(View root, ItemView itemOne, ItemView itemTwo, ItemView itemThree) {
        super(null, root, 1);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }
}
