/*
 * Read-only debug text line whose content is fixed at construction by formatting a string resource
 * with the result of isRecipientOptimizationEnabled.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import javax.inject.Inject;

public class DebugRecipientEnabledTextPresenter extends DebugMenuTextViewPresenter
{
  @Inject
  DebugRecipientEnabledTextPresenter(ReferralsEOSConfig referralsEOSConfig)
  {
    super();
    // The flag is read only here, so the text keeps showing its construction-time value even if
    // the config changes later.
    setText(context.getString(R.string.debug_referrals_recipient_opt, referralsEOSConfig.isRecipientOptimizationEnabled()));
  }
}
