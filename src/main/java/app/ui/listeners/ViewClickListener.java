/*
 * Click handler chosen by kind: 0 treats the target as a StateNetworkView and retries, and any
 * other value treats it as a SaveFragment and starts saving. The retry path shows LOADING and
 * invokes onRetry if it is set. The save path runs prepareUri on the IO dispatcher through a
 * result flow that the fragment observes.
 */
package app.ui.listeners;

import android.view.View;

import checks.NonNullChecks;
import app.common.flow.FlowExtensionsKt;
import kotlin.Unit;
import app.dialog2.NoOpErrorHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.NullaryFunction;
import app.save.NavigateToDetailHandler;
import app.save.PrepareUriCoroutineKt;

import ji.common.ui.StateNetworkView;

import java.util.Objects;

import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StateNetworkView networkView = (StateNetworkView) this.target;
                int networkInitFlag = StateNetworkView.INIT_FLAG;
                NonNullChecks.checkNotNullParameter(networkView, "this$0");
                // Unlike RetryRefreshListener, nothing guards this path, so each click shows
                // LOADING and calls onRetry again.
                networkView.showState(StateNetworkView.State.LOADING);
                NullaryFunction<Unit> retry = networkView.onRetry;
                if (retry != null) {
                    retry.invoke();
                    return;
                }
                return;
            default:
                SaveFragment saveFragment = (SaveFragment) this.target;
                int saveInitFlag = SaveFragment.INIT_FLAG;
                NonNullChecks.checkNotNullParameter(saveFragment, "this$0");
                SaveViewModel model = saveFragment.getViewModel();
                Objects.requireNonNull(model);
                // Each click builds a fresh flow and a new observation of it.
                MutableStateFlow flow = FlowExtensionsKt.resultFlow(model, Dispatchers.getIO(), continuation -> PrepareUriCoroutineKt.prepareUri(model, continuation));
                NavigateToDetailHandler navigateToDetailHandler = new NavigateToDetailHandler(saveFragment);
                NoOpErrorHandler noOpErrorHandler = NoOpErrorHandler.INSTANCE;
                // The outcome goes to observeResult along with a NavigateToDetailHandler bound to
                // this fragment and the shared NoOpErrorHandler.
                saveFragment.observeResult(flow, noOpErrorHandler, navigateToDetailHandler);
                return;
        }
    }

    /**
     * target must match kind, or the cast in onClick throws ClassCastException.
     */
    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
