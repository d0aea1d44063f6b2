package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the crop library's ratio list view (lyrebirdstudio's aspectratiorecyclerviewlib, not served by
 * Maven Central): the list the fit ratio layout holds (AspectRatioListBinding binds it); the closure calls nothing
 * else on it (the ratio screen that fills it, FitRationFragment, is not in the build).
 */
public class AspectRatioRecyclerView extends RecyclerView {
    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
