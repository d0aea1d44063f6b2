/*
 * Abstract binding base that only keeps a non-null RecyclerView handed in by its subclass, with no
 * observed local fields or variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBindingBase(View root, RecyclerView recyclerView) {
        super(null, root, 0x0);
        this.recyclerView = recyclerView;
    }
}
