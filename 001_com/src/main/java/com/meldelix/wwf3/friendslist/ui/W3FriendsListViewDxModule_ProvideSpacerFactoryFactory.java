/*
 * Produces the spacer presenter factory bound under the spacer_factory name. Because
 * provideSpacerFactory constructs a new W3SpacerFactory each time, every get returns a distinct
 * instance. The checkNotNull call enforces that this non-@Nullable provider method never hands out
 * null.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideSpacerFactoryFactory implements Factory<RecyclerViewPresenterFactory> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideSpacerFactoryFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public RecyclerViewPresenterFactory get() {  
    return Preconditions.checkNotNull(
        module.provideSpacerFactory(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewPresenterFactory> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideSpacerFactoryFactory(module);
  }
}
