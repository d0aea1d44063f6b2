/*
 * Pairs an id with a list of Tier values, with data-class equality.
 */
package app.editor.observers2

import app.editor.Tier

data class LockData(
    val id: String,
    val unLockType: List<Tier>
)
