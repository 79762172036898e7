/*
 * An activity-level component type that joins the injector interfaces with Hilt's activity entry
 * points. One component object can therefore be cast to MainActivityInjector or to ActivityBinder,
 * as the activity bases do.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainActivityComponent implements MainActivityInjector, ActivityBinder, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
