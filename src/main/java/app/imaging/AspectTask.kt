/*
 * Wraps one AspectProcessor.sizeFor call in a Callable so an executor can run it, returning the
 * size inside an AspectRatioResult.
 */
package app.imaging

import aspect.AspectRatioResult
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import java.util.concurrent.Callable

/** Computes the fit canvas size for [ratio] off the main thread. */
class AspectTask(private val processor: AspectProcessor, private val ratio: AspectRatio) : Callable<AspectRatioResult> {
    override fun call(): AspectRatioResult = AspectRatioResult(processor.sizeFor(ratio))
}
