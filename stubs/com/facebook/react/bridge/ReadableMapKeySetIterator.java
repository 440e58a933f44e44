/* Stand-in for React Native's com.facebook.react.bridge.ReadableMapKeySetIterator. */
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
  boolean hasNextKey();

  String nextKey();
}
