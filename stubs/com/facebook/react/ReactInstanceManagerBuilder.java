/* Stand-in for React Native's com.facebook.react.ReactInstanceManagerBuilder. */
package com.facebook.react;

import android.app.Application;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
  private final List<ReactPackage> packages = new ArrayList<>();
  private Application application;
  private DefaultHardwareBackBtnHandler backBtnHandler;
  private LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;
  private String bundleAssetName;
  private String jsMainModulePath;
  private boolean useDeveloperSupport;

  public ReactInstanceManagerBuilder setApplication(Application application) {
    this.application = application;
    return this;
  }

  public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
    this.bundleAssetName = bundleAssetName;
    return this;
  }

  public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
    this.jsMainModulePath = jsMainModulePath;
    return this;
  }

  public ReactInstanceManagerBuilder setDefaultHardwareBackBtnHandler(DefaultHardwareBackBtnHandler handler) {
    this.backBtnHandler = handler;
    return this;
  }

  /**
   * Stored but never read here; in React Native it turns on the developer support tools.
   */
  public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
    this.useDeveloperSupport = useDeveloperSupport;
    return this;
  }

  public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
    this.initialLifecycleState = state;
    return this;
  }

  public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
    packages.add(reactPackage);
    return this;
  }

  public ReactInstanceManagerBuilder addPackages(List<ReactPackage> reactPackages) {
    packages.addAll(reactPackages);
    return this;
  }

  public ReactInstanceManager build() {
    if (application == null) {
      throw new IllegalStateException("Application property has not been set with this builder");
    }
    if (bundleAssetName == null && jsMainModulePath == null) {
      throw new IllegalStateException("JS Bundle File or Asset URL has to be provided");
    }
    return new ReactInstanceManager(application, packages, backBtnHandler, initialLifecycleState);
  }
}
