/*
 * Binds a layout whose root is itself the RecyclerView, with no variables or observed fields. The
 * 0x1 bit set by the constructor and invalidateAll is the only pending state, and executeBindings
 * just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class SingleRecyclerBinding
  extends RecyclerBaseBinding
{
  public long mDirtyFlags = -1L;
  
  public SingleRecyclerBinding(@NonNull View view)
  {
    // The one-slot array is built inside the super call because the constructor must pass the list
    // before any other statement; slot 0 is the root list.
    super(view, (RecyclerView)ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
