/*
 * Fragment base that injects itself through Hilt on first attach and hands out a Hilt context
 * wrapper in place of its plain context. ensureContextWrapper builds that wrapper once from the
 * host context. Both onAttach overloads call it and then inject once. onGetLayoutInflater wraps
 * the inflater the same way so inflated views see the component. generatedComponent creates the
 * FragmentComponentManager lazily under the lock.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper and never reset here; getContext returns it.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean disableGetContext;
    /**
     * Guards inject so it runs on the first attach only.
     */
    public boolean injected;
    public final Object lock;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public InjectableFragment() {
        this.componentManager = null;
        this.lock = new Object();
        this.injected = false;
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManager = null;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // With no base context (not yet attached, or detached), null is returned unless
        // disableGetContext is true.
        if (super.getContext() == null) {
            if (!this.disableGetContext) {
                return null;
            }
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Must run after the base context exists. The first call fixes the wrapper for good, and later
     * calls do nothing.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context originalContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(originalContext, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with the volatile field, so concurrent callers share one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Only the first attach injects; a later attach keeps what was injected before.
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // the injected fragment must be a HostFragment
            InjectableFragment host = (InjectableFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If a wrapper already exists from an earlier attach, the new activity must be the one it
        // wraps; otherwise checkState throws IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // the injected fragment must be a HostFragment
            InjectableFragment host = (InjectableFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself and then builds a LayoutInflater over that wrapper, so views
        // inflated for this fragment get the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
