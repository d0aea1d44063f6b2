package app.di2;

import adjustfilter.ReadyListener;
import app.dialog2.DialogActivityInjector;
import app.editor.callbacks.ReadyCallback;
import app.editor.observers2.InjectCallback;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hiltinternal.GeneratedComponent;
import hiltlifecycle.DefaultViewModelFactories;
import injectors.EntryInjector;
import screens.ScreenInjector;
import ui.language.LanguageInjector;

public abstract class BaseActivityComponent implements InjectCallback, ReadyListener, ReadyCallback,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, DialogActivityInjector, ScreenInjector, LanguageInjector, EntryInjector {
}
