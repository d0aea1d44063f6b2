/*
 * Base for item bindings that hold a text, a FileItem model and an enabled flag; it reserves no
 * observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.FileItem;

public abstract class StateItemBinding extends ViewDataBinding {

    public String text;
    public FileItem model;
    public Boolean enabled;

    public StateItemBinding(View view) {
        super(null, view, 0);
    }
}
