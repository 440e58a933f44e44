/*
 * Read-only debug text line whose content is fixed at construction by formatting a string resource
 * with isSenderOptimizationEnabled.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import javax.inject.Inject;

public class DebugSenderEnabledTextPresenter extends DebugMenuTextViewPresenter
{
  @Inject
  DebugSenderEnabledTextPresenter(ReferralsEOSConfig referralsEOSConfig)
  {
    super();
    // The flag is read only once, here, so later config changes do not show up.
    setText(context.getString(R.string.debug_referrals_sender_opt, referralsEOSConfig.isSenderOptimizationEnabled()));
  }
}
