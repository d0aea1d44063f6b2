package mappers

import app.editor.Tier
import app.fonts.TextTemplateType
import io.reactivex.rxjava3.functions.Function
import ui.UnlockPolicy
import ui.items.BaseItem
import ui.items.TextTemplateItem

/**
 * The template styles as the style list's rows: the first UnlockPolicy.freeLayerLimit styles, or
 * all once the templates are unlocked (an ad within 24 h, or premium), are FREE; the others can be
 * opened by an ad or premium (as the add-template list's TemplateItemMapper gives them).
 */
object PreviewMapper : Function<Any, List<BaseItem>> {
    override fun apply(types: Any): List<BaseItem> {
        val unlocked = UnlockPolicy.areTextTemplatesUnlocked()
        return (types as List<*>).filterIsInstance<TextTemplateType>().mapIndexed { index, type ->
            val tiers = if (index < UnlockPolicy.freeLayerLimit || unlocked) listOf(Tier.FREE) else listOf(Tier.ADS, Tier.PREMIUM)
            TextTemplateItem(type.name, type, tiers)
        }
    }
}
