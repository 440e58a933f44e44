/*
 * RxJava Action1 error handler that passes each emitted error to the GDPR PIN presenter's
 * exception logger.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.gdpr.ui.GdprPinPresenter;

import rx.functions.Action1;

public final class GdprPinErrorAction implements Action1 {
   public final GdprPinPresenter presenter;

   @Override
   public final void call(Object o) {
      GdprPinPresenter presenter = this.presenter;
      // The cast assumes the emitted object is a Throwable; any other type throws
      // ClassCastException.
      Throwable e = (Throwable) o;
      presenter.exceptionLogger.caughtException(e);
   }

   public GdprPinErrorAction(GdprPinPresenter presenter) {
      this.presenter = presenter;
   }
}
