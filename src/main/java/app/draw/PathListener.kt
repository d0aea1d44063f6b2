/*
 * Callbacks for a media path's point updates and removal, with a no-op default.
 */
package app.draw

interface PathListener {
    fun onPointsChanged(url: MediaUrl, segments: List<Segment>)
    fun onPathRemoved(url: MediaUrl)


    companion object {
        @JvmField
        val EMPTY = ShapeUtils()
    }
}
