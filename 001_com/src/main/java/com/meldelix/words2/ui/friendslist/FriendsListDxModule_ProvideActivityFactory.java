/*
 * Dagger factory for the module's activity binding. Each get calls provideActivity again, with no
 * caching here. If the activity comes back null, get throws a NullPointerException carrying the
 * message shown.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final FriendsListDxModule module;

  public FriendsListDxModule_ProvideActivityFactory(FriendsListDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(FriendsListDxModule module) {
    return new FriendsListDxModule_ProvideActivityFactory(module);
  }
}
