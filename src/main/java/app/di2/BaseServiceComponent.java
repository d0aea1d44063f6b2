package app.di2;

import app.dialog2.DialogFragmentInjector;
import app.ui.Injector;
import app.ui.Injector2;
import hiltinternal.GeneratedComponent;
import hiltlifecycle.DefaultViewModelFactories;

public abstract class BaseServiceComponent implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, DialogFragmentInjector, Injector, Injector2 {}
