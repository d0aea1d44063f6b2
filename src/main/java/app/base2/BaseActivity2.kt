package app.base2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseActivity2<VM : BaseViewModel>(
    @LayoutRes val layoutId: Int,
    val viewModelClass: Class<VM>,
) : AppCompatActivity() {

    lateinit var binding: ViewDataBinding

    private var insetsApplied = false

    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(viewModelClass)
    }

    /**
     * Final so subclasses cannot skip binding setup; they hook in through onBindingReady and
     * initViews instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created before the layout is inflated so it is ready when it is bound
        // to the layout.
        val model = viewModel
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Variable 11 takes the view model, variable 3 the activity itself
        binding.run {
            lifecycleOwner = this@BaseActivity2
            setVariable(11, model)
            setVariable(3, this@BaseActivity2)
        }
        onBindingReady()
        initViews(savedInstanceState)
    }

    /**
     * Called after the base class has set lifecycleOwner, the view model and the activity on [binding].
     */
    open fun onBindingReady() {}

    /**
     * Called after [onBindingReady].
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Return the root view that needs [View.setFitsSystemWindows].
     */
    abstract fun getContentView(): View?

    val viewModel: VM get() = viewModelLazy.value

    /**
     * The binding is released before the activity's own teardown runs.
     */
    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
    }

    /**
     * The flag makes fitsSystemWindows get set only on the first start, not again after each
     * return from the background.
     */
    final override fun onStart() {
        super.onStart()
        if (!insetsApplied) {
            getContentView()?.fitsSystemWindows = true
            insetsApplied = true
        }
    }
}
