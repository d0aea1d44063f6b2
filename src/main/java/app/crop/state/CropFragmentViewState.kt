/*
 * Holds the crop screen's theme, chosen aspect ratio and optional size input as one immutable
 * value.
 */
package app.crop.state

import app.crop.CroppyTheme
import app.sizing.SizeInputData
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

data class CropFragmentViewState(@JvmField val croppyTheme: CroppyTheme, @JvmField val aspectRatio: AspectRatio, @JvmField val sizeInputData: SizeInputData?)
