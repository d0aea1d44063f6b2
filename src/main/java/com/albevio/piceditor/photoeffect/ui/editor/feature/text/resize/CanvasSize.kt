package com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize

import android.util.Size
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

/*
 * The editor canvas's size, which bounds the text box's width and height on the resize screen.
 */

/** The sticker canvas's size in pixels (EditorActivity.editorSize). */
internal fun EditorActivity.getCanvasSize(): Size? = editorSize()
