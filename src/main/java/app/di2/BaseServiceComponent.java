/*
 * Abstract base of ActivityCBuilderImpl, which serves as the fragment component by joining Hilt's
 * fragment ViewModel-factory entry point with the app's FragmentEntryPoint.
 */
package app.di2;

import app.dialog2.FragmentEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseServiceComponent implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentEntryPoint, FragmentComponent {}
