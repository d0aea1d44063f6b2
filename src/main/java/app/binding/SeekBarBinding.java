/*
 * Base binding that holds the seek bar and BaseItemHolder model shared by seek-bar panels. It
 * reserves one local observer slot for the progress LiveData.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.base.BaseItemHolder;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class SeekBarBinding extends ViewDataBinding {

    @NonNull
    public final ISeekBar mSeekBar;
    public BaseItemHolder mModel;

    public SeekBarBinding(View root, ISeekBar seekBar) {
        super(null, root, 1);
        this.mSeekBar = seekBar;
    }
}
