package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelBase implements o.a.a.c.b.d.b, GeneratedComponent {

}
