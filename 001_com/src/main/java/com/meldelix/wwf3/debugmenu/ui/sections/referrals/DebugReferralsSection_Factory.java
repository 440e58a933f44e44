/*
 * Dagger factory for DebugReferralsSection that stores one Provider per constructor parameter, ten
 * in all, and resolves every one of them on each get call to build a new section. create wraps the
 * same ten providers, and newDebugReferralsSection skips providers by taking presenters that are
 * already resolved. Both paths pass arguments by position, so their order must follow the section
 * constructor's parameter list. The two text presenters format their strings in their
 * constructors, so when a Provider constructs them, that work happens during get.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReferralsSection_Factory implements Factory<DebugReferralsSection> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get is called.
   */
  private final Provider<DebugSenderEnabledTextPresenter> senderEnabledTextPresenterProvider;
  private final Provider<DebugRecipientEnabledTextPresenter> recipientEnabledTextPresenterProvider;
  private final Provider<DebugSetSenderStatePresenter> setSenderStatePresenterProvider;
  private final Provider<DebugSetRecipientStatePresenter> setRecipientStatePresenterProvider;
  private final Provider<DebugSenderDialogPresenter> senderDialogPresenterProvider;
  private final Provider<DebugRecipientDialogPresenter> recipientDialogPresenterProvider;
  private final Provider<DebugSenderRedemptionDialogPresenter> senderRedemptionDialogPresenterProvider;
  private final Provider<DebugRecipientRedemptionDialogPresenter> recipientRedemptionDialogPresenterProvider;
  private final Provider<DebugNotEligibleDialogPresenter> notEligibleDialogPresenterProvider;
  private final Provider<DebugToastTogglePresenter> toastTogglePresenterProvider;

  /**
   * Providers are taken in the same order in which the section constructor takes presenters. All
   * ten types differ, so a swapped pair fails to compile, but a new parameter still has to be
   * added in the same position in the fields, this constructor, create, get and the proxy.
   */
  public DebugReferralsSection_Factory(Provider<DebugSenderEnabledTextPresenter> senderEnabledTextPresenterProvider, Provider<DebugRecipientEnabledTextPresenter> recipientEnabledTextPresenterProvider, Provider<DebugSetSenderStatePresenter> setSenderStatePresenterProvider, Provider<DebugSetRecipientStatePresenter> setRecipientStatePresenterProvider, Provider<DebugSenderDialogPresenter> senderDialogPresenterProvider, Provider<DebugRecipientDialogPresenter> recipientDialogPresenterProvider, Provider<DebugSenderRedemptionDialogPresenter> senderRedemptionDialogPresenterProvider, Provider<DebugRecipientRedemptionDialogPresenter> recipientRedemptionDialogPresenterProvider, Provider<DebugNotEligibleDialogPresenter> notEligibleDialogPresenterProvider, Provider<DebugToastTogglePresenter> toastTogglePresenterProvider) {  
    this.senderEnabledTextPresenterProvider = senderEnabledTextPresenterProvider;
    this.recipientEnabledTextPresenterProvider = recipientEnabledTextPresenterProvider;
    this.setSenderStatePresenterProvider = setSenderStatePresenterProvider;
    this.setRecipientStatePresenterProvider = setRecipientStatePresenterProvider;
    this.senderDialogPresenterProvider = senderDialogPresenterProvider;
    this.recipientDialogPresenterProvider = recipientDialogPresenterProvider;
    this.senderRedemptionDialogPresenterProvider = senderRedemptionDialogPresenterProvider;
    this.recipientRedemptionDialogPresenterProvider = recipientRedemptionDialogPresenterProvider;
    this.notEligibleDialogPresenterProvider = notEligibleDialogPresenterProvider;
    this.toastTogglePresenterProvider = toastTogglePresenterProvider;
  }

  @Override
  public final DebugReferralsSection get() {  
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the sender text first to the toast toggle last. If one throws, the later ones are never
    // queried and no section is built.
    return new DebugReferralsSection(senderEnabledTextPresenterProvider.get(), recipientEnabledTextPresenterProvider.get(), setSenderStatePresenterProvider.get(), setRecipientStatePresenterProvider.get(), senderDialogPresenterProvider.get(), recipientDialogPresenterProvider.get(), senderRedemptionDialogPresenterProvider.get(), recipientRedemptionDialogPresenterProvider.get(), notEligibleDialogPresenterProvider.get(), toastTogglePresenterProvider.get());
  }

  public static Factory<DebugReferralsSection> create(Provider<DebugSenderEnabledTextPresenter> senderEnabledTextPresenterProvider, Provider<DebugRecipientEnabledTextPresenter> recipientEnabledTextPresenterProvider, Provider<DebugSetSenderStatePresenter> setSenderStatePresenterProvider, Provider<DebugSetRecipientStatePresenter> setRecipientStatePresenterProvider, Provider<DebugSenderDialogPresenter> senderDialogPresenterProvider, Provider<DebugRecipientDialogPresenter> recipientDialogPresenterProvider, Provider<DebugSenderRedemptionDialogPresenter> senderRedemptionDialogPresenterProvider, Provider<DebugRecipientRedemptionDialogPresenter> recipientRedemptionDialogPresenterProvider, Provider<DebugNotEligibleDialogPresenter> notEligibleDialogPresenterProvider, Provider<DebugToastTogglePresenter> toastTogglePresenterProvider) {  
    // create only forwards to the public constructor and returns the Factory interface type.
    return new DebugReferralsSection_Factory(senderEnabledTextPresenterProvider, recipientEnabledTextPresenterProvider, setSenderStatePresenterProvider, setRecipientStatePresenterProvider, senderDialogPresenterProvider, recipientDialogPresenterProvider, senderRedemptionDialogPresenterProvider, recipientRedemptionDialogPresenterProvider, notEligibleDialogPresenterProvider, toastTogglePresenterProvider);
  }

  /** Proxies {@link DebugReferralsSection#DebugReferralsSection} constructor. */
  public static DebugReferralsSection newDebugReferralsSection(DebugSenderEnabledTextPresenter senderEnabledTextPresenter, DebugRecipientEnabledTextPresenter recipientEnabledTextPresenter, DebugSetSenderStatePresenter setSenderStatePresenter, DebugSetRecipientStatePresenter setRecipientStatePresenter, DebugSenderDialogPresenter senderDialogPresenter, DebugRecipientDialogPresenter recipientDialogPresenter, DebugSenderRedemptionDialogPresenter senderRedemptionDialogPresenter, DebugRecipientRedemptionDialogPresenter recipientRedemptionDialogPresenter, DebugNotEligibleDialogPresenter notEligibleDialogPresenter, DebugToastTogglePresenter toastTogglePresenter) {  
    // Presenters passed here go into the section unchanged; a null is stored as given and is later
    // added as a list entry by setupSectionPresenters.
    return new DebugReferralsSection(senderEnabledTextPresenter, recipientEnabledTextPresenter, setSenderStatePresenter, setRecipientStatePresenter, senderDialogPresenter, recipientDialogPresenter, senderRedemptionDialogPresenter, recipientRedemptionDialogPresenter, notEligibleDialogPresenter, toastTogglePresenter);
  }
}
