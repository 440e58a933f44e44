/*
 * Supplies DebugLogsSection through Dagger's Factory interface from a held provider of
 * DebugLogsCategoryPresenterFactory. get delegates to provideInstance, which reads the provider
 * once per call and builds a new section. create wraps a provider in a new factory, and
 * newDebugLogsSection accepts an existing factory directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogsSection_Factory implements Factory<DebugLogsSection> {
  public final Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider;

  public DebugLogsSection_Factory(
      Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider) {
    this.categoryPresenterFactoryProvider = categoryPresenterFactoryProvider;
  }

  @Override
  public DebugLogsSection get() {
    return provideInstance(categoryPresenterFactoryProvider);
  }

  public static DebugLogsSection_Factory create(
      Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider) {
    return new DebugLogsSection_Factory(categoryPresenterFactoryProvider);
  }

  public static DebugLogsSection provideInstance(
      Provider<DebugLogsCategoryPresenterFactory> categoryPresenterFactoryProvider) {
    // Each section receives whatever factory the provider returns at that call.
    return new DebugLogsSection(categoryPresenterFactoryProvider.get());
  }

  public static DebugLogsSection newDebugLogsSection(
      DebugLogsCategoryPresenterFactory categoryPresenterFactory) {
    return new DebugLogsSection(categoryPresenterFactory);
  }
}
