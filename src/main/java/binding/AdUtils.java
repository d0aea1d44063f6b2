/*
 * Offers two static helpers for binding code: a visibility switch that takes a nullable flag, and
 * a Glide image load into an ImageView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The two view helpers of the shrinker-merged ads.AdUtils (left pending: its other members are a script
 * interpreter and ad flags) that the binding classes call: a nullable visibility flag and an image load.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** Shows the view when the flag is true, removes it from layout when false; null leaves it as it is. */
    public static void setViewVisible(View view, Boolean flag) {
        // A null flag returns before either call, so the view keeps its current visibility.
        if (flag == null) return;
        if (flag) {
            com.google.gson.internal.b_2.i(view, false);
        } else {
            com.google.gson.internal.b_2.d(view, false);
        }
    }

    /** Loads a path, uri, resource id or bitmap into the image view; null loads nothing. */
    public static void loadImage(ImageView view, Object value) {
        // A null value returns before Glide runs, so the view keeps whatever it last showed.
        if (value == null) return;
        Glide.with(view).load(value).into(view);
    }
}
