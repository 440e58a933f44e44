/*
 * Lets Dagger build DebugLogsCategoryPresenter from a Provider<String> that supplies the tag, read
 * again on every get. Unlike DebugLogsCategoryPresenterFactory.create, this path passes the
 * provided tag to the constructor without a null check.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogsCategoryPresenter_Factory implements Factory<DebugLogsCategoryPresenter> {
  public final Provider<String> tagProvider;

  public DebugLogsCategoryPresenter_Factory(Provider<String> tagProvider) {
    this.tagProvider = tagProvider;
  }

  @Override
  public DebugLogsCategoryPresenter get() {
    return provideInstance(tagProvider);
  }

  public static DebugLogsCategoryPresenter_Factory create(Provider<String> tagProvider) {
    return new DebugLogsCategoryPresenter_Factory(tagProvider);
  }

  public static DebugLogsCategoryPresenter provideInstance(Provider<String> tagProvider) {
    return new DebugLogsCategoryPresenter(tagProvider.get());
  }

  /**
   * Takes the tag directly, for callers that already hold it.
   */
  public static DebugLogsCategoryPresenter newDebugLogsCategoryPresenter(String tag) {
    return new DebugLogsCategoryPresenter(tag);
  }
}
