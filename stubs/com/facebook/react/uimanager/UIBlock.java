/* Stand-in for React Native's com.facebook.react.uimanager.UIBlock: work run with the native view registry. */
package com.facebook.react.uimanager;

public interface UIBlock {
  void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
