/*
 * A factory function that creates a new DrawHistory for the view on every call.
 */
package app.alnoza

import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView

class DrawStateFactory(val alnoZaView: AlnoZaView) : (() -> Any) {
    override fun invoke(): Any {
        return DrawHistory(alnoZaView)
    }
}
