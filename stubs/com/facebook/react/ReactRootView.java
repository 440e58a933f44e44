/*
 * Stand-in for React Native's com.facebook.react.ReactRootView: the view in which a JS component shows.
 * No JavaScript renders here; the view keeps the component, its properties and its instance manager.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private ReactInstanceManager reactInstanceManager;
  private String jsModuleName;
  private Bundle appProperties;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
    this.reactInstanceManager = reactInstanceManager;
    this.jsModuleName = moduleName;
    this.appProperties = initialProperties;
    if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
      reactInstanceManager.createReactContextInBackground();
    }
  }

  public void unmountReactApplication() {
    reactInstanceManager = null;
    jsModuleName = null;
  }

  public void setAppProperties(Bundle appProperties) {
    this.appProperties = appProperties;
  }

  public Bundle getAppProperties() {
    return appProperties;
  }

  public String getJSModuleName() {
    return jsModuleName;
  }

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }
}
