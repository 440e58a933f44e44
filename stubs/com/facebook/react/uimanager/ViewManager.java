/* Stand-in for React Native's com.facebook.react.uimanager.ViewManager: makes the native views of a JS component. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
  public abstract String getName();
}
