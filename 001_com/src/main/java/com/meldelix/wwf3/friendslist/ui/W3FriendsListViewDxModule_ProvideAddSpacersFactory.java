/*
 * Exposes the module's add_spacers flag as a Factory of Boolean by calling provideAddSpacers on
 * each get. The primitive result is autoboxed, so no null check is needed, and the value is always
 * true.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideAddSpacersFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideAddSpacersFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public Boolean get() {  
    return module.provideAddSpacers();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideAddSpacersFactory(module);
  }
}
