package app.crop.state

import app.crop.CroppyTheme
import app.sizing.SizeInputData
import aspectratio.AspectRatio

/**
 * Immutable snapshot of the crop screen; sizeInputData may be absent.
 */
data class CropFragmentViewState(val croppyTheme: CroppyTheme, val aspectRatio: AspectRatio, val sizeInputData: SizeInputData?)
