/*
 * Base for data-bound fragments: it inflates layoutId, binds the fragment's ViewModel and the
 * fragment itself into the layout, and keeps the binding until the view is destroyed. On view
 * creation it starts collecting purchases, then calls onViewReady and setupViews, which subclasses
 * use to set up their screen.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.purchase.PurchaseManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * classOfViewModel is only captured by model and is not kept as a property.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> constructor(
  @param:LayoutRes private val layoutId: Int,
  classOfViewModel: Class<VM>
) : Fragment() {

  /** The Android Data Binding object. */
  lateinit var binding: ViewDataBinding

  /** The ViewModel instance. */
  val viewModel: VM get() = model()

  /** Gets the view model of the fragment's current creation (a removed fragment added again has a new one). */
  private val model = {
    // NewInstanceFactory needs VM to have a public no-argument constructor. The instance is scoped
    // to this fragment, not its activity.
    ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
      .get(classOfViewModel)
  }
  
  /**
   * A layoutId of 0 gives a null view and leaves binding unset; the method is open, so a subclass
   * can inflate its own way.
   */
  open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View? =
    layoutId.takeIf { it != 0 }?.let {
      // Reading viewModel here creates or fetches the ViewModel before the view exists.
      viewModel.let { vm ->
        inflater.inflate(it, container, false)
          .run {
            // The !! throws when the inflated layout has no data binding, so layoutId must name a
            // layout wrapped in a layout tag.
            DataBindingUtil.bind<ViewDataBinding>(this)!!
              .apply {
                // Setting the lifecycle owner lets LiveData used in the layout update the views
                // automatically.
                lifecycleOwner = this@BaseViewModelFragment
                // Passes the ViewModel and this fragment into the layout's binding variables.
                setVariable(
                  11,
                  vm
                )
                setVariable(
                  3,
                  this@BaseViewModelFragment
                )
              }
              .run {
                // binding is assigned only after both variables are set.
                this@BaseViewModelFragment.binding = this
                root
              }
          }
      }
    }
  
  /**
   * Final, so subclasses change inflation only through inflateLayout.
   */
  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    inflateLayout(inflater, container)

  override fun onDestroyView() {
    // unbind removes the binding's listeners, so LiveData stops updating the old views before the
    // fragment tears them down.
    binding.unbind()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Collection follows the view's lifecycleScope, not the fragment's, and ends when the view
    // is destroyed.
    viewLifecycleOwner.lifecycleScope.launch { 
      // Each emission passes the whole current list of purchased product ids to onProductsLoaded.
      PurchaseManager.purchasedSkus.collect { products ->
        onProductsLoaded(products)
      }
    }
    // onViewReady always runs before setupViews. Purchase updates may arrive before or after
    // either.
    onViewReady()
    setupViews(savedInstanceState)
  }

  /**
   * Ignores purchases by default.
   */
  open fun onProductsLoaded(productIds: List<String>) {
    
  }
  open fun onViewReady() {
    // Empty body
  }

  /**
   * Runs once per view creation, after onViewReady.
   */
  abstract fun setupViews(savedInstanceState: Bundle?)

  /** Drops what a subclass cached from its view. */
  open fun clearCache() {
  }

}
