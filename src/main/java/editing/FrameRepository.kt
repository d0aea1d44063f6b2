package editing

/**
 * Owner of the hand-draw layout work (app.brush3.BrushLayoutTask runs as its task: a drawing's strokes
 * rebased to their bounds and scaled to the canvas). It keeps no state; the feature view model holds one.
 */
class FrameRepository
