/*
 * Dagger factory that builds a GdprDataPresenter from a UIStringFactory. The type it produces is
 * GdprDataPresenter, not a class matching the factory's name.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf2.free.GdprDataPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDescriptionPresenter_Factory implements Factory<GdprDataPresenter> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprDescriptionPresenter_Factory(Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public GdprDataPresenter get() {
    return newGdprDescriptionPresenter(uiStringFactoryProvider.get());
  }

  public static Factory<GdprDataPresenter> create(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new GdprDescriptionPresenter_Factory(uiStringFactoryProvider);
  }

  /**
   * Static builder used by get; a caller that already has a UIStringFactory can use it to build
   * the presenter without a provider.
   */
  public static GdprDataPresenter newGdprDescriptionPresenter(UIStringFactory uiStringFactory) {
    return new GdprDataPresenter(uiStringFactory);
  }
}
