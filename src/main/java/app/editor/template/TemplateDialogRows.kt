/*
 * Read-only extension properties that give a template list row's and an expandable pick's template
 * type, taken straight from each item's stored field.
 */
package app.editor.template

import app.fonts.TextTemplateType
import ui.items.ExpandTextTemplateItem
import ui.items.TextTemplateItem

/* The template rows as the style dialog's result listener reads them: the template type of a list row and of a pick. */

val TextTemplateItem.templateType: TextTemplateType get() = fontData

val ExpandTextTemplateItem.Data.template: TextTemplateType get() = data
