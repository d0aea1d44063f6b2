package app.di2;

import hiltinternal.GeneratedComponent;
import hiltlifecycle.HiltViewModelFactory;

public abstract class BaseViewComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
