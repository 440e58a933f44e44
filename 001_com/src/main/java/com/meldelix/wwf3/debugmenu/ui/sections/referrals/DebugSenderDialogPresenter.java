/*
 * Debug menu button labelled from a string resource given to the superclass; each click calls
 * W3ReferralsManager.triggerSendReferralsDialog with one fixed string argument.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugSenderDialogPresenter extends DebugMenuButtonPresenter
{
  private W3ReferralsManager mReferralsManager;

  @Inject
  DebugSenderDialogPresenter(W3ReferralsManager referralsManager)
  {
    super(R.string.debug_referrals_sender_dialog);
    mReferralsManager = referralsManager;
  }

  @Override
  public void onButtonClicked()
  {
    // The same literal is passed on every click regardless of any other state.
    mReferralsManager.triggerSendReferralsDialog("gameslist");
  }
}
