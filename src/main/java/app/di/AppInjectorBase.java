package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class AppInjectorBase implements PandoraAppInjector, o.a.a.c.c.b.b_2, GeneratedComponent {}
