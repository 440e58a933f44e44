/*
 * A debug-menu button labelled from a string resource. A tap forwards straight to the match of the
 * day manager's debugAdvanceAll, and the injected manager is its only state.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import javax.inject.Inject;

public class DebugMOTDAdvanceMovesPresenter extends DebugMenuButtonPresenter {

  private W3MatchOfTheDayManager manager;

  @Inject
  public DebugMOTDAdvanceMovesPresenter(W3MatchOfTheDayManager manager) {
    super(R.string.debug_motd_advance_moves);

    this.manager = manager;
  }

  @Override
  public void onButtonClicked() {
    manager.debugAdvanceAll();
  }
}
