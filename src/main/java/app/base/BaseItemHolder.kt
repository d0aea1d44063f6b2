/*
 * Declares BaseItemHolder as a bare subclass of BrushSliderViewModel, adding no members.
 */
package app.base

import app.brush.BrushSliderViewModel

class BaseItemHolder : BrushSliderViewModel()
