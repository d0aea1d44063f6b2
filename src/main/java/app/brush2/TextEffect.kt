/*
 * Describes the effect drawn on text: none, a shadow with color, radius and x/y offset, or a neon
 * glow with color and radius. Because the class is sealed, a when over it can cover all three
 * cases.
 */
package app.brush2

import com.google.gson.annotations.SerializedName as FieldKey

sealed class TextEffect {
     object NoTextEffect: TextEffect()
     data class ShadowTextEffect(
          @FieldKey("color")
          var color: Int = 0,
          @FieldKey("radius")
          var radius: Float = defaultRadius,
          @FieldKey("dx")
          var dx: Float = defaultDx,
          @FieldKey("dy")
          var dy: Float = defaultDy
     ): TextEffect(){

          /**
           * Default shadow is radius 5, offset 5 right and 5 down.
           */
          companion object {
               val defaultDx = 5f;
               val defaultDy = 5f;
               val defaultRadius = 5f;
          }
     }

     data class NeonTextEffect(
          @FieldKey("color")
          var color: Int = 0,
          @FieldKey("radius")
          var radius: Float = defaultRadius,
     ): TextEffect(){

          companion object {
               /**
                * The neon radius defaults to 16, larger than the shadow's 5.
                */
               val defaultRadius = 16f;
          }
     }
}
