/*
 * Observer that reacts to a Boolean visibility flag. Kind 0 resizes the editor's expandable
 * navigation view. Any other kind shows or hides the bottom bar group on the home screen.
 */
package app.editor.observers2;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.evlezo.Helpers;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment;

public final class NavVisibilityObserver implements Observer<Boolean> {

    public final int kind;
    public final Object target;

    public NavVisibilityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Boolean visible) {
        switch (kind) {
            case 0:
                observeVisibility((EditorActivity) target, visible);
                break;
            default:
                observeVisibility((HomeFragment) target, visible);
                break;
        }
    }

    /**
     * True sizes the view for the sticker layers destination and false for the feature
     * destination. Both timing arguments are 0, unlike the back handling, which passes 100.
     */
    private void observeVisibility(EditorActivity activity, Boolean show) {
        ((ExpandableNavigationView) activity._$_findCachedViewById(R.id.expandableNavigationView))
                .animateToHeight(Helpers.getFragmentDimen(show ? R.id.stickerLayersFragment : R.id.featureFragment), 0L, 0L);
    }

    private void observeVisibility(HomeFragment frg, Boolean visible) {
        Group group = (Group)frg.requireView().findViewById(R.id.groupBottomBar);
        // Hiding uses INVISIBLE rather than GONE, so the group keeps its layout space.
        group.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
