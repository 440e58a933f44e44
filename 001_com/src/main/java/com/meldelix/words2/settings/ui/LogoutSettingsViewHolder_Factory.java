/*
 * Dagger factory that builds a new LogoutSettingsViewHolder on each get(), reading the parent
 * ViewGroup from its provider at call time. create() is the static way to build the factory from
 * that provider.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutSettingsViewHolder_Factory implements Factory<LogoutSettingsViewHolder> {
  private final Provider<ViewGroup> viewGroupProvider;

  public LogoutSettingsViewHolder_Factory(Provider<ViewGroup> viewGroupProvider) {
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public LogoutSettingsViewHolder get() {
    LogoutSettingsViewHolder instance = new LogoutSettingsViewHolder(viewGroupProvider.get());
    return instance;
  }

  public static Factory<LogoutSettingsViewHolder> create(Provider<ViewGroup> viewGroupProvider) {
    return new LogoutSettingsViewHolder_Factory(viewGroupProvider);
  }
}
