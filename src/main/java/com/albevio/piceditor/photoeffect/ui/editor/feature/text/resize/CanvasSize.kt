package com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize

import android.util.Size
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import timewarp.scan.video.timewarpscan.R

/*
 * The editor canvas's size, which bounds the text box's width and height on the resize screen.
 */

/** The sticker canvas's size in pixels, or null before the activity's views exist. */
internal fun EditorActivity.getCanvasSize(): Size? =
    findViewById<ZoomStickerView>(R.id.stickerView)?.let { Size(it.width, it.height) }
