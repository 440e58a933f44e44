package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.PackagePurchaseResultBase;

import java.util.List;

/**
 * Arguments are passed straight through to the superclass in the same order. Reordering them
 * breaks the mapping silently.
 */
final class AutoValue_PackagePurchaseResult extends PackagePurchaseResultBase {
  AutoValue_PackagePurchaseResult(
    final long coinBalanceAdjustment,
    final long coinBalance,
    final String packageIdentifier,
    final long userId,
    final List<String> purchasedProductIdentifiers) {
    super(
      coinBalanceAdjustment,
      coinBalance,
      packageIdentifier,
      userId,
      purchasedProductIdentifiers);
  }
}
