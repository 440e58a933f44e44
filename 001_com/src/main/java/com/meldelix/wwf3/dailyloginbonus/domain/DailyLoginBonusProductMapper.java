/*
 * Converts a daily login bonus grant response into the list of products it granted, with one
 * product for each coin product entry whose identifier resolves to a known inventory item type.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyLoginBonusProductMapper implements Mapper<DailyLoginBonusGrantResponse, List<Product>> {
  private static final String TAG = "DailyLoginBonusProductMapper";

  private ExceptionLogger mExceptionLogger;

  @Inject
  DailyLoginBonusProductMapper(ExceptionLogger exceptionLogger) {
    mExceptionLogger = exceptionLogger;
  }

  @Override
  public List<Product> map(DailyLoginBonusGrantResponse response) {
    // A new list is built on every call, so callers may change the result without affecting later
    // mappings.
    List<Product> products = new ArrayList<>();
    for (DailyLoginBonusGrantResponseProductsGranted productsGranted : response.data().coinProductsGranted()) {
      InventoryItemType itemType = InventoryItemType.fromKey(productsGranted.productIdentifier());
      // Unknown identifiers are logged and skipped instead of failing the whole mapping. For
      // example, three entries with one unrecognised key yield two products, and a response with
      // no entries yields an empty list.
      if (itemType == InventoryItemType.INVALID) {
        mExceptionLogger.log("Invalid itemType in DLB Response");
        continue;
      }

      // The product's name is the enum constant's name, and its key comes from the item type
      // rather than the raw identifier string. The granted quantity is copied through unchanged.
      products.add(Product.create(itemType.name(), itemType.getKey(), productsGranted.quantity()));
    }

    return products;
  }
}
