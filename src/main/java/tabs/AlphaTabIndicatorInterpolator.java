/*
 * Animates the tab indicator by fading rather than sliding. During the first half of the offset it
 * sits on the starting tab and fades out. From the midpoint it jumps to the target tab and fades
 * in. Only the left and right edges and the alpha change; top and bottom keep the drawable's
 * current values.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.InterpolationUtils;

public final class AlphaTabIndicatorInterpolator extends TabIndicatorInterpolator {

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float offset, @NonNull Drawable drawable) {
        float alpha;
        // The bounds and the alpha formula switch at the same threshold. At offset exactly 0.5,
        // both pick the target tab, at the start of its fade-in.
        RectF bounds = TabIndicatorInterpolator.a(tabLayout, offset < 0.5f ? view : view2);
        // Fade out over the first half, then fade in on the target tab.
        if (offset < 0.5f) {
            alpha = InterpolationUtils.interpolate(1.0f, 0.0f, 0.0f, 0.5f, offset);
        } else {
            alpha = InterpolationUtils.interpolate(0.0f, 1.0f, 0.5f, 1.0f, offset);
        }
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // Alpha is scaled to 0 to 255 and truncated. For example, 0.5 becomes 127.
        drawable.setAlpha((int) (alpha * 255.0f));
    }
}
