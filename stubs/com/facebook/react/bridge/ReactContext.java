/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContext. It holds the native modules that
 * the packages made; calls to a JavaScript module are logged, since no JavaScript runs here.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  private final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();
  private WeakReference<Activity> currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  void addNativeModule(NativeModule module) {
    nativeModules.put(module.getClass(), module);
  }

  void setCurrentActivity(Activity activity) {
    currentActivity = activity == null ? null : new WeakReference<>(activity);
  }

  void destroyModules() {
    for (NativeModule module : nativeModules.values()) {
      module.onCatalystInstanceDestroy();
    }
    nativeModules.clear();
  }

  public Activity getCurrentActivity() {
    return currentActivity == null ? null : currentActivity.get();
  }

  /**
   * True from the first registered module until destroyModules, standing in for React Native's
   * live catalyst-instance check.
   */
  public boolean hasActiveCatalystInstance() {
    return !nativeModules.isEmpty();
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : nativeModules.values()) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
          }
          Log.i("ReactNativeJS", jsInterface.getSimpleName() + "." + method.getName()
              + (args == null ? "()" : Arrays.toString(args)));
          return null;
        }));
  }
}
