/*
 * Click handler that restarts loading on a StateNetworkView. It shows the LOADING state and calls
 * the view's onRefresh callback with State.EMPTY.
 */
package app.dialog2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import checks.NonNullChecks;
import functions.UnaryFunction;
import ji.common.ui.StateNetworkView;

import timewarp.scan.video.timewarpscan.R;

public final class RetryRefreshListener implements View.OnClickListener {
    public final StateNetworkView stateView;

    @Override
    public final void onClick(View view) {
        StateNetworkView networkView = this.stateView;
        int initFlag = StateNetworkView.INIT_FLAG;
        NonNullChecks.checkNotNullParameter(networkView, "this$0");
        // Ignores the click while the swipe layout is already refreshing or the view is already
        // LOADING, so one click cannot start a second refresh.
        if (!((SwipeRefreshLayout) networkView.findViewCached(R.id.swipeRefreshLayout)).isRefreshing()) {
            StateNetworkView.State currentState = networkView.getState();
            StateNetworkView.State loading = StateNetworkView.State.LOADING;
            if (currentState != loading) {
                networkView.showState(loading);
                UnaryFunction onRefresh = networkView.onRefresh;
                // onRefresh may be unset, in which case only the shown state changes.
                if (onRefresh != null) {
                    onRefresh.invoke(StateNetworkView.State.EMPTY);
                }
            }
        }
    }

    public RetryRefreshListener(StateNetworkView stateNetworkView) {
        this.stateView = stateNetworkView;
    }
}
