/*
 * Two entry points for a picked image, both ending in the fragment's onActivityResult with request
 * 100. startCrop goes through the crop activity. save copies the bytes itself, then calls
 * onActivityResult directly with RESULT_OK and output as the data.
 */
package imagesave

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.scene.Schedulers
import binding.AppContextHolder
import com.lyrebirdstudio.croppylib.main.CroppyActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File

/**
 * Saves a picked image for the editor: copies [source] into [output]'s file off the main thread, then
 * hands [output] to the fragment as the result of request 100 (the picked image's load), as the crop
 * step the app had before would (no crop screen is in the build); [startCrop] opens the crop screen on [source],
 * whose result (request 100) is the cropped picture written to output.
 */
object BackgroundImageSaver {
    @JvmStatic
    fun startCrop(fragment: Fragment, source: Uri, output: Uri) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(CroppyActivity.newIntent(fragment.requireContext(), source, output), 100)
    }

    @JvmStatic
    fun save(fragment: Fragment, source: Uri, output: Uri): Disposable =
        Completable.fromAction {
            // Output must be a file uri with a path; otherwise checkNotNull throws, and the error
            // is only printed.
            val target = File(checkNotNull(output.path) { "not a file uri: $output" })
            // Both streams are closed by use, even when the copy fails midway.
            checkNotNull(AppContextHolder.context.contentResolver.openInputStream(source)) { "can't open $source" }
                .use { input -> target.outputStream().use { input.copyTo(it) } }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe({
                // A fragment detached before the copy ends gets no result, even though the file is
                // still written.
                if (fragment.isAdded) {
                    @Suppress("DEPRECATION")
                    fragment.onActivityResult(100, Activity.RESULT_OK, Intent().setData(output))
                }
            }, { it.printStackTrace() })
}
