/* Part of the React Native stand-in: what the instance manager does to a ReactContext. */
package com.facebook.react.bridge;

import android.app.Activity;

public final class ReactContextHooks {
  private ReactContextHooks() {}

  public static void addNativeModule(ReactContext context, NativeModule module) {
    context.addNativeModule(module);
    module.initialize();
  }

  public static void setCurrentActivity(ReactContext context, Activity activity) {
    context.setCurrentActivity(activity);
  }

  public static void destroy(ReactContext context) {
    context.destroyModules();
  }
}
