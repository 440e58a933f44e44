/*
 * Opens the reward dialog from a navigator that takes no input. The activity and four
 * collaborators are injected once and kept in final fields. execute checks that an activity is
 * available, then builds a fresh dialog from the stored collaborators and shows it, so each call
 * shows a new dialog.
 */
package com.meldelix.words2.matchoftheday.ui;


import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayRewardDialog;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import javax.inject.Inject;

public class MatchOfTheDayRewardNavigator extends BaseNavigator<Void> {

  private final Words2Application                 application;
  private final MatchOfTheDayEOSConfig            eosConfig;
  private final MatchOfTheDayTaxonomyHelper       taxonomyHelper;
  private final MatchOfTheDayManager              manager;

  @Inject
  public MatchOfTheDayRewardNavigator(Words2UXBaseActivity activity, Words2Application application, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper, MatchOfTheDayManager manager) {
    super(activity);
    this.application = application;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
    this.manager = manager;
  }

  @Override
  public void execute(Void input) {
    Words2UXBaseActivity activity = getActivity();
    // When getActivity() returns null there is nothing to attach the dialog to, so the call does
    // nothing.
    if (activity == null) {
      return;
    }

    // A new dialog is built on every call and the navigator keeps no reference to it.
    new MatchOfTheDayRewardDialog(activity, application, eosConfig, taxonomyHelper, manager).show();
  }
}
