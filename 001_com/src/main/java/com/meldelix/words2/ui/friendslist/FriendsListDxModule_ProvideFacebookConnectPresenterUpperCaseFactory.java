package com.meldelix.words2.ui.friendslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the facebook_connect_presenter_upper_case flag. Each get calls the module
 * method, whose primitive false is boxed to a Boolean, so the null check cannot fail. The assert
 * on the module runs only with assertions enabled.
 */
public final class FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory
    implements Factory<Boolean> {
  private final FriendsListDxModule module;

  public FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(
      FriendsListDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return Preconditions.checkNotNull(
        module.provideFacebookConnectPresenterUpperCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(FriendsListDxModule module) {
    return new FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(module);
  }
}
