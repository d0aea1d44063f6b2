/*
 * Contract for selectable tools: a label, an icon typed as Any, and the tiers allowed to use them.
 */
package app.feature

import app.editor.Tier

interface Feature {

    fun getLabel(): Any

    fun getTiers(): List<Tier>

    fun getIcon(): Any
}
