/*
 * Builds a SettingsOptionWithLinkViewHolder for dependency injection. get() takes a parent
 * ViewGroup from groupProvider, constructs the holder, and then runs membersInjector on it before
 * returning it. Each get() call creates a new holder.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsOptionWithLinkViewHolder_Factory implements Factory<SettingsOptionWithLinkViewHolder> {
  private final MembersInjector<SettingsOptionWithLinkViewHolder> membersInjector;

  private final Provider<ViewGroup> groupProvider;

  public SettingsOptionWithLinkViewHolder_Factory(
      MembersInjector<SettingsOptionWithLinkViewHolder> membersInjector,
      Provider<ViewGroup> groupProvider) {
    // The asserts act only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  @Override
  public SettingsOptionWithLinkViewHolder get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SettingsOptionWithLinkViewHolder(groupProvider.get()));
  }

  /**
   * Static creator with the same effect as calling the constructor.
   */
  public static Factory<SettingsOptionWithLinkViewHolder> create(
      MembersInjector<SettingsOptionWithLinkViewHolder> membersInjector,
      Provider<ViewGroup> groupProvider) {
    return new SettingsOptionWithLinkViewHolder_Factory(membersInjector, groupProvider);
  }
}
