package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import hiltflags.FragmentGetContextFix;
import hiltinternal.GeneratedComponent;

public abstract class BaseViewModelComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, Initializer {
}
