/*
 * Moves the tab indicator between two tabs by easing its left and right edges at different rates.
 * The leading edge follows a sine curve and the trailing edge follows one minus cosine. The
 * indicator therefore stretches toward the target before catching up. Both curves give 0 at offset
 * 0 and 1 at offset 1, so the indicator starts exactly on the start tab and ends exactly on the
 * end tab.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.InterpolationUtils;

public final class RevealTabIndicatorInterpolator extends TabIndicatorInterpolator {

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float offset, @NonNull Drawable drawable) {
        float leftFraction;
        float rightFraction;
        RectF startBounds = TabIndicatorInterpolator.a(tabLayout, view);
        RectF endBounds = TabIndicatorInterpolator.a(tabLayout, view2);
        // The leading edge moves ahead of the trailing edge in the direction of travel.
        if (startBounds.left < endBounds.left) {
            double value = (double) offset;
            // Moving right at offset 0.5: left is 1 - cos(pi/4), about 0.293, and right is
            // sin(pi/4), about 0.707. The right edge has covered more of its distance.
            leftFraction = (float) (1.0d - Math.cos((3.141592653589793d * value) / 2.0d));
            rightFraction = (float) Math.sin((value * 3.141592653589793d) / 2.0d);
        } else {
            double value = (double) offset;
            // Moving left swaps the curves, so the left edge now leads.
            leftFraction = (float) Math.sin((3.141592653589793d * value) / 2.0d);
            rightFraction = (float) (1.0d - Math.cos((value * 3.141592653589793d) / 2.0d));
        }
        // Each edge is interpolated between the two tabs' edges by its own fraction. Top and
        // bottom are kept from the drawable's current bounds.
        drawable.setBounds(InterpolationUtils.interpolateInt((int) startBounds.left, (int) endBounds.left, leftFraction), drawable.getBounds().top, InterpolationUtils.interpolateInt((int) startBounds.right, (int) endBounds.right, rightFraction), drawable.getBounds().bottom);
    }
}
