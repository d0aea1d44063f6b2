/*
 * Abstract binding with no bound views that stores an untyped view model and fragment for
 * subclasses to cast and read.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseObjectBinding extends ViewDataBinding {


    public BaseObjectBinding(View root_) {
        super(null, root_, 0);
    }

     public Object viewModel;
     public Object fragment;
}
