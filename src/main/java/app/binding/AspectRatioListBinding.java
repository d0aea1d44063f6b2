package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

import timewarp.scan.video.timewarpscan.R;

/**
 * Has no variables; it only tags the aspect-ratio list.
 */
public final class AspectRatioListBinding extends AspectRatioListBaseBinding {

    public long dirtyFlags = -1;


    public AspectRatioListBinding(@NonNull View root) {
        Object[] bindings = i(null, root, 1, null);

        super(root, (AspectRatioRecyclerView) bindings[0]);

        this.aspectRatioList.setTag(null);

        root.setTag(R.Ids.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean p(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, even though nothing is stored.
        return true;
    }

    @Override
    public final boolean j(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            // There is nothing to bind, so executing a pass just clears the dirty bit set by the
            // constructor.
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
