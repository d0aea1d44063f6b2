/*
 * Fragment base that gives BaseFragment subclasses Hilt injection. A single
 * FragmentComponentManager is created on demand with double-checked locking. On the first attach,
 * the host context is wrapped and injection runs through the FragmentEntryPoint cast from the
 * component. From then on, getContext, the view-model factory and the inflater expose Hilt-aware
 * wrappers so that subclass lookups use the fragment component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.dialog2.FragmentEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Comes from the context-fix flag; when true, getContext keeps handing out the wrapper after the
   * fragment's base context becomes null.
   */
  public boolean contextReady;
  public ContextWrapper contextWrapper;

  /**
   * Read without a lock first, so it is volatile to make a manager published by another thread
   * visible here.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that concurrent first calls end up sharing one manager
        // instead of creating two.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Hands out the wrapped context so that injection-aware lookups go through it
  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no base context and the fix flag is off; otherwise
    // it returns the cached wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Created on the first call only; every later call keeps the same wrapper, so the activity it
    // wraps must not change.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Dependencies are injected only on the first attach
    if (!injected) {
      // Marked before injecting so that the onAttach(Activity) overload, reached through
      // super.onAttach during the same attach, skips injection.
      injected = true;
      FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
      HostEntryPoint entryPoint = (HostEntryPoint) this;
      injector.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to another activity, since the cached wrapper would keep pointing at the
    // old one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
      HostEntryPoint entryPoint = (HostEntryPoint) this;
      injector.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models requested by this fragment are built
    // through its component.
    return DefaultViewModelFactories.getFragmentFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The returned inflater carries a Hilt context, so injected views in this fragment's layout
    // can find the component.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(result, this));
  }

}
