/*
 * Inflates a view for fragments outside BaseViewModelFragment in the same way, but sets no
 * ViewModel variable.
 */
package app.base2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates a layout fragment's view. A data-bound layout gets this fragment as its lifecycle owner
 * and as binding variable 3 (the fragment variable its click bindings call, as
 * BaseViewModelFragment sets it); a layout without a binding is inflated plainly.
 */
fun Fragment.inflateLayout(inflater: LayoutInflater, container: ViewGroup?, @LayoutRes layoutResId: Int): View {
    // DataBindingUtil.inflate returns null for a layout without a binding, so that case falls back
    // to a plain inflate with the same parent and attach flag.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false)
        ?: return inflater.inflate(layoutResId, container, false)
    binding.lifecycleOwner = this
    // Unlike BaseViewModelFragment, no variable 11 is set here.
    binding.setVariable(3, this)
    return binding.root
}
