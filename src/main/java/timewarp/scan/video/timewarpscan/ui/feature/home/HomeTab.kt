package timewarp.scan.video.timewarpscan.ui.feature.home

/**
 * Home's pages in pager order: trending (page 0), then the folder of saved scans (page 1).
 */
enum class HomeTab { TRENDING, FOLDER }
