/*
 * Function object that builds a new BorderPaintHolder for its stored context on each invoke, so
 * holders are never shared.
 */
package border

import android.content.Context

class BorderPaintFactory(val context: Context) : () -> BorderPaintHolder {

    override fun invoke(): BorderPaintHolder {
        return BorderPaintHolder(context)
    }

}
