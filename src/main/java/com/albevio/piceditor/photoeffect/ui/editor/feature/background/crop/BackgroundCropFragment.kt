/*
 * Sets a new background image from another activity's result. onViewReady ties this fragment's
 * stateQueue to a FragmentResultObserver. onActivityResult turns an OK result for request 100 into
 * a BackgroundTask run on the io scheduler. The outcome is delivered on the ui scheduler to
 * EventConsumer on success or ErrorConsumer on error. The subscription is handed to the view model
 * through addDisposable.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.background2.BackgroundFill
import app.editor.Background
import he.ErrorConsumer
import app.scene.Schedulers
import io.reactivex.rxjava3.core.Single
import app.ui.fragment.BaseEditorFragment
import timewarp.scan.video.timewarpscan.R
import ue.BackgroundTask
import app.editor.observers2.FragmentResultObserver
import callbacks.EventConsumer
import app.fonts.state.FontStateViewModel

class BackgroundCropFragment : BaseEditorFragment<FontStateViewModel>(
    R.layout.fragment_feature_background_crop, FontStateViewModel::class.java
) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    private val viewCache = LinkedHashMap<Int, View>()

    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewReady() {
        viewModel.stateQueue.observe(
            viewLifecycleOwner,
            FragmentResultObserver(this, 1)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, a null intent and any request code other than 100 fall through with
        // no effect.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {

                if (requestCode == 100) {
                    val selectedImageUri: Uri? = data.getData()
                    // A null Uri or a null Uri path becomes an empty string, which the blank check
                    // below rejects. Only Uri.getPath() is used; there is no content resolver
                    // lookup.
                    val path: String = selectedImageUri?.getPath() ?: ""
                    // Loads the returned image path as the new background off the main thread
                    if (!path.isBlank()) {
                        viewModel.addDisposable(Single.fromCallable<BackgroundFill>(
                            BackgroundTask(
                                Background.Image(
                                    path
                                ), 2
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.ui())
                            .subscribe(
                                EventConsumer(viewModel, 1),
                                ErrorConsumer(viewModel, 1)
                            ))
                    }
                }
            }
        }
    }


    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView();
        clearCache()
    }
}
