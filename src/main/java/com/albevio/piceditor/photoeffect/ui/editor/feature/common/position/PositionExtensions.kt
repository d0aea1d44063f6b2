package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position

import android.util.Size
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import kotlinx.android.synthetic.main.activity_editor.stickerView

/** The editor canvas's size (the sticker view's), which the position screens keep the sticker inside. */
val EditorActivity.stickerViewSize: Size get() = Size(stickerView.width, stickerView.height)
