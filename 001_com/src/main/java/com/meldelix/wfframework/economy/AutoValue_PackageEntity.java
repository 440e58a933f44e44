package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.PackageEntityBase;

import java.util.List;

/**
 * The argument order must match the superclass constructor exactly. Two adjacent Strings or
 * booleans that are swapped would still compile.
 */
final class AutoValue_PackageEntity extends PackageEntityBase {
  AutoValue_PackageEntity(
    final long coinCost,
    final boolean isOnSale,
    final boolean isNew,
    final String packageIdentifier,
    final String displayName,
    final List<ProductEntity> products,
    final String thumbnailImage,
    final String tab,
    final String subtab,
    final int storePriority,
    final String mtxIdentifier,
    final String usdCost) {
    super(
      coinCost,
      isOnSale,
      isNew,
      packageIdentifier,
      displayName,
      products,
      thumbnailImage,
      tab,
      subtab,
      storePriority,
    		mtxIdentifier, 
    		usdCost);
  }
}
