package app.brush3

/**
 * Owner of the hand-draw layout work (BrushLayoutTask runs as its task: a drawing's strokes
 * rebased to their bounds and scaled to the canvas). It keeps no state; the feature view model holds one.
 */
class FrameRepository
