package aspect

import android.util.Size

/** The fit canvas's size for the chosen aspect ratio (SizeObserver resizes the fit editor view to it). */
class AspectRatioResult(@JvmField val size: Size)
