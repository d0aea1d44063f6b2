/*
 * Keeps the texture path for saving; BrushFactory attaches the shader built from it.
 */
package brushes

import app.brush2.BrushStroke

/** The line brush painting a texture: the image at [imagePath] as the paint's shader. */
class ImageBrush : PathBrush() {
    var imagePath: String = ""

    override fun toBrushData(): BrushStroke = BrushStroke.LineImage(imagePath, paint.strokeWidth, points())
}
