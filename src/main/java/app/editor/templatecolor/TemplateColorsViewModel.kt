/*
 * Text feature view model that adds one-shot live data for template color packs.
 */
package app.editor.templatecolor

import app.base2.OneShotLiveData
import app.ui.feature.TextFeatureViewModel
import ui.items.BaseItem

class TemplateColorsViewModel : TextFeatureViewModel() {
    val packs = OneShotLiveData<List<BaseItem>>()
}
