/*
 * Lets the dependency graph get the host activity; each get calls the module's provideActivity
 * again.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final FriendsListDxModule dxModule;

  public FriendsListDxModule_ProvideActivityFactory(FriendsListDxModule dxModule) {

    this.dxModule = dxModule;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(dxModule.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(FriendsListDxModule dxModule) {
    return new FriendsListDxModule_ProvideActivityFactory(dxModule);
  }
}
