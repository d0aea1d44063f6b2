/*
 * Adds the crop fragment to the activity's content and shows the decoded source picture in the
 * crop view. On apply it cuts the picture on the io scheduler, writes it to the destination and
 * returns that uri as the RESULT_OK data. Any failure, or cancel, just finishes.
 */
package com.lyrebirdstudio.croppylib.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.crop.BitmapFileWriter
import app.crop.CropSource
import app.crop.CropViewModel
import app.crop.CroppyTheme
import app.crop.ErrorLogConsumer
import app.crop.ProgressDialogFragment
import app.crop.PublishUriRunnable
import app.crop.ResetSavingRunnable
import app.crop.SaveSuccessConsumer
import app.crop.state.CropFragmentViewState
import app.databinding.CropScreenBinding
import app.databinding.CropScreenBindingImpl
import app.observer.CallbackObserver
import app.scene.Schedulers
import app.sizing.SizeInputData
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timewarp.scan.video.timewarpscan.R
import ui.crop.FragmentLayoutHolder

/**
 * Stand-in for Croppy's crop screen (lyrebirdstudio croppylib's crop activity and its ImageCropFragment, not served
 * by Maven Central): shows the source picture in the crop view with the ratio list; apply writes the cut picture to
 * the destination and hands its uri back as the result, cancel closes.
 */
class CroppyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ImageCropFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }

    companion object {
        /**
         * Takes the source and destination uris directly, where Croppy's own activity is started
         * with a CropRequest.
         */
        @JvmStatic
        fun newIntent(context: Context, source: Uri, destination: Uri): Intent =
            Intent(context, CroppyActivity::class.java).putExtra("source", source).putExtra("destination", destination)
    }
}

/** The crop screen's body (fragment_image_crop through CropScreenBinding), saving through CropViewModel. */
class ImageCropFragment : Fragment() {

    private val holder = FragmentLayoutHolder<ImageCropFragment, CropScreenBinding>()
    private val progressDialog = ProgressDialogFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CropScreenBindingImpl(inflater.inflate(holder.layoutRes, container, false))
        holder.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = holder.binding!!
        val viewModel = ViewModelProvider(this)[CropViewModel::class.java]
        val source = requireArguments().getParcelable<Uri>("source")!!
        val destination = CropSource(requireArguments().getParcelable("destination")!!)
        binding.state = CropFragmentViewState(CroppyTheme(R.color.colorAccent), AspectRatio.ASPECT_FREE, null)
        binding.cropView.setOnCropSizeChanged { rect ->
            binding.state = binding.state.copy(sizeInputData = SizeInputData(rect.width(), rect.height()))
        }
        binding.cropView.setBitmap(requireContext().contentResolver.openInputStream(source)!!.use(BitmapFactory::decodeStream))
        binding.aspectRatioList.setItemSelectedListener { item ->
            binding.cropView.setAspectRatio(item.aspectRatio.ratio)
            binding.state = binding.state.copy(aspectRatio = item.aspectRatio.ratio)
        }
        binding.cancelButton.setOnClickListener { requireActivity().finish() }
        binding.applyButton.setOnClickListener {
            val observer = CallbackObserver(ErrorLogConsumer(viewModel), PublishUriRunnable(viewModel, destination))
            viewModel.disposable = observer
            Single.fromCallable { binding.cropView.croppedData }
                .flatMapCompletable(BitmapFileWriter<Bitmap, Completable>(destination)::apply)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .doOnSubscribe(SaveSuccessConsumer<Any>(viewModel)::accept)
                .doFinally(ResetSavingRunnable(viewModel)::run)
                .subscribe(observer)
        }
        viewModel.savingState.observe(viewLifecycleOwner) { saving ->
            if (saving) progressDialog.showSafely(childFragmentManager, null) else progressDialog.dismissSafely()
        }
        viewModel.failureState.observe(viewLifecycleOwner) { requireActivity().finish() }
        viewModel.resultUri.observe(viewLifecycleOwner) { uri ->
            requireActivity().run { setResult(Activity.RESULT_OK, Intent().setData(uri)); finish() }
        }
    }
}
