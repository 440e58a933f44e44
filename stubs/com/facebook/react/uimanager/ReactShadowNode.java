/* Stand-in for React Native's com.facebook.react.uimanager.ReactShadowNode: a view's layout node. */
package com.facebook.react.uimanager;

public interface ReactShadowNode {
  String getViewClass();
}
