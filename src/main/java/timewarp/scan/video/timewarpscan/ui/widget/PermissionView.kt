/*
 * Frame layout that shows a permission row. Its label comes from the PermissionView styleable set
 * in XML, and setIsAllowed sets the switch and shows the finger image only while permission is not
 * allowed.
 */
package timewarp.scan.video.timewarpscan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import databinding.PermissionViewBinding
import timewarp.scan.video.timewarpscan.R

class PermissionView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: PermissionViewBinding

    init {
        // The row is inflated without attaching and then added, so the binding is bound to the
        // row's own root.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_permission_view, this, false)
        addView(view)
        binding = PermissionViewBinding.bind(view)
        attrs?.let { attributeSet ->
            val typedArray = context.resources.obtainAttributes(attributeSet, R.styleable.PermissionView)

            val defStr = typedArray.getText(0)
            binding.tvPermission.text = defStr

            // recycle returns the TypedArray once its only value has been read.
            typedArray.recycle()
        }
    }

    fun setIsAllowed(isAllowed: Boolean) {
        binding.sw.isChecked = isAllowed
        binding.imgFinger.isVisible = !isAllowed
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


}
