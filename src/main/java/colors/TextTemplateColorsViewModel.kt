package colors

import app.base2.OneShotLiveData
import app.ui.feature.TextFeatureViewModel
import ui.items.BaseItem

/** The template colour screen: its colour rows ([packs]); the render is TextFeatureViewModel's. */
class TextTemplateColorsViewModel : TextFeatureViewModel() {
    val packs = OneShotLiveData<List<BaseItem>>()
}
