/*
 * Bottom sheet base that plugs Hilt injection into the fragment lifecycle. The component manager
 * is built lazily and only once under a lock. Attaching wraps the host context and injects a
 * single time. After that, getContext, the default view-model factory and the layout inflater all
 * hand out Hilt-aware wrappers, so lookups made by subclasses resolve through the fragment
 * component. All of these hooks are final, so subclasses inherit them and cannot override them.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dialog2.FragmentEntryPoint;

public abstract class InjectableBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {

  /**
   * Taken from the context-fix flag when the wrapper is built; while it is true, getContext keeps
   * returning the wrapper even after the fragment's own base context has gone.
   */
  public boolean contextReady;
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully published.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both passed the outer check from
        // each building a manager.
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
    // Before the first attach there is no base context and no wrapper yet, so null is returned
    // rather than building a wrapper around null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built only once; later attaches reuse this first wrapper, which is why onAttach(Activity)
    // requires the same activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper)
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
      // The flag is set before injecting so that the other onAttach overload, which the fragment
      // framework reaches during the same attach, does not inject a second time.
      injected = true;
      FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
      SheetEntryPoint baseModule_bottomSheetEntryPoint = (SheetEntryPoint) this;
      injector.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails fast when the sheet is attached to a different activity, because the cached wrapper
    // would still point at the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
      SheetEntryPoint baseModule_bottomSheetEntryPoint = (SheetEntryPoint) this;
      injector.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Rewraps the inflater's context so that views inflated inside the sheet can reach the
    // fragment component.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(result, this));
  }

}
