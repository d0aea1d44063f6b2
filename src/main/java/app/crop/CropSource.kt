package app.crop

import android.net.Uri

/** Where the crop screen writes the cropped picture: a file [uri], handed back as the screen's result. */
internal class CropSource(val uri: Uri)
