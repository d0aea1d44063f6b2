/*
 * Base for layouts with three toolbar icons, plus the AlnoZa view model and activity that a
 * subclass binds and routes clicks to.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.editor.callbacks.AlnoZaViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;

public abstract class IconToolbarBinding extends ViewDataBinding {

    public AlnoZaViewModel viewModel;
    public AlnoZaActivity activity;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;

    public IconToolbarBinding(View view, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird) {
        // The 3 reserves three observable field slots for LiveData registrations;
        // AlnoZaActivityBinding uses slots 0–2.
        super(null, view, 3);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
    }
}
