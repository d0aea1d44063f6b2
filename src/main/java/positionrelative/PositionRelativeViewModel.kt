package positionrelative

import app.base2.BaseViewModel

/**
 * The relative position screen's view model: the screen keeps no state of its own (its buttons snap the
 * selected sticker to an edge or the centre at once).
 */
class PositionRelativeViewModel : BaseViewModel()
