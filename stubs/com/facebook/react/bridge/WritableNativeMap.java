/*
 * Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap. React Native keeps it in
 * native memory; here it is a plain Java map, so the bridge modules run on the JVM.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
  private final Map<String, Object> values = new LinkedHashMap<>();

  /**
   * A missing key throws IllegalArgumentException here; React Native throws NoSuchKeyException.
   */
  private Object value(String name) {
    if (!values.containsKey(name)) {
      throw new IllegalArgumentException("No key " + name);
    }
    return values.get(name);
  }

  @Override public boolean hasKey(String name) { return values.containsKey(name); }

  @Override public boolean isNull(String name) { return values.get(name) == null; }

  @Override public boolean getBoolean(String name) { return (Boolean) value(name); }

  @Override public double getDouble(String name) { return ((Number) value(name)).doubleValue(); }

  @Override public int getInt(String name) { return ((Number) value(name)).intValue(); }

  /**
   * A missing key gives null here, as it does in getArray and getMap; React Native throws
   * NoSuchKeyException.
   */
  @Override public String getString(String name) { return (String) values.get(name); }

  @Override public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }

  @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }

  @Override public ReadableType getType(String name) { return ReadableType.of(value(name)); }

  @Override public ReadableMapKeySetIterator keySetIterator() {
    final Iterator<String> keys = values.keySet().iterator();
    return new ReadableMapKeySetIterator() {
      @Override public boolean hasNextKey() { return keys.hasNext(); }

      @Override public String nextKey() { return keys.next(); }
    };
  }

  @Override public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    for (Map.Entry<String, Object> e : values.entrySet()) {
      Object v = e.getValue();
      if (v instanceof ReadableMap) v = ((ReadableMap) v).toHashMap();
      else if (v instanceof ReadableArray) v = ((ReadableArray) v).toArrayList();
      map.put(e.getKey(), v);
    }
    return map;
  }

  @Override public void putNull(String key) { values.put(key, null); }

  @Override public void putBoolean(String key, boolean value) { values.put(key, value); }

  @Override public void putDouble(String key, double value) { values.put(key, value); }

  @Override public void putInt(String key, int value) { values.put(key, (double) value); }

  @Override public void putString(String key, String value) { values.put(key, value); }

  @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }

  @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }

  @Override public void merge(ReadableMap source) {
    ReadableMapKeySetIterator it = source.keySetIterator();
    while (it.hasNextKey()) {
      String key = it.nextKey();
      values.put(key, source instanceof WritableNativeMap
          ? ((WritableNativeMap) source).values.get(key) : source.toHashMap().get(key));
    }
  }

  @Override public String toString() { return values.toString(); }

  @Override public boolean equals(Object o) {
    return o instanceof WritableNativeMap && values.equals(((WritableNativeMap) o).values);
  }

  @Override public int hashCode() { return values.hashCode(); }
}
