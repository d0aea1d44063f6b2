/*
 * Abstract base holding the item, free and tags variables that ProItemBinding reads in
 * executeBindings; it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.Tier;
import app.model.FontResponse;

import java.util.List;

public abstract class ItemBinding extends ViewDataBinding {
    public FontResponse.FontItem item;
    public Boolean free;
    public List<Tier> tags;

    public ItemBinding(View view) {
        super((Object) null, view, 0);
    }
}
