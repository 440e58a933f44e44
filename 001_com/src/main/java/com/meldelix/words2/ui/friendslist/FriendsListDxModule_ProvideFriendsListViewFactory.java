package com.meldelix.words2.ui.friendslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the FriendsListView binding. Each get returns whatever view the module holds.
 * A module built with a null view makes get throw a NullPointerException with the message below.
 */
public final class FriendsListDxModule_ProvideFriendsListViewFactory implements Factory<FriendsListView> {
  private final FriendsListDxModule module;

  public FriendsListDxModule_ProvideFriendsListViewFactory(FriendsListDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final FriendsListView get() {
    return Preconditions.checkNotNull(
        module.provideFriendsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendsListView> create(FriendsListDxModule module) {
    return new FriendsListDxModule_ProvideFriendsListViewFactory(module);
  }
}
