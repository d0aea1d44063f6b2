/*
 * Keeps the template style screen's state for observers: its items, a loading flag and the
 * selected position.
 */
package app.editor.template

import app.base2.OneShotLiveData
import app.ui.feature.TextFeatureViewModel
import ui.items.BaseItem

class TemplateStyleViewModel : TextFeatureViewModel() {

    val packs = OneShotLiveData<List<BaseItem>>()

    val loading = OneShotLiveData<Boolean>()

    val selectedPosition = OneShotLiveData<Int>()
}
