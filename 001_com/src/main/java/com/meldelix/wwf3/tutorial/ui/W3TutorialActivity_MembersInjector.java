/*
 * Sets the reactNativeEOSConfig field on a W3TutorialActivity. injectMembers asks the provider for
 * a value on each call and hands it to the static setter, which writes the package-visible field
 * directly.
 */
package com.meldelix.wwf3.tutorial.ui;

import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3TutorialActivity_MembersInjector implements MembersInjector<W3TutorialActivity> {
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public W3TutorialActivity_MembersInjector(Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
  }

  public static MembersInjector<W3TutorialActivity> create(Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    return new W3TutorialActivity_MembersInjector(reactNativeEOSConfigProvider);
  }

  @Override
  public final void injectMembers(W3TutorialActivity instance) {
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
  }

  /**
   * Static, so a caller that already holds a config can set the field without a provider. This
   * works only because the field is non-private and in the same package.
   */
  public static void injectMReactNativeEOSConfig(W3TutorialActivity instance, ReactNativeEOSConfig reactNativeEOSConfig) {
    instance.reactNativeEOSConfig = reactNativeEOSConfig;
  }
}
