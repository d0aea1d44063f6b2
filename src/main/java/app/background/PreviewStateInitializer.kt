/*
 * Supplies a new PreviewProcessor on each call, serving as the lazy initializer for preview state.
 */
package app.background

import app.imaging.PreviewProcessor

class PreviewStateInitializer : () -> PreviewProcessor {
    override fun invoke(): PreviewProcessor = PreviewProcessor()
}
