/*
 * Rebuilds the drawable items of a saved scene. For texts, images, drawings and templates in turn,
 * it reuses a sticker from the saved list whose state key matches, otherwise prefetches the
 * bitmaps the state names and builds a new one; images and templates that fail to build are
 * dropped. Construction blocks the calling thread on bitmap loads, brush loading, template
 * rendering and border tasks. The collected pairs are then sorted by layer position and only the
 * events are returned.
 */
package app.scene

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import android.graphics.Paint
import imaging.BitmapUtils
import app.brush2.Background
import app.brush2.BrushStroke
import app.brush2.StateAlnoZaSticker as AlnoZaState
import app.brush2.BitmapSticker as PictureState
import app.brush2.StateTextSticker
import app.draw.brush.Brush
import app.sticker2.AlnoZaSticker
import app.fonts.TextTemplateType
import app.sticker.BitmapSticker
import app.loader.BrushLoader
import app.loader.DefaultBrushLoader
import app.media2.BitmapLoader
import app.editor.state.StateWrapper as SceneState
import app.state.StateKeys
import app.sticker3.TextSticker
import app.sticker4.StickerDrawable as TemplateSticker
import binding.AppContextHolder
import effects.ShadowBitmapTask
import effects.TextThumbnailTask as TextTask
import events.UiEvent

internal class SceneBuilder : ThumbnailSource {

    /**
     * Turns stroke data into Brush objects for drawings that have no saved sticker.
     */
    private val cache: BrushLoader = DefaultBrushLoader()

    /**
     * With no saved stickers, every item is built anew and every prefetch runs.
     */
    override fun loadThumbnails(state: SceneState): List<UiEvent> {
        return buildItems(state, listOf())
    }

    /**
     * Puts the gradient and brush images used by the given state into the bitmap cache.
     */
    fun <T> prefetch(item: T) {
        // Other state types have nothing to prefetch.
        if (item is StateTextSticker) {
            // A text can name two gradients: one as its colour and one as its background.
            val b = item.stateColor
            if (b is Background.GradientImageBackground) {
                cacheBitmap(b.gradientPath)
            }
            val backState = item.stateBackground.background
            if (backState is Background.GradientImageBackground) {
                cacheBitmap(backState.gradientPath)
            }
        } else if (item is PictureState) {
            val b = item.stateColor
            if (b is Background.GradientImageBackground) {
                cacheBitmap(b.gradientPath)
            }
        } else if (item is AlnoZaState) {
            // Only Bloom and LineImage strokes carry an image path; other strokes are skipped.
            for (state in item.brushData) {
                if (state is BrushStroke.Bloom) {
                    cacheBitmap(state.imagePath)
                } else if (state is BrushStroke.LineImage) {
                    cacheBitmap(state.imagePath)
                }
            }
        }
    }

