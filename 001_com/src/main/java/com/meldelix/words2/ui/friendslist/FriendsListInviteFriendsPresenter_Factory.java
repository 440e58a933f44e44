/*
 * Builds FriendsListInviteFriendsPresenter instances for dependency injection. get() first reads
 * the activity, tracking helper and uppercase flag from their providers. It then calls the
 * presenter's constructor and passes the new object through the members injector before returning
 * it. Each call to get() builds a new presenter.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsListInviteFriendsPresenter_Factory
  implements Factory<FriendsListInviteFriendsPresenter>
{
  private final MembersInjector<FriendsListInviteFriendsPresenter> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Boolean> upperCaseProvider;
  
  public FriendsListInviteFriendsPresenter_Factory(MembersInjector<FriendsListInviteFriendsPresenter> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Boolean> upperCaseProvider)
  {
    // These asserts only run when the JVM has assertions turned on. Otherwise a null provider is
    // stored without any error.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (activityProvider != null);
    this.activityProvider = activityProvider;
    assert (trackHelperProvider != null);
    this.trackHelperProvider = trackHelperProvider;
    assert (upperCaseProvider != null);
    this.upperCaseProvider = upperCaseProvider;
  }
  
  public final FriendsListInviteFriendsPresenter get()
  {
    // The Boolean from upperCaseProvider is unboxed, so a null value would throw
    // NullPointerException here.
    return MembersInjectors.injectMembers(this.membersInjector, new FriendsListInviteFriendsPresenter(this.activityProvider.get(), this.trackHelperProvider.get(), this.upperCaseProvider.get().booleanValue()));
  }
  
  /**
   * Static entry point equal to calling the constructor. The same four providers go into every
   * presenter that get() builds.
   */
  public static Factory<FriendsListInviteFriendsPresenter> create(MembersInjector<FriendsListInviteFriendsPresenter> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Boolean> upperCaseProvider)
  {
    return new FriendsListInviteFriendsPresenter_Factory(membersInjector, activityProvider, trackHelperProvider, upperCaseProvider);
  }
}
