package stickers

import android.os.Bundle
import android.view.View
import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.background.ActionObserver
import app.background.DispatchObserver
import app.background.ResultObserver
import app.background.StateObserver
import app.ui.fragment.BaseEditorFragment
import app.editor.feature.ErrorLoggingConsumer
import io.reactivex.rxjava3.core.Completable
import app.model.StickerPack
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.scene.Schedulers
import ji.common.ui.StateNetworkView
import timewarp.scan.video.timewarpscan.R
import ui.items.StickerItem

/**
 * Shows the stickers of the pack passed as extrasTransitionData. Without that pack nothing is
 * loaded.
 */
class NetworkItem :
    BaseEditorFragment<NetworkStateItem>(
        R.layout.fragment_feature_sticker_items,
        NetworkStateItem::class.java
    ) {

    // adapter 초기화: by lazy로 지연 초기화
    val adapter: ItemAdapter<StickerItem> by lazy {
        ItemAdapter<StickerItem>()
    }

    // arguments에서 transitionData 가져오기
    private val transitionData: StickerPack? by lazy {
        // Read once. It is null when arguments are missing or lack the key.
        arguments?.getParcelable<StickerPack>("extrasTransitionData")
    }

    override fun onProductsLoaded(productIds: List<String>) {
        // Reloads only for premium buyers. The flag says whether productIds include premium.
        if (PurchaseManager.isPremiumPurchased) {
            loadStickerPacks(PremiumProducts.containsPremium(productIds))
        }
    }

    override fun onViewReady() {
        // 에러 네트워크 뷰 리스너 설정
        val errorView = findViewCached(R.id.errorNetworkView) as StateNetworkView
        // Retries loadCategory with the same pack. It does nothing without one.
        errorView.setOnRefreshListener {
            transitionData?.let { data ->
                viewModel.loadCategory(data)
            }
        }

        // ViewModel observe
        activityViewModel.result.observe(viewLifecycleOwner, ResultObserver(this, 1))
        viewModel.networkState.observe(viewLifecycleOwner, DispatchObserver(this, 1))
        viewModel.itemsState.observe(viewLifecycleOwner, StateObserver(this, 2))
        viewModel.events.observe(viewLifecycleOwner, ActionObserver(this, 2))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // 클릭 리스너 설정
        adapter.setItemLongClickListener(StickerClickListener(this))

        // recyclerView 설정
        val recyclerView =
            findViewCached(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter

        // ViewModel data load
        transitionData?.let { data ->
            viewModel.loadCategory(data)
        }
    }

    fun loadStickerPacks(isPremium: Boolean) {
        // Does nothing while lockData has no value.
        activityViewModel.lockData.value?.let { lockData ->
            val unlockSingle = Completable.fromAction(StickerUnlockTask(isPremium, lockData, this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe(
                    { onStickersUnlocked() },
                    ErrorLoggingConsumer.noOpHandler
                )

            // Tied to the view model's compositeDisposable rather than to this fragment's view.
            viewModel.compositeDisposable.add(unlockSingle)
        }
    }

    /** The pack this page shows (StickerUnlockTask checks a lock against it). */
    val selectedPack: StickerPack? get() = transitionData

    /** The page's sticker items (StickerUnlockTask makes them free). */
    val stickerData: StickerList get() = StickerList(viewModel.itemsState.value.orEmpty())

    /** After an unlock: the list shows the stickers free, and the sticker the user tapped is loaded. */
    private fun onStickersUnlocked() {
        adapter.notifyDataSetChanged()
        viewModel.unlockState.value?.item?.let { viewModel.loadBitmap(it.imagePath) }
    }

    /**
     * Null results are not remembered, because getOrPut treats a stored null as missing and calls
     * findViewById again.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so views from the destroyed layout are never returned after the view is
        // recreated.
        clearCache()
    }

    // 배경 필터 여부
    override val isBackgroundFilter: Boolean = true

    // 하단 패딩 여부
    override val needsBottomPadding: Boolean = false

    /**
     * The page's loading indicator (the state view): [loading] shows it; false shows the list's own
     * state again (ResultObserver kind 1, when the editor's pending unlock ends).
     */
    fun setLoading(loading: Boolean) {
        val state = if (loading) StateNetworkView.State.LOADING else viewModel.networkState.value ?: StateNetworkView.State.SUCCESS
        (findViewCached(R.id.errorNetworkView) as? StateNetworkView)?.setState(state)
    }

    /** The dispatchers' name for [findViewCached]. */
    fun findCachedView(id: Int): View? = findViewCached(id)

    // viewById 캐시용
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // view is null before the view exists and after it is destroyed, so lookups then give
            // null.
            view?.findViewById<View>(id)
        }
    }

    companion object
}
