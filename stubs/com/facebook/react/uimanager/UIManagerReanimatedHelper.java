/* Stand-in for react-native-reanimated's UIManagerReanimatedHelper (in React Native's uimanager package). */
package com.facebook.react.uimanager;

public class UIManagerReanimatedHelper {
  public static boolean isOperationQueueEmpty(UIImplementation uiImplementation) {
    // This is always true here, whatever the queue holds.
    return true;
  }
}
