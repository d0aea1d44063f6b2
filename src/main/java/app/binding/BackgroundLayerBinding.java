/*
 * Abstract binding base that holds the layerViewModel and fragment variables plus five views
 * passed in by a subclass constructor, which TabEditorBinding fills from its mapped view slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import background.LayerViewModel;

public abstract class BackgroundLayerBinding extends ViewDataBinding {

    public LayerViewModel layerViewModel;
    public BackgroundLayerFragment fragment;

    public BackgroundLayerBinding(View _root, AppCompatImageView icon, View item,
            ISeekBar seekBar, TextView tv2, View vLine) {
        // Reserves two observed-field slots, matching the local ids 0 and 1 that TabEditorBinding
        // registers for its visibility and index LiveData.
        super(null, _root, 2);
        this.icon = icon;
        this.item = item;
        this.seekBar = seekBar;
        this.tv2 = tv2;
        this.vLine = vLine;
    }
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final View item;
    @NonNull
    public final ISeekBar seekBar;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final View vLine;
}
