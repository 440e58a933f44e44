/*
 * Predicate that passes the elements the stored collection doesn't contain, using its contains
 * method; with {1, 2} it passes 3 and rejects 2.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Collections2;

import java.util.Collection;
import java.util.function.Predicate;

public final class NotInCollectionPredicate implements Predicate {
   public final Collection collection;

   public NotInCollectionPredicate(Collection collection) {
      this.collection = collection;
   }

   @Override
   public final boolean test(Object element) {
      Collection collection = this.collection;
      int i = Collections2.FilteredCollection.a;
      return !collection.contains(element);
   }
}
