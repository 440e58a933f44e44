/*
 * Debug menu button whose label is a string resource passed to the superclass and whose click
 * hands off directly to W3ReferralsManager.showNotEligibleDialog.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;

public class DebugNotEligibleDialogPresenter extends DebugMenuButtonPresenter
{
  private W3ReferralsManager mReferralsManager;

  @Inject
  DebugNotEligibleDialogPresenter(W3ReferralsManager referralsManager)
  {
    super(R.string.debug_referrals_not_eligible_dialog);
    mReferralsManager = referralsManager;
  }

  @Override
  public void onButtonClicked()
  {
    // The presenter keeps no state of its own, so every click makes the same call with no
    // arguments.
    mReferralsManager.showNotEligibleDialog();
  }
}
