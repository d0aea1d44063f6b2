/*
 * Deferred action that brings a feature list position into view in the editor feature fragment.
 * For a real position, it either routes a feature selection through the controller or marks the
 * item selected in the adapter, then centres that item in the feature RecyclerView. For -1 it just
 * scrolls the list back to its first item.
 */
package app.editor.observers3;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.feature.EditorFeatureRouter;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import kotlin.jvm.internal.Intrinsics;


import scroll.ScrollHelper;

import timewarp.scan.video.timewarpscan.R;

import ui.items.ColorListItem;

public final class FeatureScrollRunnable
implements Runnable {
    public final EditorFeatureFragment fragment;
    public final int position;
    public final boolean smoothScroll;

    public FeatureScrollRunnable(EditorFeatureFragment editorFeatureFragment, int position, boolean smoothScroll) {
        this.fragment = editorFeatureFragment;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void run() {
        EditorFeatureFragment editorFeatureFragment = this.fragment;
        int position = this.position;
        boolean smoothScroll = this.smoothScroll;
        Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
        // Does nothing once the fragment is detached or its view is gone, since this may run later.
        if (!editorFeatureFragment.isDetached() && editorFeatureFragment.getView() != null) {
            // A position of -1 means there is no position to show, so only the scroll to item 0
            // happens.
            if (position != -1) {
                // With smoothScroll, the router's onFeatureSelected receives the item's feature,
                // or null when the adapter has no item at that position. Without it, the position
                // is only selected, and only when it is not already selected, so an existing
                // selection is not toggled again.
                if (smoothScroll) {
                    EditorFeatureRouter router = editorFeatureFragment.getController();
                    ColorListItem item = editorFeatureFragment.getAdapter().getItem(position);
                    router.onFeatureSelected(item != null ? item.getFeature() : null, position);
                } else if (!editorFeatureFragment.getAdapter().isSelected(position)) {
                    editorFeatureFragment.getAdapter().select(position);
                }
                RecyclerView recyclerView = (RecyclerView)editorFeatureFragment.requireView().findViewById(R.id.recyclerViewEditorFeature);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewEditorFeature");
                // Item size, no margin, and the width left of the list from dimension resources.
                ScrollHelper.INSTANCE.scrollToCenter(recyclerView, position, R.dimen._65sdp, 0, R.dimen._50sdp);
            } else {
                ((RecyclerView)editorFeatureFragment.requireView().findViewById(R.id.recyclerViewEditorFeature)).scrollToPosition(0);
            }
        }
    }
}
