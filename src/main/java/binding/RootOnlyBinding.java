/*
 * Supplies a data binding that only registers itself on its root view. Its rebind, variable and
 * field hooks are final and empty, so subclasses cannot bind values.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

/**
 * Data binding of a layout that binds no values (its screen looks its views up by id): the base of the layouts'
 * binding classes that DataBinderMapperImpl names; the variables the screen bases set (view model, fragment) are
 * accepted and not used.
 */
public class RootOnlyBinding extends ViewDataBinding {

    public RootOnlyBinding(@NonNull View root) {
        super(null, root, 0);
        root.setTag(null);
        // Tagging the root with R.id.dataBinding lets data binding find this object again from the
        // view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable counts as accepted, whatever its id or type.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
