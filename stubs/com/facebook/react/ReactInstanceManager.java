/*
 * Stand-in for React Native's com.facebook.react.ReactInstanceManager. It runs no JavaScript: it makes the
 * React context, registers the native modules of its packages with it (as the JavaScript would find them),
 * tells the listeners, and follows the host's lifecycle.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {
  public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
  }

  private final Application application;
  private final List<ReactPackage> packages;
  private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
  private DefaultHardwareBackBtnHandler backBtnHandler;
  private LifecycleState lifecycleState;
  private ReactApplicationContext currentReactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages,
      DefaultHardwareBackBtnHandler backBtnHandler, LifecycleState initialState) {
    this.application = application;
    this.packages = new ArrayList<>(packages);
    this.backBtnHandler = backBtnHandler;
    this.lifecycleState = initialState;
  }

  public static ReactInstanceManagerBuilder builder() {
    return new ReactInstanceManagerBuilder();
  }

  public boolean hasStartedCreatingInitialContext() {
    return currentReactContext != null;
  }

  /**
   * Builds the context and notifies listeners synchronously on the caller's thread; React Native
   * does this on a background thread.
   */
  public void createReactContextInBackground() {
    if (currentReactContext != null) {
      return;
    }
    ReactApplicationContext context = new ReactApplicationContext(application);
    // React Native's own core module that the app's code reaches
    com.facebook.react.bridge.ReactContextHooks.addNativeModule(context, new com.facebook.react.uimanager.UIManagerModule());
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        com.facebook.react.bridge.ReactContextHooks.addNativeModule(context, module);
      }
    }
    currentReactContext = context;
    for (ReactInstanceEventListener listener : listeners) {
      listener.onReactContextInitialized(context);
    }
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public LifecycleState getLifecycleState() {
    return lifecycleState;
  }

  public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.add(listener);
  }

  public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.remove(listener);
  }

  public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
    backBtnHandler = defaultBackButtonImpl;
    onHostResume(activity);
  }

  public void onHostResume(Activity activity) {
    lifecycleState = LifecycleState.RESUMED;
    if (currentReactContext != null) {
      com.facebook.react.bridge.ReactContextHooks.setCurrentActivity(currentReactContext, activity);
    }
  }

  public void onHostPause() {
    lifecycleState = LifecycleState.BEFORE_RESUME;
  }

  public void onHostPause(Activity activity) {
    onHostPause();
  }

  public void onHostDestroy() {
    lifecycleState = LifecycleState.BEFORE_CREATE;
    if (currentReactContext != null) {
      com.facebook.react.bridge.ReactContextHooks.setCurrentActivity(currentReactContext, null);
    }
  }

  public void onHostDestroy(Activity activity) {
    onHostDestroy();
  }

  /** Hands an activity result on to the modules; none of this program's modules listens for one. */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
  }

  /**
   * Always calls the default handler; React Native first sends hardwareBackPress to the JavaScript
   * when a context exists.
   */
  public void onBackPressed() {
    if (backBtnHandler != null) {
      backBtnHandler.invokeDefaultOnBackPressed();
    }
  }

  public void destroy() {
    onHostDestroy();
    if (currentReactContext != null) {
      com.facebook.react.bridge.ReactContextHooks.destroy(currentReactContext);
    }
    currentReactContext = null;
  }
}
