/*
 * A text row that shows the user's GDPR PIN. The constructor sets a placeholder, and each attach
 * to the adapter starts the PIN use case, whose result and error actions both receive this
 * presenter.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.chartboost.heliumsdk.impl.GdprPinErrorAction;
import com.chartboost.heliumsdk.impl.GdprPinTextAction;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.gdpr.domain.GetGdprPinUseCase;

import javax.inject.Inject;

public class GdprPinPresenter extends TextDescriptionPresenter {

  public GetGdprPinUseCase getPinUseCase;
  public ExceptionLogger exceptionLogger;
  public UIStringFactory uiStringFactory;

  @Inject
  public GdprPinPresenter(GetGdprPinUseCase getPinUseCase, ExceptionLogger exceptionLogger, UIStringFactory uiStringFactory) {
    this.getPinUseCase = getPinUseCase;
    this.exceptionLogger = exceptionLogger;
    this.uiStringFactory = uiStringFactory;

    // The placeholder is built with an empty argument, so the row shows text before any PIN is
    // fetched.
    setText(uiStringFactory.create(R.string.gdpr_pin_display, ""));
  }

  @Override
  public void onAttachedToAdapter() {
    super.onAttachedToAdapter();

    // This runs on every attach, so reattaching the row requests the PIN again.
    getPinUseCase.execute(null, new GdprPinTextAction(this), new GdprPinErrorAction(this));
  }
}
