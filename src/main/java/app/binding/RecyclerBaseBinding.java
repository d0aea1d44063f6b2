/*
 * Abstract binding base that exposes a single RecyclerView to its subclasses and registers no
 * observed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView recyclerView;
  
  public RecyclerBaseBinding(View view, RecyclerView recyclerView)
  {
    super(null, view, 0);
    this.recyclerView = recyclerView;
  }
}
