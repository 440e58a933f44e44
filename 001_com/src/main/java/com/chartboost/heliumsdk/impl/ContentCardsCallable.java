/*
 * Callable that, when invoked, returns the cached content cards from the Appboy content-cards
 * storage provider, wrapped as an event object.
 */
package com.chartboost.heliumsdk.impl;

import com.appboy.Appboy;

import java.util.concurrent.Callable;

public final class ContentCardsCallable implements Callable {
   public final Appboy appboy;

   @Override
   public final Object call() {
      return this.appboy.mContentCardsStorageProvider.getCachedCardsAsEvent();
   }

   public ContentCardsCallable(Appboy appboy) {
      this.appboy = appboy;
   }
}
