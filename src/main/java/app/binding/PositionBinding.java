/*
 * Abstract binding base holding the positionViewModel and fragment variables and four views, which
 * RotateBinding fills from mapped slots 0 to 3.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import observers.PositionViewModel;

public abstract class PositionBinding extends ViewDataBinding {

    /**
     * RotateBinding reads positionViewModel when binding and fragment only when a click arrives.
     */
    public PositionViewModel positionViewModel;
    public PositionFragment fragment;
    @NonNull
    public final NestedScrollView cardView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ISeekBar seekBar;
    @NonNull
    public final TextView tv2;

    public PositionBinding(View _root, NestedScrollView cardView, AppCompatImageView icon,
            ISeekBar seekBar, TextView tv2) {
        // One observed-field slot, used by RotateBinding as local id 0 for the rotation LiveData.
        super(null, _root, 1);
        this.cardView = cardView;
        this.icon = icon;
        this.seekBar = seekBar;
        this.tv2 = tv2;
    }

}
