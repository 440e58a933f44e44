/*
 * Stand-in for React Native's com.facebook.react.uimanager.UIImplementation: the shadow tree of the JS views.
 * No JavaScript runs here, so the tree is empty.
 */
package com.facebook.react.uimanager;

public class UIImplementation {
  public ReactShadowNode resolveShadowNode(int reactTag) {
    return null;
  }

  /**
   * This does nothing here, unlike React Native, which queues the view update.
   */
  public void updateView(int reactTag, String className, com.facebook.react.bridge.ReadableMap props) {
  }

  public void dispatchViewUpdates(int batchId) {
  }
}
