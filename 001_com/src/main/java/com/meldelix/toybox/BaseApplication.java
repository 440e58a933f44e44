/*
 * Application base class that stores itself in a static field during onCreate. Subclasses provide
 * the service component, a cache trim expression, debug HTTP interceptors and an exception sink.
 */
package com.meldelix.toybox;

import android.app.Application;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public abstract class BaseApplication extends Application {
  private static BaseApplication instance;

  public static BaseApplication getInstance() {
    return instance;
  }

  public abstract ToyboxDxComponent getWords2DxComponent();

  @Override public void onCreate() {
    super.onCreate();
    // Until this runs, getInstance returns null.
    instance = this;
  }

  public abstract JSONObject getCacheTrimExpression();

  public abstract void addDebugInterceptors(OkHttpClient.Builder builder);

  public abstract void caughtException(Throwable throwable);
}
