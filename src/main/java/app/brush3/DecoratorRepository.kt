package app.brush3

/**
 * Owner of the hand-draw scaling work (BrushScaleTask runs as its task: a drawing's strokes
 * mapped from the sticker's matrix back to the full canvas). It keeps no state; the feature view model
 * holds one.
 */
class DecoratorRepository
