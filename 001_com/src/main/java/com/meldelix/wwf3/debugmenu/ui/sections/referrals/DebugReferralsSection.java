/*
 * Debug menu section for referrals that receives ten presenters by injection and, when set up,
 * lays them out with four spacer presenters in one list: two status text lines, the toast toggle,
 * then the state setters and dialog buttons. It reports REFERRALS as its section type and a string
 * resource id as its name. The injected presenters are held in fields, so each setup call reuses
 * the same instances rather than creating new ones.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugReferralsSection extends DebugMenuSection
{
  /**
   * These fields only hold the injected presenters until setupSectionPresenters copies them into
   * the inherited presenters list.
   */
  private DebugSenderEnabledTextPresenter senderEnabledTextPresenter;
  private DebugRecipientEnabledTextPresenter recipientEnabledTextPresenter;
  private DebugSetSenderStatePresenter setSenderStatePresenter;
  private DebugSetRecipientStatePresenter setRecipientStatePresenter;
  private DebugSenderDialogPresenter senderDialogPresenter;
  private DebugRecipientDialogPresenter recipientDialogPresenter;
  private DebugSenderRedemptionDialogPresenter senderRedemptionDialogPresenter;
  private DebugRecipientRedemptionDialogPresenter recipientRedemptionDialogPresenter;
  private DebugNotEligibleDialogPresenter notEligibleDialogPresenter;
  private DebugToastTogglePresenter toastTogglePresenter;

  /**
   * The factory's get and newDebugReferralsSection pass arguments by position, so any change to
   * this parameter order must be made in both places as well.
   */
  @Inject
  DebugReferralsSection(DebugSenderEnabledTextPresenter senderEnabledTextPresenter,
                        DebugRecipientEnabledTextPresenter recipientEnabledTextPresenter,
                        DebugSetSenderStatePresenter setSenderStatePresenter,
                        DebugSetRecipientStatePresenter setRecipientStatePresenter,
                        DebugSenderDialogPresenter senderDialogPresenter,
                        DebugRecipientDialogPresenter recipientDialogPresenter,
                        DebugSenderRedemptionDialogPresenter senderRedemptionDialogPresenter,
                        DebugRecipientRedemptionDialogPresenter recipientRedemptionDialogPresenter,
                        DebugNotEligibleDialogPresenter notEligibleDialogPresenter,
                        DebugToastTogglePresenter toastTogglePresenter)
  {
    super();
    this.senderEnabledTextPresenter = senderEnabledTextPresenter;
    this.recipientEnabledTextPresenter = recipientEnabledTextPresenter;
    this.setSenderStatePresenter = setSenderStatePresenter;
    this.setRecipientStatePresenter = setRecipientStatePresenter;
    this.senderDialogPresenter = senderDialogPresenter;
    this.recipientDialogPresenter = recipientDialogPresenter;
    this.senderRedemptionDialogPresenter = senderRedemptionDialogPresenter;
    this.recipientRedemptionDialogPresenter = recipientRedemptionDialogPresenter;
    this.notEligibleDialogPresenter = notEligibleDialogPresenter;
    this.toastTogglePresenter = toastTogglePresenter;
  }

  @Override
  public void setupSectionPresenters()
  {
    // Rebuilding replaces any earlier list; the four spacers are new objects on every call, while
    // the ten injected presenters are shared across calls.
    presenters = new ArrayList<>();
    // Entries keep the order in which they are added, giving 14 in total: TOP spacer at index 0,
    // the two text lines at 1 and 2, BETWEEN spacers at 3 and 5 around the toggle at 4, buttons at
    // 6 through 12, and the BOTTOM spacer at 13.
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(senderEnabledTextPresenter);
    presenters.add(recipientEnabledTextPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
    presenters.add(toastTogglePresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
    // The seven entries from here to the bottom spacer follow one another with no spacer between
    // them.
    presenters.add(setSenderStatePresenter);
    presenters.add(setRecipientStatePresenter);
    presenters.add(senderDialogPresenter);
    presenters.add(recipientDialogPresenter);
    presenters.add(senderRedemptionDialogPresenter);
    presenters.add(recipientRedemptionDialogPresenter);
    presenters.add(notEligibleDialogPresenter);
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType()
  {
    return SectionType.REFERRALS;
  }

  @Override
  public int getSectionName()
  {
    return R.string.debug_section_referrals;
  }
}
