package com.meldelix.words2.ui.friendslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the upper_case_headers flag. Each get calls provideUpperCaseHeaders, whose
 * primitive false is boxed to a Boolean, so the null check never fails. The module assert runs
 * only with assertions enabled.
 */
public final class FriendsListDxModule_ProvideUpperCaseHeadersFactory implements Factory<Boolean> {
  private final FriendsListDxModule module;

  public FriendsListDxModule_ProvideUpperCaseHeadersFactory(FriendsListDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return Preconditions.checkNotNull(
        module.provideUpperCaseHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(FriendsListDxModule module) {
    return new FriendsListDxModule_ProvideUpperCaseHeadersFactory(module);
  }
}
