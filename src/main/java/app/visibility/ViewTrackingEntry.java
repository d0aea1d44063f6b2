/*
 * Pairs a tracked view, held through a ViewReference, with its PresenterState, its canonical class
 * name and an always-null tag.
 */
package app.visibility;

import android.view.View;

import session.PresenterState;
import tracking.ViewReference;

public final class ViewTrackingEntry {
    public final ViewReference viewRef;
    public final String viewClassName;
    public final PresenterState session;
    public final String tag;

    public ViewTrackingEntry(View view, PresenterState session) {
        this.viewRef = new ViewReference(view);
        // Null for anonymous or local view classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.session = session;
        this.tag = null;
    }
}
