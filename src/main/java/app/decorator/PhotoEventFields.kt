/*
 * Read-only names for a picked row's payload and unlock tiers. Each getter returns the underlying
 * field.
 */
package app.decorator

import app.editor.Tier
import app.model.DecorationItem
import ui.items.PhotoEvent

/* A picked decoration row as the decorations dialog's result callback reads it: the decoration and its unlock tiers. */

internal val PhotoEvent.Data.event: DecorationItem get() = data

internal val PhotoEvent.Data.tiers: List<Tier> get() = unLockType
