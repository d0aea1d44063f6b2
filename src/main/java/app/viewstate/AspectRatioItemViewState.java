/*
 * Pairs an aspect-ratio item with its selected flag for one list row; both fields are final, so a
 * selection change needs a new instance.
 */
package app.viewstate;

import aspectratio.AspectRatioItem;

/**
 * One row of the aspect-ratio list (AspectRatioItemBinding's view state): its item and whether it is the chosen one.
 */
public final class AspectRatioItemViewState {
    public final AspectRatioItem aspectRatioItem;
    public final boolean selected;

    public AspectRatioItemViewState(AspectRatioItem aspectRatioItem, boolean selected) {
        this.aspectRatioItem = aspectRatioItem;
        this.selected = selected;
    }
}
