/*
 * Dagger module that hands the fragment's FriendsListView and its activity to the friends-list
 * graph. It also fixes four named boolean options, all false.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/** A Dagger module specific to the {@link W2FriendsListFragment} */
@Module
public class FriendsListDxModule {
  private final FriendsListView view;

  public FriendsListDxModule(FriendsListView view) { this.view = view; }

  @Provides @Singleton
  public FriendsListView provideFriendsListView() {
    return view;
  }

  /**
   * Casts the view's activity to Words2UXBaseActivity; any other activity type throws
   * ClassCastException. Within the Singleton component, the first result is reused.
   */
  @Provides @Singleton
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) view.getActivity();
  }

  /**
   * The named flags are unscoped constants, so every injection point asking for these names
   * receives false.
   */
  @Provides @Named("add_spacers")
  public boolean provideAddSpacers() {
    return false;
  }

  @Provides @Named("upper_case_headers")
  public boolean provideUpperCaseHeaders() {
    return false;
  }

  @Provides @Named("has_search_header")
  public boolean provideHasSearchHeader() {
    return false;
  }

  @Provides @Named("facebook_connect_presenter_upper_case")
  public boolean provideFacebookConnectPresenterUpperCase() {
    return false;
  }
}
