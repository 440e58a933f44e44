/*
 * Stand-in for AsyncStoragePackage, the package of a React Native community module that the app registers with its
 * React instance (its Android code ships as source in the module's npm package). Its native modules and
 * views serve the JavaScript engine, which does not run here: the package lists none.
 */
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

public class AsyncStoragePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Unlike the library's, which returns its storage module.
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
