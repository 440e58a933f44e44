/*
 * Shows a profile card dialog for one user. Before the dialog opens, it records an interaction
 * time and turns off widget updates on the discover manager. When no activity is available it does
 * none of this.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;

import javax.inject.Inject;

public class MatchOfTheDaySingleCardNavigator extends BaseNavigator<DiscoverProfileCardData> {
  private DiscoverManager discoverManager;

  @Inject
  public MatchOfTheDaySingleCardNavigator(Words2UXBaseActivity activity, DiscoverManager discoverManager) {
    super(activity);
    this.discoverManager = discoverManager;
  }

  @Override
  public void execute(DiscoverProfileCardData input) {
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    // Both manager calls run only when an activity exists, and always before the dialog is shown.
    discoverManager.logLastInteractionTime();
    discoverManager.setShouldUpdateWidget(false);
    // input must not be null: its user and listener are read here and passed straight to the
    // dialog.
    new MatchOfTheDayProfileSingleCardDialog(activity, input.discoverUser(), input.dialogListener()).show();
  }
}
