/*
 * Receives new left, top, right and bottom bounds as floats.
 */
package geometry;

public interface BoundsListener{
	
	public void onBoundsChanged(float newLeft, float newTop, float newRight, float newBottom);
	
}
