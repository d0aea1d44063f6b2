/*
 * Abstract binding for a feature list row that keeps the single ItemView handed in by the
 * subclass, along with an enabled flag, a tier list and the feature model for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.editor.Tier;
import app.feature.Feature;
import com.jibase.view.ItemView;

import java.util.List;

public abstract class ItemViewBinding4 extends ViewDataBinding {
    @NonNull
    public final ItemView itemView;
    public ItemViewBinding4(View root_, ItemView itemView) {
        super(null, root_, 0);
        this.itemView = itemView;

    }
     public Boolean enabled;
     public List<Tier> items;
     public Feature model;
}
