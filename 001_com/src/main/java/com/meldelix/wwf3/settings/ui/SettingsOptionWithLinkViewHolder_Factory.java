/*
 * Builds SettingsOptionWithLinkViewHolder instances for dagger from a Provider of the parent
 * ViewGroup. get and provideInstance take a parent from the provider on each call and construct a
 * new holder. newSettingsOptionWithLinkViewHolder takes the parent directly, and create wraps a
 * provider.
 */
package com.meldelix.wwf3.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsOptionWithLinkViewHolder_Factory implements Factory<SettingsOptionWithLinkViewHolder> {
  public final Provider<ViewGroup> viewGroupProvider;

  public SettingsOptionWithLinkViewHolder_Factory(Provider<ViewGroup> viewGroupProvider) {
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public SettingsOptionWithLinkViewHolder get() {
    return provideInstance(viewGroupProvider);
  }

  public static SettingsOptionWithLinkViewHolder_Factory create(
      Provider<ViewGroup> viewGroupProvider) {
    return new SettingsOptionWithLinkViewHolder_Factory(viewGroupProvider);
  }

  public static SettingsOptionWithLinkViewHolder newSettingsOptionWithLinkViewHolder(
      ViewGroup parent) {
    return new SettingsOptionWithLinkViewHolder(parent);
  }

  public static SettingsOptionWithLinkViewHolder provideInstance(
      Provider<ViewGroup> viewGroupProvider) {
    // Each call constructs a new holder; nothing is reused.
    return new SettingsOptionWithLinkViewHolder(viewGroupProvider.get());
  }
}
