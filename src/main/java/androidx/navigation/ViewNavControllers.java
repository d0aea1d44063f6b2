/*
 * Stores a NavController as a view tag and finds it by walking from a view up through its parent
 * views, so every descendant of a tagged view resolves the same controller.
 */
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import timewarp.scan.video.timewarpscan.R;

public final class ViewNavControllers {
    @NonNull
    public static NavController findNavController(@NonNull View view) {
        NavController navController = findViewNavController(view);
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    @Nullable
    public static NavController findViewNavController(@NonNull View view) {
        NavController navController;
        while (view != null) {
            Object tag = view.getTag(R.id.nav_controller_view_tag);
            // A tag may be a WeakReference or a direct NavController. A cleared reference or any
            // other tag counts as absent, and the search moves on to the parent.
            if (tag instanceof WeakReference) {
                navController = (NavController) ((WeakReference) tag).get();
            } else if (tag instanceof NavController) {
                navController = (NavController) tag;
            } else {
                navController = null;
            }
            if (navController != null) {
                return navController;
            }
            ViewParent parent = view.getParent();
            // The walk ends, returning null, when the parent is not a View, as happens above the
            // root view.
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return null;
    }

    /**
     * Stores a strong reference, and passing null clears the tag so lookups skip this view.
     */
    public static void setViewNavController(@NonNull View view, @Nullable NavController navController) {
        view.setTag(R.id.nav_controller_view_tag, navController);
    }
}
