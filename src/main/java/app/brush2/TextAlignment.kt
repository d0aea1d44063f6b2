/*
 * Offers the three text alignments a user can choose.
 */
package app.brush2

enum class TextAlignment {

    ALIGN_CENTER,
    ALIGN_LEFT,
    ALIGN_RIGHT;


    /**
     * ALIGN_NORMAL and ALIGN_OPPOSITE follow the paragraph direction, so LEFT and RIGHT swap sides
     * in right-to-left text.
     */
    fun map() : android.text.Layout.Alignment {
        return when (this) {
            ALIGN_CENTER -> android.text.Layout.Alignment.ALIGN_CENTER
            ALIGN_LEFT -> android.text.Layout.Alignment.ALIGN_NORMAL
            ALIGN_RIGHT -> android.text.Layout.Alignment.ALIGN_OPPOSITE
        }
    }
}
