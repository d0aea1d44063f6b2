/*
 * An RxJava consumer whose id picks the action: 0 feeds the emitted list to a dialog's adapter, 1
 * sets an editor model loading, and any other id sets a decorator model to LOADING.
 */
package app.editor.dialog

import ji.common.ui.StateNetworkView
import app.decorator.DecoratorViewModel
import app.editor.observers3.EditorViewModel
import ui.items.ExpandableDataItem

class CallbackDispatcher(val owner: Any, val id: Int) : io.reactivex.rxjava3.functions.Consumer<Any> {
	override fun accept(t: Any) {
		// If the owner is not the type this id expects, the emission throws ClassCastException.
		when (id) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val d = owner as IExpandItemsDialog<Any>
				@Suppress("UNCHECKED_CAST")
				val items = t as List<ExpandableDataItem<*>>
				d.adapter.updateDataSet(items)
			}
			1 -> {
				val vm = owner as EditorViewModel
				vm.isLoading.postValue(true)
			}
			else -> {
				val vm = owner as DecoratorViewModel
				vm.networkState.setValue(StateNetworkView.State.LOADING)
			}
		}
	}
}
