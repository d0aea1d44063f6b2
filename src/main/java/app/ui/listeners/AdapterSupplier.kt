/*
 * Supplies a new ItemAdapter of Any, built with null and 3, per call.
 */
package app.ui.listeners

import adapter2.ItemAdapter

object AdapterSupplier : Function0<ItemAdapter<*>> {

    override fun invoke(): ItemAdapter<*> {
        return ItemAdapter<Any>(null, 3)
    }

}
