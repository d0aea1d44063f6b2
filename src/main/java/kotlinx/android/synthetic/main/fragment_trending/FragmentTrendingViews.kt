/*
 * Trending list accessors for a toolbar, a list and a StateNetworkView, each looked up through
 * requireView() per read. The state view is hidden while in SUCCESS and shown in every other
 * state.
 */
package kotlinx.android.synthetic.main.fragment_trending

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import ji.common.ui.StateNetworkView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_trending, as the Kotlin synthetic accessors gave them (Kotlin 2 no
 * longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.stateNetworkView: StateNetworkView get() = requireView().findViewById(R.id.stateNetworkView)
