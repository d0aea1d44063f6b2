/*
 * Abstract base activity that gives BaseActivity the hand-draw layout and AlnoZaViewModel, and
 * builds a Hilt ActivityComponentManager lazily. The constructor registers a ContextListener,
 * which calls generatedComponent once the context is available. The component is created on that
 * first call and reused afterwards.
 */
package app.editor.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.base2.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


import timewarp.scan.video.timewarpscan.R;

    public abstract class AlnoZaBaseActivity<VM extends BaseViewModel> extends BaseActivity<VM>
		implements dagger.hilt.internal.GeneratedComponentManager<Object> {
		/**
		 * Volatile so that the double-checked creation in generatedComponent hands a fully built
		 * manager to other threads.
		 */
		public volatile ActivityComponentManager componentManager;
		public final Object componentLock = new Object();
		public boolean injected = false;

		public AlnoZaBaseActivity() {

			super(R.layout.activity_hand_draw,
				(Class<VM>) (Class) AlnoZaViewModel.class);

			addOnContextAvailableListener(new ContextListener(this));
		}

		@Override
		public final Object generatedComponent() {
			if (componentManager == null) {
				synchronized (componentLock) {
					if (componentManager == null) {
						componentManager = new ActivityComponentManager(this);
					}
				}
			}
			return componentManager.generatedComponent();
		}

		@Override
		public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
			// Wraps the superclass factory with Hilt's activity factory, passing the original
			// factory in as the delegate.
			return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		}
	}
