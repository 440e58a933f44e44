/*
 * Lists the five outcomes a store purchase can end in, one constant each.
 */
package com.meldelix.words2.managers;

public enum Words2StoreManager$PurchaseResultCategories {
        PURCHASE_SUCCEED,
        PURCHASE_PENDING,
        PURCHASE_FAILED,
        PURCHASE_CANCELED,
        PURCHASE_FINISHED
        }
