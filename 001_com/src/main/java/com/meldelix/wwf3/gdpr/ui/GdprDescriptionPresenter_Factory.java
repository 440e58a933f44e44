/*
 * Builds GdprDescriptionPresenter for injection from a single UIStringFactory provider, which is
 * read again on every get().
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDescriptionPresenter_Factory implements Factory<GdprDescriptionPresenter> {
  public final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprDescriptionPresenter_Factory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  /**
   * Creates a new presenter on each call and keeps no instance.
   */
  @Override
  public GdprDescriptionPresenter get() {
    return provideInstance(uiStringFactoryProvider);
  }

  /**
   * Asks the provider once and passes its value to the presenter's constructor.
   */
  public static GdprDescriptionPresenter provideInstance(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprDescriptionPresenter(uiStringFactoryProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static GdprDescriptionPresenter_Factory create(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprDescriptionPresenter_Factory(uiStringFactoryProvider);
  }

  /**
   * Constructs the presenter from a string factory the caller already holds.
   */
  public static GdprDescriptionPresenter newGdprDescriptionPresenter(UIStringFactory uiStringFactory) {
    return new GdprDescriptionPresenter(uiStringFactory);
  }
}
