/*
 * Gives the fit screen's fragments three things: their own view model from the base class, a
 * lazily fetched activity-scoped BackgroundViewModel, and the fit navigation controller.
 * onViewReady calls the three observe hooks, and setupViews forwards to initViews. A subclass
 * overrides only the hook names it uses, and the rest stay empty.
 */
package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.background.BackgroundViewModel
import app.base2.BaseViewModel
import app.base2.BaseViewModelFragment
import timewarp.scan.video.timewarpscan.R

/**
 * Base of the fit screen's fragments (hosted by ElriTecActivity): the fragment's own view model
 * and the activity's BackgroundViewModel. The fit fragments name their hooks differently
 * (initViews or setupViews; observeData, observeLiveData or observeViewModel): each is called
 * once the view exists, observers first.
 */
abstract class BaseFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int, classOfViewModel: Class<VM>) :
    BaseViewModelFragment<VM>(layoutId, classOfViewModel) {

    /** The fit activity's view model, shared by all its fragments. */
    val backgroundViewModel: BackgroundViewModel by lazy {
        // Scoped to the activity, so every fragment in it gets the same instance. The first read
        // needs an attached fragment, since requireActivity throws otherwise, and
        // NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel::class.java)
    }

    fun backgroundViewModel(): BackgroundViewModel = backgroundViewModel

    fun viewModel(): VM = viewModel

    fun typedViewModel(): VM = viewModel

    /** The fit screen's navigation (its activity's navFitFeature host), also from a nested tab. */
    fun navController(): NavController = Navigation.findNavController(requireActivity(), R.id.navFitFeature)

    open fun observeData() {}

    open fun observeLiveData() {}

    open fun observeViewModel() {}

    open fun initViews(savedInstanceState: Bundle?) {}

    /** Drops what the fragment cached from its view. */
    open fun clearViewCache() {}

    /**
     * The order is fixed: observeData, observeLiveData, then observeViewModel.
     */
    override fun onViewReady() {
        observeData()
        observeLiveData()
        observeViewModel()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        initViews(savedInstanceState)
    }

    /** The fit activity's view model (the Java observers' name for [backgroundViewModel]). */
    fun requireViewModel(): BackgroundViewModel = backgroundViewModel
}
