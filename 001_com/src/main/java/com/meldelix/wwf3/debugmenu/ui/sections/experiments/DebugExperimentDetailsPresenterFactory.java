/*
 * Builds DebugExperimentDetailsPresenter instances from a page data string supplied at runtime,
 * pairing it with a navigator fetched from the injected provider on each create call. Every
 * argument is null-checked first, so a missing value fails at once with a NullPointerException
 * naming its argument index.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DebugExperimentDetailsPresenterFactory {
  public final Provider<DebugMenuNavigator> navigatorProvider;

  @Inject
  public DebugExperimentDetailsPresenterFactory(Provider<DebugMenuNavigator> navigator) {
    navigatorProvider = checkNotNull(navigator, 1);
  }

  public DebugExperimentDetailsPresenter create(String pageData) {
    return new DebugExperimentDetailsPresenter(checkNotNull(navigatorProvider.get(), 1), checkNotNull(pageData, 2));
  }

  /**
   * Returns the reference unchanged so the check can wrap arguments inline.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
