/*
 * Exposes a React Native module that JavaScript can call with an inventory map or a managed
 * inventory array. The constructor fills the module's injected dependencies from the shared
 * component before any call can arrive.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.W2ComponentProvider;

public class RNInventoryBridge extends ReactContextBaseJavaModule {

   public RNInventoryBridge(ReactApplicationContext reactContext) {
      super(reactContext);
      W2ComponentProvider.get().inject(this);
   }

   @Override
   public String getName() {
      // JavaScript finds this module by this exact string, so renaming it breaks callers on the
      // JavaScript side.
      return "RNInventoryBridge";
   }

   @ReactMethod
   public void onFetchInventory(ReadableMap inventoryDataDictionary) {

   }

   @ReactMethod
   public void updateFromDailyLoginBonus(ReadableArray managedInventory) {

   }
}
