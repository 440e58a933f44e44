/*
 * Debug menu button labelled from a string resource given to the superclass; each click calls
 * W3ReferralsManager.triggerRecipientDialog with no arguments.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugRecipientDialogPresenter extends DebugMenuButtonPresenter
{
  private W3ReferralsManager mReferralsManager;

  @Inject
  DebugRecipientDialogPresenter(W3ReferralsManager referralsManager)
  {
    super(R.string.debug_referrals_recipient_dialog);
    mReferralsManager = referralsManager;
  }

  @Override
  public void onButtonClicked()
  {
    // Nothing is stored between clicks, so repeated clicks repeat the identical call.
    mReferralsManager.triggerRecipientDialog();
  }
}
