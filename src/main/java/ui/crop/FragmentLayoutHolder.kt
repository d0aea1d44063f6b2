/*
 * Holds a data binding that stays null until set, along with the image crop layout resource id.
 */
package ui.crop

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

class FragmentLayoutHolder<R : Fragment, T : ViewDataBinding> {

    var binding: T? = null
    val layoutRes = timewarp.scan.video.timewarpscan.R.layout.fragment_image_crop

}
