/*
 * Exposes the module's facebook_connect_presenter_upper_case flag as a Factory of Boolean, calling
 * the module method on each get. The primitive result is autoboxed, so it cannot be null, and it
 * is always true.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(W3FriendsListViewDxModule module) {  
    this.module = module;
  }

  @Override
  public Boolean get() {  
    return module.provideFacebookConnectPresenterUpperCase();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {  
    return new W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(module);
  }
}
