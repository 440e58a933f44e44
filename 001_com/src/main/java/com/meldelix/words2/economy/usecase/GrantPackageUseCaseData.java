/*
 * Holds the package id and secondary id for a grant. Both create methods return a
 * GrantPackageUseCaseDataImpl.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wwf2.free.GrantPackageUseCaseDataImpl;

public abstract class GrantPackageUseCaseData {
  public abstract String getPackageId();

  public abstract String getSecondaryId();

  public static GrantPackageUseCaseData create(String packageId) {
    // With no secondary id given, an empty string is stored in its place.
    return new GrantPackageUseCaseDataImpl(packageId, "");
  }

  public static GrantPackageUseCaseData create(String packageId, String secondaryId) {
    return new GrantPackageUseCaseDataImpl(packageId, secondaryId);
  }
}
