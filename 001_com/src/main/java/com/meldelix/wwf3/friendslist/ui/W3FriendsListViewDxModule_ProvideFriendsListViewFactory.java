/*
 * Hands out the view the module was constructed with by calling provideFriendsListView on each
 * get. If the module was built with a null view, checkNotNull raises a NullPointerException at the
 * first lookup instead of passing a null view on to the presenter.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideFriendsListViewFactory implements Factory<W3FriendsListView> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideFriendsListViewFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public W3FriendsListView get() {  
    return Preconditions.checkNotNull(
        module.provideFriendsListView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3FriendsListView> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideFriendsListViewFactory(module);
  }
}
