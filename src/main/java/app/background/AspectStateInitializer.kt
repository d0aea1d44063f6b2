/*
 * Supplies a new AspectProcessor on each call, serving as the lazy initializer for aspect state.
 */
package app.background

import app.imaging.AspectProcessor

class AspectStateInitializer : () -> AspectProcessor {
    override fun invoke(): AspectProcessor = AspectProcessor()
}
