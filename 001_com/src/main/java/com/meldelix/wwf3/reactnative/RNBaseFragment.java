/*
 * Shows a React Native component, named by the arg_component_name argument, inside a root view
 * obtained from RNHelper. onCreate injects dependencies and reads the arguments, and onCreateView
 * fetches or creates the root view and captures the current React context. onResume passes the
 * resume on to RNHelper and registers for context-initialized events, and onDestroy unmounts the
 * view and unregisters.
 */
package com.meldelix.wwf3.reactnative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment;

import javax.inject.Inject;

/**
 * The RNBaseFragment class takes care of shared RN root views that are integrated as fragments,
 * including the onResume handling.
 */
public abstract class RNBaseFragment<Presenter extends FragmentPresenter> extends MvpFragment<Presenter>
        implements FragmentView, ReactInstanceManager.ReactInstanceEventListener {
  public String componentName;
  public Bundle launchOptions;
  public boolean shouldUpdateProps;
  public boolean reactInstanceListenerAdded;
  public ReactInstanceManager reactInstanceManager;
  public ReactContext reactContext;
  public ReactRootView reactRootView;

  @Inject public RNHelper rnHelper;

  public abstract void buildObjectGraph();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Subclasses must fill rnHelper here, because the next line uses it and would throw
    // NullPointerException otherwise.
    buildObjectGraph();
    this.reactInstanceManager = rnHelper.getReactInstanceManager();

    if (getArguments() != null) {
      componentName = getArguments().getString("arg_component_name");
      launchOptions = getArguments().getBundle("arg_launch_options");
    }

    // Missing arguments and a missing key both end here, so every instance needs a component name
    // before it is created.
    if (componentName == null) {
      throw new IllegalStateException("Cannot loadApp if component name is null");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // shouldUpdateProps reaches RNHelper only if setShouldUpdateProps was called before this runs.
    reactRootView = rnHelper.getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.FRAGMENT,
            componentName,
            launchOptions,
            shouldUpdateProps);
    // Runs only while no context is known: app properties are sent once, and a later view creation
    // tries again if getCurrentReactContext returned null.
    if (reactContext == null) {
      reactContext = reactInstanceManager.getCurrentReactContext();
      rnHelper.sendAppProperties();
    }
    return reactRootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    rnHelper.unmountRootView(RNHelper.ReactRootViewContainerType.FRAGMENT, componentName);
    reactInstanceManager.removeReactInstanceEventListener(this);
    reactInstanceListenerAdded = false;
  }

  @Override
  public void onReactContextInitialized(ReactContext reactApplicationContext) {
    this.reactContext = reactApplicationContext;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != getActivity() && !getActivity().isFinishing()) {
      rnHelper.onResume(getActivity());
    }
    // The flag stops repeated resumes from registering this listener more than once; onDestroy
    // clears it again.
    if (!reactInstanceListenerAdded) {
      reactInstanceManager.addReactInstanceEventListener(this);
      reactInstanceListenerAdded = true;
    }
  }

  public void setShouldUpdateProps(boolean status) {
    this.shouldUpdateProps = status;
  }
}
