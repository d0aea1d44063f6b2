package image

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment
import ui.items.AlnoZaCategoryItem
import functions.UnaryFunction

class LineBrushItemPathProvider(
    private val fragment: LineBrushFragment
) : UnaryFunction<Int, String?> {

    /**
     * Returns null for any position whose item is not a AlnoZaCategoryItem.
     */
    override fun invoke(position: Int): String? {
        val entry = fragment.adapter.getItem(position)
        val item = if (entry is AlnoZaCategoryItem) entry else null
        return item?.categoryName
    }

}
