/*
 * Handles the rate button. It stores the current time and a resume flag on the host fragment, then
 * passes the context and the app's package name to t_2.c.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.t_2;

/**
 * The rate dialog's rate button (kind 0): notes when the store was opened, so that coming back
 * more than 3 s later counts as rated and closes the dialog (HostEntryPoint.onResume), then opens
 * the app's store page.
 */
public final class PresenterState implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public PresenterState(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The fragment must be a HostEntryPoint; any other fragment throws ClassCastException
        // here.
        HostEntryPoint host = (HostEntryPoint) fragment;
        // The time and the flag are stored before the app is left, so both are already set when
        // the host resumes.
        host.getViewModel().setRateStartTime(System.currentTimeMillis());
        host.setShouldRateOnResume(true);
        Context context = host.requireContext();
        t_2.c(context, context.getPackageName());
    }
}
