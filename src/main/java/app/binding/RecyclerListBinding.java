package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

/**
 * Has no variables and nothing to bind; it only tags the RecyclerView.
 */
public final class RecyclerListBinding extends RecyclerBaseBinding2 {

    public long dirtyFlags = -1;


    public RecyclerListBinding(@NonNull View root) {
        Object[] bindings = i(null, root, 1, null);

        super(root, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.Ids.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean p(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although none is stored.
        return true;
    }

    @Override
    public final boolean j(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            // There is nothing to update, so executing a pass only clears the dirty state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }
}
