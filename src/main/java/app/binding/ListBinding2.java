/*
 * Abstract binding base exposing a list of items and a DecorationItem model; it reserves no slots
 * for observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.DecorationItem;

import java.util.List;

public abstract class ListBinding2 extends ViewDataBinding {
    public List items;
    public DecorationItem model;

    public ListBinding2(View _root) {
        super(null, _root, 0);
    }
}
