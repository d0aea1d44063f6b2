package gallery

import android.os.Bundle
import app.dialog2.ScopedFragment
import timewarp.scan.video.timewarpscan.R

/** A Hilt activity of the app's kind (ScopedFragment) to host a gallery screen in tests. */
class GalleryHostActivity : ScopedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
