/*
 * Gives React Native, under the name RNWithFriendsDeviceInfo, a map of constants read from the
 * device: the advertising id, whether the tablet resource flag is set, and the time the map was
 * built.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RNWithFriendsDeviceInfo extends ReactContextBaseJavaModule {
  @Inject
  Words2Application mApplication;

  public RNWithFriendsDeviceInfo(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    String adIdfa = "";
    // Any failure while fetching the advertising id is swallowed. The id then stays an empty
    // string instead of the whole map failing.
    try {
      AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getReactApplicationContext());

      adIdfa = adInfo.getId();
    } catch (Exception ignore) {}
    constants.put("advertisingIdentifier", adIdfa);
    boolean isTablet = mApplication.getResources().getBoolean(R.bool.isTablet);
    constants.put("isTablet", isTablet);
    // Milliseconds since the epoch, taken at the moment getConstants runs.
    constants.put("appStartTime", System.currentTimeMillis());
    return constants;
  }
  @Override
  public String getName()
  {
    return "RNWithFriendsDeviceInfo";
  }
}
