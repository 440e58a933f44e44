package com.chartboost.heliumsdk.impl;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Delivers an already retrieved typeface to a font request callback when posted to run.
 */
public class TypefaceCallbackRunnable implements Runnable {
   public final FontsContractCompat.FontRequestCallback callback;
   public final Typeface typeface;

   // The handler argument is not used; the runnable only delivers the typeface
   public TypefaceCallbackRunnable(FontCallbackHandler handler, FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
      this.callback = callback;
      this.typeface = typeface;
   }

   public void run() {
      // Calls the callback on whatever thread runs this. A null callback would throw here.
      this.callback.onTypefaceRetrieved(this.typeface);
   }
}