    /**
     * Matching compares StateKeys.keyOf values and takes the first hit in saved; two states with
     * equal keys both receive that same sticker.
     */
    fun buildItems(state: SceneState, saved: List<UiEvent>): List<UiEvent> {
        val orderedEntries = ArrayList<Pair<Int?, UiEvent>>()

        // text
        val texts = state.texts
        // Every text yields an entry, reused or new.
        val textEntries = texts.map { text ->
            val sticker = saved.filterIsInstance<TextSticker>()
                .firstOrNull { s -> StateKeys.keyOf(s.state) == StateKeys.keyOf(text) }
                ?: let {
                    prefetch(text)
                    TextSticker(text)
                }
            // layerPosition may be null; such entries sort ahead of all numbered ones.
            val order = text.layerPosition
            order to sticker
        }.toList()
        orderedEntries.addAll(textEntries)

        // images
        val bitmapEntries = state.images.map { image ->
            val sticker = saved.filterIsInstance<BitmapSticker>()
                .firstOrNull { s -> StateKeys.keyOf(s.state) == StateKeys.keyOf(image) }
                ?: let {
                    prefetch(image)
                    createImageSticker(image)
                }
            // A null sticker means the bitmap failed to load; the image is left out rather than
            // failing the build.
            if (sticker != null) {
                val order = image.layerPosition
                order to sticker
            } else null
        }.filterIsInstance<Pair<Int?, UiEvent>>().toList()
        orderedEntries.addAll(bitmapEntries)

        // hand-draw
        val alnoZaEntries = state.drawings.map { draw ->
            val sticker = saved.filterIsInstance<AlnoZaSticker>()
                .firstOrNull { s -> StateKeys.keyOf(s.state) == StateKeys.keyOf(draw) }
                ?: let {
                    prefetch(draw)
                    // Blocks until the brushes load; an error here is not caught and leaves
                    // buildItems.
                    val data: List<Brush> = cache.load(draw.brushData).blockingGet()

                    AlnoZaSticker.create(draw, data)
                }
            val order = draw.layerPosition
            order to sticker
        }.toList()
        orderedEntries.addAll(alnoZaEntries)

        // templates
        val templateEntries = state.templates.map { template ->
            val sticker = saved.filterIsInstance<TemplateSticker>()
                .firstOrNull { s -> StateKeys.keyOf(s.textState) == StateKeys.keyOf(template) }
                ?: let {
                    // An unknown type name and any rendering error both give a null bitmap.
                    val bitmap = try {
                        TextTemplateType.fromTypeName(template.type)?.let { type ->
                            Single.fromCallable(
                                TextTask(
                                    type,
                                    template.lineSpace,
                                    template.text,
                                    template.seed,
                                    template.color,
                                    template.invert
                                )
                            ).blockingGet() as Bitmap?
                        }
                    } catch (tr: Throwable) {
                        null
                    }
                    // Without a bitmap the template is left out of the result.
                    if (bitmap != null) {
                        val s = TemplateSticker(template, bitmap)
                        // copy the saved display state onto the new sticker
                        val alpha = s.textState.alpha
                        (s.paint.value as Paint).alpha = alpha
                        s.textState.alpha = alpha
                        s.flippedHorizontally = s.textState.isFlippedHorizontally
                        s.flippedVertically = s.textState.isFlippedVertically
                        s.locked = s.textState.isLocked
                        s.visible = s.textState.isVisible
                        s.setMatrixValues(s.textState.matrixArray)
                        s.centerInView(false)
                        s
                    } else {
                        null
                    }
                }
            if (sticker != null) {
                template.layerPosition to sticker
            } else {
                null
            }
        }.filterIsInstance<Pair<Int?, UiEvent>>().toList()
        orderedEntries.addAll(templateEntries)

        // The sort is stable, so equal positions keep the order texts, images, drawings,
        // templates; for example positions 2, null, 1 come out as null, 1, 2.
        if (orderedEntries.size > 1) {
            orderedEntries.sortWith(OrderComparator<Any>())
        }

        return orderedEntries.map {
            it.second
        }.toList()
    }

    /**
     * Returns null when the picture cannot be loaded or any step throws; the border bitmap is
     * optional.
     */
    private fun createImageSticker(item: PictureState): BitmapSticker? {
        val (bitmap, border) = try {
            val context = AppContextHolder.context
            val width = item.bitmapWidth
            val height = item.bitmapHeight
            var bitmap2: Bitmap?
            if (width !in -1..1 && height !in -1..1) {
                bitmap2 = BitmapLoader.instance.load(context, item.path, width - 1, height - 1)
                // scale bitmap to the exact requested size if needed
                if (bitmap2 != null && (bitmap2.width != width || bitmap2.height != height)) {
                    val temp = Bitmap.createScaledBitmap(
                        bitmap2,
                        width,
                        height,
                        true
                    )
                    // The source is recycled only when scaling produced a distinct bitmap, so the
                    // kept bitmap is never a recycled one.
                    if (temp != bitmap2) {
                        BitmapUtils.recycleBitmap(bitmap2)
                        bitmap2 = temp
                    }
                }
            } else {
                bitmap2 = BitmapLoader.instance.load(context, item.path, width, height)
            }

            var border: Bitmap? = null
            // A border is made only for a loaded bitmap with a positive width and a non-zero
            // colour; colour 0 is fully transparent.
            if (bitmap2 != null && item.borderWidth > 0f && item.borderColor != 0) {
                val task = ShadowBitmapTask(bitmap2, null, item.borderWidth, item.borderColor)
                // Blocks until the shadow task emits its result.
                border = Single.create(task).blockingGet().borderBitmap
            }
            bitmap2 to border
        } catch (t: Throwable) {
            null to null
        }

        return bitmap?.let {
            BitmapSticker.FACTORY.create(item, it, border)
        }
    }

    companion object {

        /**
         * Loads at -1 by -1 only when the key is absent; a failed load stores nothing, so a later
         * call tries again.
         */
        fun cacheBitmap(key: String) {
            if (BitmapCache.get(key) == null) {
                val bitmap = BitmapLoader.instance.load(AppContextHolder.context, key, -1, -1)
                if (bitmap != null) {
                    BitmapCache.put(key, bitmap)
                }
            }
        }
    }
}
