/*
 * Long-click listener base adding a no-argument onEvent hook.
 */
package app.widget

import app.adapter.listener.ItemLongClickListener

abstract class ActionListenerBase : ItemLongClickListener {

  abstract fun onEvent()

}
