/*
 * Detects when an element's bounds lie within a threshold of the outline's edges or centre lines,
 * and works out the shift that would snap it onto them. computeAlignment reads the bounds from a
 * UiEvent, collects every matching Alignment, folds them into one x/y offset and stores both in
 * result. Each call overwrites result. The lazily loaded paint and dimensions serve for drawing
 * guide lines.
 */
package app.overlay

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import events.UiEvent
import timewarp.scan.video.timewarpscan.R

class PositionSuggestion(private val context: Context) {

    /**
     * 定位辅助线
     */
    enum class Alignment {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER_VERTICAL,
        CENTER_HORIZONTAL;

        val offsets = FloatArray(4)
    }

    sealed class PositionResult {
        data class Result(
            val translateOffset: Point?,
            val alignLines: List<Alignment>?
        ) : PositionResult()

        object PositionResultNone : PositionResult()
    }

    /**
     * Distance in pixels on either side of a target line within which an edge or centre counts as
     * aligned.
     */
    val detectionThreshold by lazy {
        context.resources.getDimension(R.dimen.position_suggestion_detection_threshold)
    }

    val lineStrokeWidth by lazy {
        context.resources.getDimension(R.dimen.position_suggestion_line_stroke_width)
    }

    val linePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineStrokeWidth
            style = Paint.Style.STROKE
        }
    }

    // 侦测结果，不可以为空
    var result: PositionResult = PositionResult.PositionResultNone

    /**
     * 计算
     */
    fun computeAlignment(uiEvent: UiEvent?, outlineWidth: Int, outlineHeight: Int) {
        // A null event sets result to PositionResultNone, which clears any earlier suggestion.
        if (uiEvent != null) {
            val alignments = ArrayList<Alignment>()

            val bounds = uiEvent.bounds()

            bounds.run {
                val threshold = detectionThreshold
                val compareOutlineWidth = outlineWidth.toFloat()
                val compareOutlineHeight = outlineHeight.toFloat()

                // Check if aligned with edges of the outline.
                if (left >= -threshold && left <= threshold) {
                    alignments.add(Alignment.LEFT)
                }
                if (top >= -threshold && top <= threshold) {
                    alignments.add(Alignment.TOP)
                }
                // Right and bottom edges are compared with the outline's width and height; e.g.
                // with width 1000 and threshold 8, a right edge from 992 to 1008 matches.
                if (right >= compareOutlineWidth - threshold && right <= compareOutlineWidth + threshold) {
                    alignments.add(Alignment.RIGHT)
                }
                if (bottom >= compareOutlineHeight - threshold && bottom <= compareOutlineHeight + threshold) {
                    alignments.add(Alignment.BOTTOM)
                }

                // Check if the horizontal center of the bounds is aligned with the horizontal center
                // of the outline.
                val horizontalCenter = left + width() / 2
                val imageHorizontalCenter = outlineWidth / 2
                if (horizontalCenter >= imageHorizontalCenter - threshold &&
                    horizontalCenter <= imageHorizontalCenter + threshold
                ) {
                    alignments.add(Alignment.CENTER_HORIZONTAL)
                }

                // Check if the vertical center of the bounds is aligned with the vertical center of the outline.
                val verticalCenter: Float = top + height() / 2f
                val imageVerticalCenter = outlineHeight / 2
                if (verticalCenter >= imageVerticalCenter - threshold &&
                    verticalCenter <= imageVerticalCenter + threshold
                ) {
                    alignments.add(Alignment.CENTER_VERTICAL)
                }
            }

            val translateOffset: Point? =
                if (alignments.isEmpty()) {
                    null
                } else {
                    // Each axis starts at zero, so an axis with no matching alignment gets no
                    // shift.
                    var bestTranslateX = 0f
                    var bestTranslateY = 0f
                    // On the same axis, later alignments overwrite earlier ones in the order they
                    // were added, so RIGHT beats LEFT and the centre lines beat both edges; e.g.
                    // bounds from 0 to 1000 in a 1000-wide outline match LEFT, RIGHT and
                    // CENTER_HORIZONTAL, and X ends as 1000/2 - 500 = 0.
                    for (alignment in alignments) {
                        when (alignment) {
                            // Each offset moves the matched line exactly onto its target; e.g. a
                            // left edge at 6 gives X = -6.
                            Alignment.LEFT -> bestTranslateX = 0 - bounds.left

                            Alignment.TOP -> bestTranslateY = 0 - bounds.top

                            Alignment.RIGHT -> bestTranslateX = outlineWidth - bounds.right

                            Alignment.BOTTOM -> bestTranslateY = outlineHeight - bounds.bottom

                            Alignment.CENTER_HORIZONTAL -> bestTranslateX =
                                outlineWidth / 2f - bounds.centerX()

                            Alignment.CENTER_VERTICAL -> bestTranslateY =
                                outlineHeight / 2f - bounds.centerY()

                        }
                    }
                    // toInt truncates toward zero, so an offset of -5.7 becomes -5.
                    Point(
                        bestTranslateX.toInt(), bestTranslateY.toInt()
                    )
                }

            // An offset is built only when at least one alignment matched, so a Result always
            // carries both fields.
            result = if (translateOffset != null && alignments.isNotEmpty()) {
                PositionResult.Result(translateOffset, alignments)
            } else PositionResult.PositionResultNone
        } else result = PositionResult.PositionResultNone
    }

}
