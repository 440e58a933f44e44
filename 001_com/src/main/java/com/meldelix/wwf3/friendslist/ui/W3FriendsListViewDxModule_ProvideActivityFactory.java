/*
 * Supplies the screen's Words2UXBaseActivity by calling the module's provideActivity on every get.
 * The result passes through Preconditions.checkNotNull, so a null activity fails at once with a
 * NullPointerException carrying the message instead of reaching consumers.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideActivityFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideActivityFactory(module);
  }
}
