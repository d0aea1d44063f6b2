package app.permission

import android.Manifest
import android.os.Build

/** The runtime permissions the editor asks for. */
object Permissions {
    /** Reading the user's photos for the gallery picker (Android 13+ asks for images only). */
    @JvmField
    val GALLERY: Array<String> =
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
