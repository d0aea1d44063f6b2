/*
 * A ProgressBar that switches itself to indeterminate mode in its constructor, so it always spins
 * and never shows a fixed progress. The one-argument constructor delegates with no attributes.
 */
package com.albevio.piceditor.photoeffect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The editor's loading indicator (lists loading, the progress dialog): an indeterminate spinner that the screens
 * show and hide.
 */
public class ProgressView extends ProgressBar {
    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
