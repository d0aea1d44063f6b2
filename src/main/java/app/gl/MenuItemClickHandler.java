/*
 * One class serving three unrelated callback interfaces, with owner cast to a different type in
 * each. It passes images to the owner's d, reports a PlayerImpl's state to a player listener, and
 * handles a toolbar click in a FolderFragment that can start selection mode.
 */
package app.gl;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageProxy;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment;

import reflect.props.NonNullChecks;

import list.adapter.ActionModeCallback;

import exoutil.ListenerSet;
import player.Player;
import player.PlayerImpl;

public final class MenuItemClickHandler implements androidx.camera.core.e_2.a_2, ListenerSet.Event, Toolbar.OnMenuItemClickListener {
    public final Object owner;

    public MenuItemClickHandler(Object owner) {
        this.owner = owner;
    }


    @Override
    public final void b() {
    }

    @Override
    public final void d(ImageProxy image) {
        ((androidx.camera.core.e_2.a_2) this.owner).d(image);
    }

    @Override
    public final void invoke(Object obj) {
        PlayerImpl player = (PlayerImpl) this.owner;
        ((Player.EventListener) obj).onStateChanged(player.state);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FolderFragment fragment = (FolderFragment) this.owner;
        int position = FolderFragment.INITIAL_POSITION;
        NonNullChecks.checkNotNullParameter(fragment, "this$0");
        // Select all acts only when action mode is inactive: it starts the action mode if none
        // exists, then updates the title with 0.
        if (item.getItemId() == R.id.menuSelectAll && !fragment.getSelectionCallback().isActionModeActive()) {
            ActionModeCallback actionModeBuilder = fragment.getSelectionCallback();
            if (actionModeBuilder.actionMode == null) {
                actionModeBuilder.actionMode = actionModeBuilder.targetActivity.startSupportActionMode(actionModeBuilder);
            }
            actionModeBuilder.updateTitle(0);
        }
        // Returns false in every case, so the click is reported as not handled.
        return false;
    }

}
