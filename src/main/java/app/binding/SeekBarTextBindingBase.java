/*
 * Abstract binding base for the manual position panel. It keeps the seek bar and label, plus the
 * nullable fragment and view model variables that a subclass binds. The last constructor argument
 * gives one observed field slot, which the position LiveData uses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.position.PositionManualViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.manual.PositionManualFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class SeekBarTextBindingBase
        extends ViewDataBinding {
    @Nullable
    public PositionManualFragment fragment;
    @Nullable
    public PositionManualViewModel adapter;
    @NonNull
    public final ISeekBar seekBar;
    @NonNull
    public final TextView label;

    public SeekBarTextBindingBase(View view, ISeekBar iSeekBar, TextView textView) {
        super(null, view, 1);
        this.seekBar = iSeekBar;
        this.label = textView;
    }
}
