/*
 * Gives JavaScript a pair of 64-bit ids derived from one random UUID, returned as decimal strings
 * through a promise.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;

import java.util.UUID;

public class RNAppLoadId extends ReactContextBaseJavaModule {

  public RNAppLoadId(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void generateAppLoadIds(Promise promise) {
    final UUID uuid = UUID.randomUUID();
    final long lsb = uuid.getLeastSignificantBits();

    // Odd id for the session, even id for the event; the even one skips Integer.MIN_VALUE.
    final long newSessionId = lsb | 1L;
    // Clearing bit 0 of lsb gives the event id; for example, lsb 6 yields session 7 and event 6.
    // If the cleared value equals -2147483648, it becomes -2147483646.
    final long newEventId = (lsb & ~1L) == Integer.MIN_VALUE ? (lsb & ~1L) + 2L : lsb & ~1L;

    final WritableArray result = Arguments.createArray();
    // Strings keep all 64 bits, which a JavaScript number could not hold exactly.
    result.pushString(Long.toString(newSessionId));
    result.pushString(Long.toString(newEventId));

    promise.resolve(result);
  }

  @Override
  public String getName() {
    return "RNAppLoadId";
  }
}
