/*
 * A checked exception with no fields or message; its type alone carries the meaning.
 */
package com.meldelix.words2.economy.data;

public class WFEmptyPackageProductsException extends Exception {
}
