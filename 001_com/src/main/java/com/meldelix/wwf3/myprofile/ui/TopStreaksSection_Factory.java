/*
 * Dagger factory for TopStreaksSection. get() pulls the presenter, the StreaksManager and the span
 * size from their providers on each call and builds a new section from them.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.streaks.ui.TopStreaksPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopStreaksSection_Factory implements Factory<TopStreaksSection> {
  private final Provider<TopStreaksPresenter> presenterProvider;

  private final Provider<StreaksManager> streaksManagerProvider;

  /**
   * Supplies the value that the section's constructor receives under the span_size name.
   */
  private final Provider<Integer> spanSizeProvider;

  public TopStreaksSection_Factory(
      Provider<TopStreaksPresenter> presenterProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<Integer> spanSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.streaksManagerProvider = streaksManagerProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public TopStreaksSection get() {
    // The Integer span size is unboxed into the constructor's int parameter, so a null from
    // spanSizeProvider would throw NullPointerException.
    return new TopStreaksSection(presenterProvider.get(), streaksManagerProvider.get(), spanSizeProvider.get());
  }

  public static Factory<TopStreaksSection> create(
      Provider<TopStreaksPresenter> presenterProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<Integer> spanSizeProvider) {
    return new TopStreaksSection_Factory(presenterProvider, streaksManagerProvider, spanSizeProvider);
  }
}
