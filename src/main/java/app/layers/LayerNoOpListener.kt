/*
 * A position listener whose only callback does nothing.
 */
package app.layers

import adapter2.ItemAdapter

import app.adapter.listener.ItemPositionListener

class LayerNoOpListener : ItemPositionListener {
    override fun onPositionChanged(adapter: ItemAdapter<*>, position: Int) {}
}
