/*
 * Application class that also acts as Coil's ImageLoaderFactory. It builds the app's image loader
 * on the okHttpClient field, which must be set before the first image load asks for a loader.
 */
package com.quaviro.pandora;

import android.content.Context;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

import app.di.PandoraAppBase;

import s.m.b.i;

import okhttp3.OkHttpClient;

public final class PandoraApp extends PandoraAppBase implements ImageLoaderFactory {
  public OkHttpClient okHttpClient;

  /**
   * Builds from the defaults with a 100 ms crossfade, on the app's shared OkHttp client.
   */
  @Override
  public ImageLoader newImageLoader() {
    Context applicationContext = this.getApplicationContext();
    i.d(applicationContext, "applicationContext");
    ImageLoader.Builder builder = new ImageLoader.Builder(applicationContext);

    builder.crossfade(100);

    OkHttpClient client = this.okHttpClient;
    // A null client leads to throw null, which raises a NullPointerException, so no loader is
    // built without a client.
    if (client == null) {
      i.k("okHttpClient");
      throw null;
    } else {
      i.e(client, "okHttpClient");
      i.e(client, "callFactory");
      builder.okHttpClient(client);
      return builder.build();
    }
  }
}
