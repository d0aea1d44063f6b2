/*
 * Pairs an adjust effect item with its GPUImage filter object.
 */
package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as BaseGlFilter
import app.model.Effect.EffectAdjust

data class FilterStateData(val item: EffectAdjust, val filter: BaseGlFilter)
