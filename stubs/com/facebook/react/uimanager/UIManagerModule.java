/*
 * Stand-in for React Native's com.facebook.react.uimanager.UIManagerModule, the native module that runs the
 * JS view operations. No JavaScript runs here: a UI block is run at once on the UI manager's view registry.
 */
package com.facebook.react.uimanager;

import com.facebook.react.bridge.BaseJavaModule;

public class UIManagerModule extends BaseJavaModule {
  private final NativeViewHierarchyManager nativeViewHierarchyManager = new NativeViewHierarchyManager();

  @Override
  public String getName() {
    return "UIManager";
  }

  public void addUIBlock(UIBlock block) {
    block.execute(nativeViewHierarchyManager);
  }
}
