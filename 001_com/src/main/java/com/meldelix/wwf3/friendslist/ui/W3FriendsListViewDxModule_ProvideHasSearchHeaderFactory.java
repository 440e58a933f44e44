/*
 * Exposes the module's has_search_header flag as a Factory of Boolean, calling
 * provideHasSearchHeader on each get. The primitive result is autoboxed, so no null check is
 * needed, and the value is always true.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public Boolean get() {  
    return module.provideHasSearchHeader();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory(module);
  }
}
