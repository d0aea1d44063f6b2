/*
 * Orders sizes by their width plus height distance from a target, so Collections.min returns the
 * closest preview size.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

public final class PreviewSizeComparator implements Comparator {
	public final int targetWidth;
	public final int targetHeight;

	@Override
	public final int compare(final Object lhs, final Object rhs) {
		return distanceTo((Size) lhs) - distanceTo((Size) rhs);
	}

	public PreviewSizeComparator(final int targetWidth, final int targetHeight) {
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
	}

	public final int distanceTo(final Size size) {
		return Math.abs(targetWidth - size.getWidth()) + Math.abs(targetHeight - size.getHeight());
	}
}
