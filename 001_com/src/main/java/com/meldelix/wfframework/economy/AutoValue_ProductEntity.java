package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.ProductEntityBase;

/**
 * The order is productType, productIdentifier, quantity. Swapping the two Strings still compiles.
 */
final class AutoValue_ProductEntity extends ProductEntityBase {
  AutoValue_ProductEntity(
      final String productType,
      final String productIdentifier,
      final int quantity) {
    super(
      productType,
      productIdentifier,
      quantity);
  }
}
