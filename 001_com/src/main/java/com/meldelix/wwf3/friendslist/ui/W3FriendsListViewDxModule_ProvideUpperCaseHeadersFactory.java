/*
 * Exposes the module's upper_case_headers flag as a Factory of Boolean, calling
 * provideUpperCaseHeaders on each get. The primitive result is autoboxed, so no null check is
 * needed, and the value is always true.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public Boolean get() {  
    return module.provideUpperCaseHeaders();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory(module);
  }
}
