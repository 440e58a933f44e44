/*
 * A debug-menu button whose tap calls the match of the day manager's displayRewards. The label
 * resource is fixed in the constructor, and the manager is the only state.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import javax.inject.Inject;

public class DebugMOTDRewardsPresenter extends DebugMenuButtonPresenter {

  private W3MatchOfTheDayManager manager;

  @Inject
  public DebugMOTDRewardsPresenter(W3MatchOfTheDayManager manager) {
    super(R.string.debug_motd_show_rewards);

    this.manager = manager;
  }

  @Override
  public void onButtonClicked() {
    manager.displayRewards();
  }
}
