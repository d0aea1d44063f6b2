/*
 * LiveData observer for two screens, chosen by kind. Kind 0 treats each Unit event as a back
 * request in the editor activity. Any other kind forwards a network state to the error view of the
 * stickers fragment.
 */
package app.editor.observers2;

import androidx.lifecycle.Observer;

import app.evlezo.Helpers;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;
import ji.common.ui.StateNetworkView;

import timewarp.scan.video.timewarpscan.R;

public final class NavStateObserver implements Observer<Object> {

    public final int kind;
    public final Object target;

    public NavStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                observeNavBack((EditorActivity) target, (kotlin.Unit) value);
                break;
            default:
                observeNavState((StickersFragment) target, (StateNetworkView.State) value);
                break;
        }
    }

    private void observeNavBack(EditorActivity activity, kotlin.Unit v) {
        androidx.navigation.NavBackStackEntry currentEntry = activity.getNavController().getCurrentBackStackEntry();
        androidx.navigation.NavDestination destination;
        // With no current entry or destination, the id falls back to 0, which is still passed to
        // the dimension lookup.
        int destinationId = currentEntry != null && (destination = currentEntry.getDestination()) != null ? destination.getId() : 0;
        ((ExpandableNavigationView) activity._$_findCachedViewById(R.id.expandableNavigationView))
                .animateToHeight(Helpers.getFragmentDimen(destinationId), 100L, 100L);
        // The navigation view starts animating to the height for the destination being left before
        // popBackStack runs, with 100 passed for both timing arguments.
        activity.getNavController().popBackStack();
    }

    private void observeNavState(StickersFragment frg, StateNetworkView.State networkState) {
        ((StateNetworkView) frg.findCachedView(R.id.errorNetworkView))
                .setState(networkState);
    }
}
