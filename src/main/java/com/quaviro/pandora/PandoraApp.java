package com.quaviro.pandora;

import android.content.Context;

import m.g;
import m.h;
import m.t.c;
import m.x.a;

import app.di.PandoraAppBase;

import s.m.b.i;

import t.d0;

public final class PandoraApp extends PandoraAppBase implements h {
  public d0 okHttpClient;

  /**
   * Builds from defaults, replacing only the transition and keeping the other eleven values.
   */
  @Override
  public g a() {
    Context applicationContext = this.getApplicationContext();
    i.d(applicationContext, "applicationContext");
    g.a builder = new g.a(applicationContext);
    a transition = new a(100, false, 2);

    i.e(transition, "transition");
    c oldDefaults = builder.c_3;
    builder.c_3 = new c(oldDefaults.a_4, transition, oldDefaults.c_3, oldDefaults.d_4, oldDefaults.e, oldDefaults.f, oldDefaults.g, oldDefaults.h, oldDefaults.i_3, oldDefaults.j_3, oldDefaults.k, oldDefaults.l);

    d0 client = this.okHttpClient;
    // okHttpClient must be set before this runs; a null client throws instead of falling back to
    // another call factory.
    if (client == null) {
      i.k("okHttpClient");
      throw null;
    } else {
      i.e(client, "okHttpClient");
      i.e(client, "callFactory");
      builder.b_4 = client;
      return builder.a();
    }
  }
}
