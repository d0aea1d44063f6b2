/*
 * Opens the system chooser for picking an openable image and sends the result to the target
 * fragment under the given request code; if no app can handle the request, a toast says so
 * instead.
 */
package app.scene

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import binding.AppContextHolder
import toast.ToastUtil

class GalleryPickerAction(
        private val target: Fragment,
        private val unit : Int,
) : () -> Unit {
    override fun invoke() {

        try {
            val intent1 = Intent("android.intent.action.GET_CONTENT")
            intent1.addCategory("android.intent.category.OPENABLE")
            intent1.type = "image/*"
            intent1.addFlags(3)
            val intent4 = Intent.createChooser(
                    intent1,
                    AppContextHolder.context.getString(timewarp.scan.video.timewarpscan.R.string.pick_gallery_title)
            )
            // The picked image comes back through the target's onActivityResult with unit as the
            // request code, so the caller must match that value there.
            target.startActivityForResult(intent4, unit)
        } catch (exception: ActivityNotFoundException) {
            ToastUtil.show(
                    target.requireContext(),
                    target.getString(timewarp.scan.video.timewarpscan.R.string.no_available_app_to_select_image)
            )
        }
    }
}
