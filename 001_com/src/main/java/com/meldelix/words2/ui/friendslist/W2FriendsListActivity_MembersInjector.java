/*
 * Sets the FacebookManager field of W2FriendsListActivity from a provider. injectMembers rejects a
 * null activity and reads the provider on every call. The static helper does the same assignment
 * with no null check.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2FriendsListActivity_MembersInjector
  implements MembersInjector<W2FriendsListActivity>
{
  private final Provider<FacebookManager> facebookManagerProvider;
  
  public W2FriendsListActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider)
  {
    // Only checked when assertions are turned on. Otherwise a null provider fails later in
    // injectMembers.
    assert (facebookManagerProvider != null);
    this.facebookManagerProvider = facebookManagerProvider;
  }
  
  public final void injectMembers(W2FriendsListActivity instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.facebookManager = this.facebookManagerProvider.get();
  }
  
  public static MembersInjector<W2FriendsListActivity> create(Provider<FacebookManager> facebookManagerProvider)
  {
    return new W2FriendsListActivity_MembersInjector(facebookManagerProvider);
  }
  
  public static void injectMFacebookManager(W2FriendsListActivity instance, Provider<FacebookManager> facebookManagerProvider)
  {
    // A null instance here throws NullPointerException from the field assignment rather than the
    // explicit message used in injectMembers.
    instance.facebookManager = facebookManagerProvider.get();
  }
}
