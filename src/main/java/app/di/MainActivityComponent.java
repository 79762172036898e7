package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class MainActivityComponent implements MainActivityInjector, ActivityBinder, o.a.a.c.b.a, o.a.a.c.c.e.a, GeneratedComponent {}
