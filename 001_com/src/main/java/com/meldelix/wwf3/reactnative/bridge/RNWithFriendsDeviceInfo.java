/*
 * Supplies three values to JavaScript through getConstants: the device's advertising id, the
 * isTablet resource flag and the current time. They are computed each time getConstants runs, not
 * at construction. The injected application is needed for the resource lookup.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RNWithFriendsDeviceInfo extends ReactContextBaseJavaModule {

  @Inject public Words2Application mApplication;

  public RNWithFriendsDeviceInfo(ReactApplicationContext reactContext) {
    super(reactContext);

    W2ComponentProvider.get().inject(this);
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();

    String advertisingIdentifier = "";

    try {
      // The advertising-id lookup can throw; any exception is swallowed and the value keeps its
      // initial string, so the map is still built.
      advertisingIdentifier =
          AdvertisingIdClient.getAdvertisingIdInfo(getReactApplicationContext()).getId();
    } catch (Exception e) {
      //ignored
    }
    constants.put("advertisingIdentifier", advertisingIdentifier);
    // Read from a boolean resource, so the value can vary with the device's resource
    // configuration.
    constants.put("isTablet", mApplication.getResources().getBoolean(R.bool.isTablet));
    // Wall-clock milliseconds taken when the constants are built.
    constants.put("appStartTime", System.currentTimeMillis());

    return constants;
  }

  @Override
  public String getName() {
    return "RNWithFriendsDeviceInfo";
  }
}
