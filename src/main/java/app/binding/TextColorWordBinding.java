/*
 * Base for a binding that holds a PageViewModel and a TextColorWordFragmentEditor. The 1 reserves
 * a single observable field slot for a LiveData registration.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;

import app.editor.textcolor.PageViewModel;

public abstract class TextColorWordBinding extends ViewDataBinding {

    public PageViewModel viewModel;
    public TextColorWordFragmentEditor fragment;

    public TextColorWordBinding(View view) {
        super(null, view, 1);
    }
}
