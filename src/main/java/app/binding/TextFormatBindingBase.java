/*
 * Abstract binding base holding the seven toolbar icons as non-null fields: three for text
 * alignment and one each for bold, italic, strike and underline. It also holds the editor slot
 * mEditor, which subclasses fill through setVariable. The constructor takes the icons in
 * alphabetical order of field name, so callers must pass them in exactly that parameter order, and
 * it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.format.TextFormatFragmentEditor;

public abstract class TextFormatBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView alignCenterIcon;
    @NonNull
    public final AppCompatImageView alignLeftIcon;
    @NonNull
    public final AppCompatImageView alignRightIcon;
    @NonNull
    public final AppCompatImageView boldIcon;
    @NonNull
    public final AppCompatImageView italicIcon;
    @NonNull
    public final AppCompatImageView strikeIcon;
    @NonNull
    public final AppCompatImageView underlineIcon;
    /**
     * Set through TextFormatBinding.setVariable and read by its onClick; null turns clicks into
     * no-ops.
     */
    public TextFormatFragmentEditor mEditor;

    public TextFormatBindingBase(View root, AppCompatImageView alignCenterIcon,
            AppCompatImageView alignLeftIcon, AppCompatImageView alignRightIcon,
            AppCompatImageView boldIcon, AppCompatImageView italicIcon,
            AppCompatImageView strikeIcon, AppCompatImageView underlineIcon) {
        super(null, root, 0x0);
        this.alignCenterIcon = alignCenterIcon;
        this.alignLeftIcon = alignLeftIcon;
        this.alignRightIcon = alignRightIcon;
        this.boldIcon = boldIcon;
        this.italicIcon = italicIcon;
        this.strikeIcon = strikeIcon;
        this.underlineIcon = underlineIcon;
    }
}
