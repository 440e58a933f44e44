/*
 * Creates FacebookButtonPresenter for Dagger from four Providers that match its constructor. Each
 * provider is queried on every get(), so each call builds a new presenter. The presenter's
 * constructor calls updateTitle, so each get() also reads the Facebook session state at that
 * moment.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookButtonPresenter_Factory implements Factory<FacebookButtonPresenter> {
  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * The activity from this provider goes into the presenter's WeakReference; the presenter keeps
   * no strong reference to it.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<MultiFriendSelectorManager> friendSelectorManagerProvider;

  public FacebookButtonPresenter_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MultiFriendSelectorManager> friendSelectorManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.friendSelectorManagerProvider = friendSelectorManagerProvider;
  }

  @Override
  public FacebookButtonPresenter get() {
    // The order must match the presenter constructor: manager, activity, track helper, then friend
    // selector manager.
    return new FacebookButtonPresenter(
        facebookManagerProvider.get(),
        activityProvider.get(),
        trackHelperProvider.get(),
        friendSelectorManagerProvider.get());
  }

  /**
   * Same result as calling the constructor, typed as the Factory interface.
   */
  public static Factory<FacebookButtonPresenter> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MultiFriendSelectorManager> friendSelectorManagerProvider) {
    return new FacebookButtonPresenter_Factory(
        facebookManagerProvider,
        activityProvider,
        trackHelperProvider,
        friendSelectorManagerProvider);
  }
}
