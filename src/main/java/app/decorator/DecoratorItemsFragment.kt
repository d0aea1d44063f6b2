/*
 * Shows the items of the single decorations pack passed in this fragment's arguments. Its view
 * model loads them at setup and again when the error view is refreshed. Long clicks go through
 * ItemClickListener to openItem. A free item is loaded at once. Any other item stores a pending
 * UnlockRequest and switches the activity view model into a lock mode. When products load and the
 * purchase manager is ready, verifyPurchase runs its work on the io scheduler. Views found by id
 * are cached until onDestroyView clears the cache.
 */
package app.decorator

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.editor.Tier
import app.editor.observers2.LockData
import app.model.DecorationsPack
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.scene.Schedulers
import app.ui.fragment.BaseEditorFragment
import background.gradients.ui.TransitionObserver
import ji.common.ui.StateNetworkView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import timewarp.scan.video.timewarpscan.R
import ui.items.BaseItem

class DecoratorItemsFragment : BaseEditorFragment<DecoratorViewModel>(
    R.layout.fragment_feature_decorator_items,
    DecoratorViewModel::class.java,
) {

    /**
     * Errors routed here are only printed as stack traces. The user sees nothing.
     */
    internal object ErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Asks the activity view model for an unlock only when not already unlocked. It completes the
     * emitter either way, so downstream steps always run after it.
     */
    internal class UnlockSubscriber(
        private val isUnlocked: Boolean,
        private val unlockData: LockData,
        private val fragment: DecoratorItemsFragment
    ) : CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            if (!isUnlocked) {
                fragment.activityViewModel.attemptToUnlock(unlockData.id, unlockData.unLockType, true)
            }
            emitter.onComplete()
        }
    }

    /**
     * Reads the pending unlock request left by openItem and loads its stored URL through
     * unlockPath. If no request is stored, it does nothing.
     */
    internal class VerifyConsumer(
        private val fragment: DecoratorItemsFragment,
        private val unlockData: LockData
    ) : Action {
        override fun run() {
            val requestData = fragment.viewModel.unlockState.value
            requestData ?: return
            val dataKey = requestData.data
            fragment.viewModel.unlockPath(dataKey)
        }
    }

    /**
     * Maps view ids to found views. It must be cleared when the view is destroyed, or lookups
     * would return views from the old hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Read lazily from the "extrasTransitionData" argument that newFragment sets. It is null when
     * the fragment was created without that argument.
     */
    private val piece: DecorationsPack? by lazy {
        arguments?.getParcelable("extrasTransitionData")
    }

    /**
     * Shows or hides the page's cloud card (the one that opens all the pack's items online;
     * TransitionObserver kind 1 hides it).
     */
    fun setCloudVisible(visible: Boolean) {
        findCachedView(R.id.cardCloud)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The pack this page shows (NetworkListBinding's expand card opens all its items). */
    val transitionData: DecorationsPack? get() = piece

    /**
     * Returns without doing anything when the activity view model holds no lock data. The
     * resulting disposable joins the view model's composite disposable, so its lifetime follows
     * the view model rather than the view.
     */
    fun verifyPurchase(isUnlocked: Boolean) {
        val unlockData = activityViewModel.lockData.value ?: return
        Completable.fromAction(UnlockRunnable(isUnlocked, unlockData, this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(UnlockRefreshTask(this, unlockData), app.decorator.ErrorConsumer.INSTANCE)
            .let(viewModel.compositeDisposable::add)
    }

    override fun onProductsLoaded(productIds: List<String>) {
        // Nothing happens until PurchaseManager reports ready. isUnlocked is true when the loaded
        // product ids include a premium product.
        if (PurchaseManager.isReady()) verifyPurchase(PremiumProducts.containsPremium(productIds))
    }

    val adapter by lazy {
        ItemAdapter<BaseItem>()
    }

    override fun onViewReady() {
        // Retrying from the error view reloads the pack. Without a pack, the retry is ignored.
        findCachedView(R.id.errorNetworkView).let {
            it as StateNetworkView
        }.setOnRefreshListener {
            val item = piece ?: return@setOnRefreshListener
            viewModel.loadImage(item)
        }

        // observe returns Unit, so the let chain only registers the four observers in order. Each
        // observer is bound to viewLifecycleOwner and detaches when the view is destroyed.
        activityViewModel.transitionEvent.observe(viewLifecycleOwner, TransitionObserver(this, 1))
            .let {
                viewModel.items.observe(viewLifecycleOwner, WordListObserver(this))
            }
            .let {
                viewModel.resultEvent.observe(viewLifecycleOwner, DecorationObserver(this, 0))
            }
            .let {
                viewModel.networkState.observe(viewLifecycleOwner, app.ui.observer.ProgressObserver(this, 1))
            }
    }

    /**
     * The adapter gets its long-click listener and is attached to the list before loading starts.
     * Without a pack nothing is loaded, and networkState keeps its initial LOADING value.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setItemLongClickListener(ItemClickListener(this))
        findCachedView(R.id.recyclerView).let {
            it as RecyclerView
        }.adapter = adapter
        val item = piece ?: return
        viewModel.loadImage(item)
    }

    override fun clearCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the superclass call, so a recreated view is looked up afresh.
        clearCache()
    }

    override val needsBottomPadding: Boolean = false


    companion object {
        /** The items page of one decorations pack (its argument). */
        fun newFragment(pack: DecorationsPack) = DecoratorItemsFragment().apply {
            // This key must match the one piece reads.
            arguments = Bundle().apply { putParcelable("extrasTransitionData", pack) }
        }

        /**
         * If the tiers contain FREE, for example [FREE, PREMIUM], the URL is loaded immediately.
         * Otherwise a pack with a non-null id is required. The request is stored in unlockState so
         * the URL can be loaded later. Then the editor mode is set with LockData(pack id, tiers),
         * and refreshing is turned off. A missing pack or id makes the call do nothing.
         */
        fun openItem(fragment: DecoratorItemsFragment, imageTypes: List<Tier>, data: String) {
            if (imageTypes.contains(Tier.FREE)) {
                fragment.viewModel.unlockPath(data)
                return
            }
            val item = fragment.piece ?: return
            fragment.apply {
                item.id?.let {
                    viewModel.unlockState.value = DecoratorViewModel.UnlockRequest(
                            unlockType = imageTypes, data = data
                    )
                    activityViewModel.setEditorMode(
                            LockData(
                                    id = it,
                                    unLockType = imageTypes,
                            )
                    )
                    activityViewModel.setRefreshing(false)
                }
            }

        }
    }

    /**
     * A cache hit returns at once. On a miss, the current view is searched. Only found views are
     * cached, so a lookup made before the view exists returns null and is retried on the next
     * call.
     */
    fun findCachedView(id: Int): View? {
        viewCache[id]?.let {
            return it
        }
        return view?.findViewById<View>(id)?.let {
            viewCache[id] = it
            it
        }
    }
}
