package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

/**
 * Debug menu button that opens a React Native module on top of the current screen through the
 * navigator.
 */
public class DebugLoadReactNativeStandaloneAppPresenter extends DebugMenuButtonPresenter
{
  private DebugReactNativeStandaloneAppNavigator mNavigator;

  @Inject
  DebugLoadReactNativeStandaloneAppPresenter(DebugReactNativeStandaloneAppNavigator navigator)
  {
    super();

    mNavigator = navigator;

    // context is read here, so it must already be set by the superclass constructor called above.
    setText(context.getString(R.string.debug_react_native_standalone_app));
  }

  @Override
  public void onButtonClicked()
  {
    // The module name is passed unchanged to RNFragment.create; a module registered under another
    // name would not match.
    mNavigator.execute("wf");
  }
}
