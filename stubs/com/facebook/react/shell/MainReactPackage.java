/*
 * Stand-in for React Native's com.facebook.react.shell.MainReactPackage, the package of React Native's own
 * modules. Those modules serve the JavaScript engine, which does not run here: the package lists none.
 */
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

public class MainReactPackage implements ReactPackage {
  private final MainPackageConfig config;

  public MainReactPackage(MainPackageConfig config) {
    // This is kept but never read here; React Native hands it to its Fresco module.
    this.config = config;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
