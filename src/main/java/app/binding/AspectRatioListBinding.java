/*
 * Concrete binding for the aspect-ratio list layout. It maps one view, tags the root with itself
 * and keeps a single dirty bit. With no variables or observables bound, that bit only records
 * whether a rebind is still pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class AspectRatioListBinding extends AspectRatioListBaseBinding {

    public long dirtyFlags = -1;


    public AspectRatioListBinding(@NonNull View root) {
        // One view slot is requested; slot 0 is the recycler view handed to the base class.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private AspectRatioListBinding(View root, Object[] bindings) {
        super(root, (AspectRatioRecyclerView) bindings[0]);


        this.aspectRatioList.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and no value is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to update, so the pass only clears the flag that hasPendingBindings
        // reads.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }
}
