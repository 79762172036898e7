package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements o.a.a.b.a, ActivityComponentManager.ActivityComponentBuilderEntryPoint, o.a.a.c.c.b.d, GeneratedComponent {
}
