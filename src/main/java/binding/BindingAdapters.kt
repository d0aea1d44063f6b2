@file:JvmName("BindingAdapters")

package binding

import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jibase.view.ItemView
import app.feature.Feature
import elritec.ElriTecViewModel.BackgroundMode
import app.scene.FontLoader
import com.bumptech.glide.signature.ObjectKey as StringSignatureKey
import app.model.DecorationItem
import timewarp.scan.video.timewarpscan.R

/**
 * Icon and label may each be a resource id or any other value, which is shown through toString().
 */
fun bindItem(v: ItemView, value: Feature?) {
    if (value == null) {
        return
    }
    if (value.icon is Int) {
        v.setItemIcon(value.icon as Int)
    } else {
        v.setItemIcon(value.icon.toString())
    }
    if (value.label is Int) {
        v.setItemText(value.label as Int)
    } else {
        v.setItemText(value.label.toString())
    }
}


/**
 * Only the view whose id matches the given mode is drawn selected: purple text, selected icon and
 * a 7sdp second dimension instead of 10sdp. Views with other ids are left untouched.
 */
fun bindEffectButton(v: ItemView, value: BackgroundMode?) {
    if (value == null){
        return
    }
    when(v.id){
        R.id.buttonBlur -> {
            when (value) {
                BackgroundMode.BLUR -> {
                    v.setItemIcon(R.drawable.ic_fit_blur_selected)
                    v.setIconDimensions(
                        v.context.resources.getDimension(R.dimen._34sdp),
                        v.context.resources.getDimensionPixelOffset(R.dimen._7sdp)
                    )
                    v.setItemTextColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.colorPurple2
                        )
                    )
                    v.isSelected = true
                }
                else -> {
                    v.setItemIcon(R.drawable.ic_fit_blur)
                    v.setIconDimensions(
                        v.context.resources.getDimension(R.dimen._34sdp),
                        v.context.resources.getDimensionPixelOffset(R.dimen._10sdp)
                    )
                    v.setItemTextColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.white
                        )
                    )
                    v.isSelected = false
                }
            }
        }
        R.id.buttonMosaic -> {
            when (value) {
                BackgroundMode.MOSAIC -> {
                    v.setItemIcon(R.drawable.ic_fit_mosaic_selected)
                    v.setIconDimensions(
                        v.context.resources.getDimension(R.dimen._34sdp),
                        v.context.resources.getDimensionPixelOffset(R.dimen._7sdp)
                    )
                    v.setItemTextColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.colorPurple2
                        )
                    )
                    v.isSelected = true
                }
                else -> {
                    v.setItemIcon(R.drawable.ic_fit_mosaic)
                    v.setIconDimensions(
                        v.context.resources.getDimension(R.dimen._34sdp),
                        v.context.resources.getDimensionPixelOffset(R.dimen._10sdp)
                    )
                    v.setItemTextColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.white
                        )
                    )
                    v.isSelected = false
                }
            }
        }
    }
}


/**
 * The signature keys the cache on the encoding string, so two images with the same encoding can be
 * served the same cached result.
 */
fun loadEncodedImage(view: ImageView, encoding: String?, encoded: String?) {
    if (encoded == null) {
        return
    }
    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        .signature(StringSignatureKey(encoding ?: ""))

    Glide.with(view.context)
        .load(Base64.decode(encoded, Base64.DEFAULT))
        .apply(options).into(view)
}

fun loadDecorationImage(view: ImageView, decoration: DecorationItem?) {
    if (decoration == null) {
        return
    }

    // The cache signature is the path and data without the host, so changing the host does not
    // invalidate cached images.
    val path = app.config.ServerRoot.get(binding.AppContextHolder.context) + "images/" + decoration.path + decoration.data

    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        .signature(StringSignatureKey(decoration.path+decoration.data))



    Glide.with(view.context)
        .load(path)
        .apply(options).into(view)

}


fun bindEnabled(view: View, enabled: Boolean?) {
    // A null binding means disabled.
    view.isEnabled = enabled ?: false
}

fun bindSelected(view: View, enabled: Boolean?) {
    // A null binding means not selected.
    view.isSelected = enabled ?: false
}

fun bindTypeface(textView: TextView, fontPath: String?) {
    if (fontPath == null)
        return
    // A null path leaves the current typeface in place.
    textView.typeface = FontLoader.loadTypeface(fontPath)
}

/** Shows the view when the flag is true, removes it from layout when false (as AdUtils.setViewVisible). */
fun bindVisibility(view: View, visible: Boolean?) = AdUtils.setViewVisible(view, visible)

/** Loads a path, uri, resource id or bitmap into the image view (as AdUtils.loadImage). */
fun loadImage(view: ImageView, value: Any?) = AdUtils.loadImage(view, value)

/** The feature's icon (a drawable id or a path), as the item binders read it. */
private val Feature.icon: Any get() = getIcon()

/** The feature's label (a string id or a text). */
private val Feature.label: Any get() = getLabel()

/** Paints the view's background in the given colour string ("#RRGGBB"); null leaves it as it is. */
fun bindBackground(view: View, color: String?) {
    if (color == null) return
    view.setBackgroundColor(android.graphics.Color.parseColor(color))
}

/** A colour as the "#AARRGGBB" string [bindBackground] takes. */
fun toColorString(color: Int): String = String.format("#%08X", color)

/** The font rows' name for [bindSelected] (ProItemBinding: a free font's row and name show selected). */
fun setSelected(view: View, selected: Boolean?) = bindSelected(view, selected)

/** The adjust / brush sliders' name for databinding-adapters' SeekBarBindingAdapter.setProgress. */
fun setProgress(seekBar: android.widget.SeekBar, progress: Int) =
    androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(seekBar, progress)

/** The blur slider's name for [setProgress] (BackgroundBlurBinding2). */
fun bindProgress(seekBar: android.widget.SeekBar, progress: Int) = setProgress(seekBar, progress)

/** The colour cards' name for [loadEncodedImage]: the path keys the cache, the preview is the encoded image. */
fun bindEncodedImage(view: ImageView, path: String?, preview: String?) = loadEncodedImage(view, path, preview)
