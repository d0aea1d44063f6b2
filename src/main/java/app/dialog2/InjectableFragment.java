package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.s0_2;

import app.evlezo.StateChecks;
import app.components.ComponentManagerOwner;
import app.contextcheck.ContextChecks;
import app.hilt.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

public abstract class InjectableFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Wraps the first attached context. ensureContextWrapper creates it once and never replaces
     * it.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public boolean disableGetContext;
    public boolean injected;
    public final Object lock;

    @Override
    public final s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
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

    /**
     * Before attach this returns null, unless the fix-disabled flag is set, in which case the
     * wrapper is built anyway.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!this.disableGetContext) {
                return null;
            }
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context originalContext = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(originalContext, this);
            // Read once, when the wrapper is first created.
            this.disableGetContext = ContextChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists before the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        // Guarded so injection runs once even though both onAttach overloads may run.
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // the injected fragment must be a HostFragment
            HostFragment host = (HostFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // holds.
        if (wrapper != null && f_2.b(wrapper) != activity) {
            sameActivity = false;
        }
        StateChecks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // the injected fragment must be a HostFragment
            HostFragment host = (HostFragment) this;
            entryPoint.inject();
        }
    }

    /**
     * Wraps the inflater so views inflated by this fragment get the fragment-scoped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
