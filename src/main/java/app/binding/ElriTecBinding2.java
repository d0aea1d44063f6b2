/*
 * Holds three ItemView references for a layout plus nullable view model and fragment variables,
 * leaving the setting and applying of those variables to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jibase.view.ItemView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;

import elritec.ElriTecViewModel;

public abstract class ElriTecBinding2 extends ViewDataBinding {

    @NonNull
    public final ItemView itemOne;

    @NonNull
    public final ItemView itemTwo;

    @NonNull
    public final ItemView itemThree;

    @Nullable
    public ElriTecViewModel viewModel;

    @Nullable public ElriTecFragment fragment;

    public ElriTecBinding2(
            View root,
            ItemView itemOne,
            ItemView itemTwo,
            ItemView itemThree) {
        // Passes a null binding component and 1 as the count of observable local fields that
        // ViewDataBinding tracks for this layout.
        super(null, root, 1);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }
}
