package timewarp.scan.video.timewarpscan.ui.feature.home

import androidx.lifecycle.ViewModel
import app.base2.SingleEventLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import storage.SharePref

class HomeViewModel(val sharePref: SharePref) : ViewModel() {

    val adLoadedState = SingleEventLiveData<Boolean>()
    val adErrorState =  SingleEventLiveData<Boolean>()
    /**
     * Each state is a single-event holder, so the observers above are meant to act once per posted
     * value.
     */
    val tabChangeState = SingleEventLiveData<ChangeTabConfig>()
    /** Off while a child screen (the gallery's action mode) covers the bottom bar. */
    val isBottomBarVisible = MutableStateFlow(true)
    /** One-off requests to the home screen from other screens (OpenFolder from the save screen). */
    val events = Channel<Any>(Channel.UNLIMITED)

    /** Asks home to show the folder (gallery) page. */
    class OpenFolder

    /**
     * The no-argument constructor needs HomeTab to have at least two entries, or values()[1]
     * throws.
     */
    data class ChangeTabConfig(
        val tab: HomeTab,
        val isRunAnimation: Boolean = true,
    ) {
        // second tab, switched without animation
        constructor() : this(HomeTab.values()[1], false)
    }
}
