/*
 * Debug menu button labelled from a string resource passed to the superclass; each click calls
 * W3ReferralsManager.triggerRecipientRedemptionDialog with one fixed string argument.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugRecipientRedemptionDialogPresenter extends DebugMenuButtonPresenter
{
  private W3ReferralsManager mReferralsManager;

  @Inject
  DebugRecipientRedemptionDialogPresenter(W3ReferralsManager referralsManager)
  {
    super(R.string.debug_referrals_recipient_redemption_dialog);
    mReferralsManager = referralsManager;
  }

  @Override
  public void onButtonClicked()
  {
    // The same literal is passed on every click; nothing from the presenter's state is sent.
    mReferralsManager.triggerRecipientRedemptionDialog("gameslist");
  }
}
