/* Stand-in for React Native's com.facebook.react.bridge.Arguments: builds bridge maps and arrays. */
package com.facebook.react.bridge;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  @SuppressWarnings("unchecked")
  private static void pushValue(WritableArray array, Object v) {
    if (v == null) array.pushNull();
    else if (v instanceof Boolean) array.pushBoolean((Boolean) v);
    else if (v instanceof Number) array.pushDouble(((Number) v).doubleValue());
    else if (v instanceof String) array.pushString((String) v);
    else if (v instanceof Bundle) array.pushMap(fromBundle((Bundle) v));
    else if (v instanceof List) array.pushArray(fromList((List<?>) v));
    else if (v instanceof Map) array.pushMap(makeMap((Map<String, Object>) v));
    else if (v instanceof ReadableMap) array.pushMap((ReadableMap) v);
    else if (v instanceof ReadableArray) array.pushArray((ReadableArray) v);
    else throw new IllegalArgumentException("Unknown value type " + v.getClass());
  }

  @SuppressWarnings("unchecked")
  private static void putValue(WritableMap map, String key, Object v) {
    if (v == null) map.putNull(key);
    else if (v instanceof Boolean) map.putBoolean(key, (Boolean) v);
    else if (v instanceof Number) map.putDouble(key, ((Number) v).doubleValue());
    else if (v instanceof String) map.putString(key, (String) v);
    else if (v instanceof Bundle) map.putMap(key, fromBundle((Bundle) v));
    else if (v instanceof List) map.putArray(key, fromList((List<?>) v));
    else if (v instanceof Map) map.putMap(key, makeMap((Map<String, Object>) v));
    else if (v instanceof ReadableMap) map.putMap(key, (ReadableMap) v);
    else if (v instanceof ReadableArray) map.putArray(key, (ReadableArray) v);
    else throw new IllegalArgumentException("Unknown value type " + v.getClass());
  }

  private static WritableMap makeMap(Map<String, Object> source) {
    WritableMap map = createMap();
    for (Map.Entry<String, Object> e : source.entrySet()) putValue(map, e.getKey(), e.getValue());
    return map;
  }

  public static WritableArray fromList(List<?> list) {
    WritableArray array = createArray();
    for (Object v : list) pushValue(array, v);
    return array;
  }

  public static WritableMap fromBundle(Bundle bundle) {
    WritableMap map = createMap();
    for (String key : bundle.keySet()) putValue(map, key, bundle.get(key));
    return map;
  }

  public static Bundle toBundle(ReadableMap readableMap) {
    if (readableMap == null) return null;
    Bundle bundle = new Bundle();
    ReadableMapKeySetIterator it = readableMap.keySetIterator();
    while (it.hasNextKey()) {
      String key = it.nextKey();
      switch (readableMap.getType(key)) {
        case Null: bundle.putString(key, null); break;
        case Boolean: bundle.putBoolean(key, readableMap.getBoolean(key)); break;
        case Number: bundle.putDouble(key, readableMap.getDouble(key)); break;
        case String: bundle.putString(key, readableMap.getString(key)); break;
        case Map: bundle.putBundle(key, toBundle(readableMap.getMap(key))); break;
        case Array: bundle.putSerializable(key, readableMap.getArray(key).toArrayList()); break;
      }
    }
    return bundle;
  }
}
