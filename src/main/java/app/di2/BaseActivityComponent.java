/*
 * Abstract base that ActivityCImpl extends, combining Hilt's activity-level entry points
 * (ViewModel factory, fragment component builder, GeneratedComponent marker) with the app's
 * callback and injector interfaces, so one activity component can be cast to any of them.
 */
package app.di2;

import adjustfilter.ReadyListener;
import app.dialog2.ActivityEntryPoint;
import app.ui.shell.IntroInjector;
import dagger.hilt.android.components.ActivityComponent;
import app.editor.callbacks.ReadyCallback;
import app.editor.observers2.InjectCallback;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.language.LanguageCallback;

public abstract class BaseActivityComponent implements InjectCallback, ReadyListener, ReadyCallback,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, ActivityEntryPoint, LanguageCallback, IntroInjector, ActivityComponent {
}
