/*
 * Binds a FrameLayout root that wraps a list, with no variables or observed fields. The only state
 * is the 0x1 pending bit: the constructor and invalidateAll set it, and executeBindings clears it,
 * so hasPendingBindings is true between those calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class RecyclerFrameBinding
  extends BaseRecyclerBinding
{
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final FrameLayout mboundView0;
  public long mDirtyFlags = -1L;
  
  static
  {
    // The list is found by id and placed in slot 1; slot 0 is the root frame.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  
  public RecyclerFrameBinding(@NonNull View view)
  {
    // Two slots in total, matching the root and the list.
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
  }
  
  private RecyclerFrameBinding(@NonNull View view, Object[] bindings)
  {
    super(view);
    RecyclerView recyclerView = (RecyclerView)bindings[1];
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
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
    // Returns true for any id while storing nothing, so callers never see a variable rejected.
    return true;
  }
}
