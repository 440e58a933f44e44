/*
 * A debug-menu button labelled from a string resource. A tap resets match of the day progress by
 * reusing the manager's onLogout path, and the injected manager is its only state.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import javax.inject.Inject;

public class DebugMOTDResetProgressPresenter extends DebugMenuButtonPresenter {

  private W3MatchOfTheDayManager manager;

  @Inject
  public DebugMOTDResetProgressPresenter(W3MatchOfTheDayManager manager) {
    super(R.string.debug_motd_reset_progress);

    this.manager = manager;
  }

  @Override
  public void onButtonClicked() {
    // The manager's logout handling clears the stored match of the day progress
    manager.onLogout();
  }
}
