/*
 * Refreshes the zoom controller of the editor's zoomable layout whenever the expandable navigation
 * view's content changes.
 */
package app.editor.observers2

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView
import com.zoomable.layout.zoomablelayout.ZoomableLayout
import timewarp.scan.video.timewarpscan.R

class NavigationContentListener(val activity: EditorActivity) : ExpandableNavigationView.OnContentChangedListener {
    override fun onContentChanged() {
        val layout = activity.`_$_findCachedViewById`(R.id.zoomableLayout) as ZoomableLayout
        // The controller can be null, and in that case the safe call below skips the refresh
        // entirely.
        val zoomController = layout.zoomController
        zoomController?.refresh(false)
    }
}
