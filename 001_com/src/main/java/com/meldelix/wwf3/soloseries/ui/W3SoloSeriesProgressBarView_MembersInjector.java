/*
 * Fills W3SoloSeriesProgressBarView's injected drawable field from a Dagger Provider, calling
 * get() once per injectMembers call.
 */
package com.meldelix.wwf3.soloseries.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesProgressBarView_MembersInjector implements MembersInjector<W3SoloSeriesProgressBarView> {
  private final Provider<W3ProgressBarDrawable> progressBarDrawableProvider;

  public W3SoloSeriesProgressBarView_MembersInjector(
      Provider<W3ProgressBarDrawable> progressBarDrawableProvider) {
    this.progressBarDrawableProvider = progressBarDrawableProvider;
  }

  public static MembersInjector<W3SoloSeriesProgressBarView> create(
      Provider<W3ProgressBarDrawable> progressBarDrawableProvider) {
    return new W3SoloSeriesProgressBarView_MembersInjector(progressBarDrawableProvider);
  }

  @Override
  public final void injectMembers(W3SoloSeriesProgressBarView instance) {
    injectMProgressBarDrawable(instance, progressBarDrawableProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must sit in the view's package.
   */
  public static void injectMProgressBarDrawable(W3SoloSeriesProgressBarView instance,
      W3ProgressBarDrawable mProgressBarDrawable) {
    instance.progressBarDrawable = mProgressBarDrawable;
  }
}
