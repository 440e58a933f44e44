/*
 * Dagger factory that builds a new SettingsOptionWithLinkViewHolder on each get(), asking its
 * provider for the parent ViewGroup at that moment rather than when the factory is made. The
 * static create method only wraps the given provider.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsOptionWithLinkViewHolder_Factory implements
    Factory<SettingsOptionWithLinkViewHolder> {
  private final Provider<ViewGroup> groupProvider;

  public SettingsOptionWithLinkViewHolder_Factory(Provider<ViewGroup> groupProvider) {
    this.groupProvider = groupProvider;
  }

  @Override
  public final SettingsOptionWithLinkViewHolder get() {
    return new SettingsOptionWithLinkViewHolder(groupProvider.get());
  }

  public static Factory<SettingsOptionWithLinkViewHolder> create(
      Provider<ViewGroup> groupProvider) {
    return new SettingsOptionWithLinkViewHolder_Factory(groupProvider);
  }
}
