package com.meldelix.wwf3.gdpr.ui;

import com.chartboost.heliumsdk.impl.GdprIdTextAction;
import com.chartboost.heliumsdk.impl.mv1;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase;

import javax.inject.Inject;

/**
 * This is a list row that shows the current user's Meldelix ID. Its text starts with the formatted
 * string filled with "" and is replaced once the use case delivers a value.
 */
public class GdprMeldelixIdPresenter extends TextDescriptionPresenter {
  public ExceptionLogger exceptionLogger;
  public GetCurrentUserMeldelixIdUseCase meldelixIdUseCase;
  public UIStringFactory uiStringFactory;

  @Inject
  public GdprMeldelixIdPresenter(GetCurrentUserMeldelixIdUseCase meldelixIdUseCase, ExceptionLogger exceptionLogger, UIStringFactory uiStringFactory) {
    this.meldelixIdUseCase = meldelixIdUseCase;
    this.exceptionLogger = exceptionLogger;
    this.uiStringFactory = uiStringFactory;
    // Setting placeholder text here means the row has text before the asynchronous lookup returns.
    this.setText(uiStringFactory.create(R.string.gdpr_meldelix_id_display, ""));
  }

  @Override
  public void onAttachedToAdapter() {
    super.onAttachedToAdapter();
    // The lookup starts on every adapter attachment, not once per instance. Attaching the row
    // again runs the use case again.
    this.meldelixIdUseCase.execute(null, new GdprIdTextAction(this), new mv1(this));
  }
}
