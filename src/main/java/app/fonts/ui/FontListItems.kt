/*
 * Extension properties that cast each font row's stored data to its concrete model and work out
 * where a remote font's file lives under the app's external files folder.
 */
package app.fonts.ui

import app.editor.Tier
import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontResponse
import ui.items.ExpandFontAssetItem
import ui.items.ExpandFontLocalItem
import ui.items.ExpandFontRemoteItem

/*
 * The font list's rows as the font screen's listeners read them: a downloaded/imported font's file,
 * a bundled font's asset, a remote font and its tiers (the rows keep them as their data).
 */

internal val ExpandFontLocalItem.file: FileItem get() = data as FileItem

/**
 * A row holding some other type throws ClassCastException here rather than returning null.
 */
internal val ExpandFontAssetItem.asset: AssetFontInfo get() = data as AssetFontInfo

val ExpandFontRemoteItem.font: FontResponse.FontItem get() = data as FontResponse.FontItem

/**
 * tiers gives back the row's own child items list, not a copy.
 */
val ExpandFontRemoteItem.tiers: List<Tier> get() = items

/** Where a remote font's file is kept once downloaded (DownloadFontTask's place for it: external files, Fonts/<path>). */
val ExpandFontRemoteItem.localPath: String
    get() = java.io.File(java.io.File(binding.AppContextHolder.context.getExternalFilesDir(null), "Fonts"), font.path).absolutePath


