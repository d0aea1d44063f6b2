/*
 * Handles toolbar menu clicks on the save screen. Choosing the folder item navigates to the home
 * destination and then queues an OpenFolder event on the home view model.
 */
package app.save;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import navigation.NavigationHelper;
import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;

public final class FolderMenuItemListener implements Toolbar.OnMenuItemClickListener {
  public final SaveFragment fragment;

  @Override public final boolean onMenuItemClick(MenuItem item) {
    SaveFragment fragment = this.fragment;
    if (item.getItemId() == R.id.menuFolder) {
      NavigationHelper.navigate(fragment, R.id.homeFragment);
      fragment.homeViewModel.getValue().getEvents().offer(new HomeViewModel.OpenFolder());
    }
    // Returns true for every item, including ones it does not match, so each click is reported as
    // handled.
    return true;
  }

  public FolderMenuItemListener(SaveFragment fragment) {
    this.fragment = fragment;
  }
}
