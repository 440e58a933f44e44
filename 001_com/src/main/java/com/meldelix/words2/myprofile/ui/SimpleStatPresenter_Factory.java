/*
 * Builds a new SimpleStatPresenter on every get, passing whatever orientation its provider returns
 * at that moment.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleStatPresenter_Factory implements Factory<SimpleStatPresenter> {
  private final Provider<SimpleStatPresenter.Orientation> orientationProvider;

  public SimpleStatPresenter_Factory(Provider<SimpleStatPresenter.Orientation> orientationProvider) {
    this.orientationProvider = orientationProvider;
  }

  @Override
  public SimpleStatPresenter get() {
    return new SimpleStatPresenter(orientationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<SimpleStatPresenter> create(Provider<SimpleStatPresenter.Orientation> orientationProvider) {
    return new SimpleStatPresenter_Factory(orientationProvider);
  }
}
