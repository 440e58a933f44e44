/*
 * Stand-in for com.facebook.reactnative.androidsdk.FBSDKPackage of React Native, which no registry serves here.
 * The package of the Facebook SDK's React Native modules. Those modules serve the JavaScript engine, which does
 * not run here: the package lists none.
 */
package com.facebook.reactnative.androidsdk;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

public class FBSDKPackage implements ReactPackage {
  public FBSDKPackage() {}

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
