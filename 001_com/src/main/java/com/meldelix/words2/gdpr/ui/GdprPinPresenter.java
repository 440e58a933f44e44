/*
 * Text cell presenter that shows the user's GDPR PIN. The constructor sets the gdpr_pin_display
 * text with an empty PIN. Once the cell is attached to an adapter, the PIN use case runs and
 * either replaces the text with the fetched PIN or sends the error to the exception logger.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.gdpr.domain.GetGdprPinUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprPinPresenter extends TextDescriptionPresenter {

    private GetGdprPinUseCase pinUseCase;
    private ExceptionLogger exceptionLogger;
    private UIStringFactory uiStringFactory;

    @Inject
    public GdprPinPresenter(final GetGdprPinUseCase pinUseCase,
                            final ExceptionLogger exceptionLogger,
                            final UIStringFactory uiStringFactory) {
        this.pinUseCase = pinUseCase;
        this.exceptionLogger = exceptionLogger;
        this.uiStringFactory = uiStringFactory;
        // The empty string fills the PIN argument until showPin supplies the real value.
        setText(this.uiStringFactory.create(R.string.gdpr_pin_display, ""));
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();

        // This runs on every attach, so attaching the cell again fetches the PIN again.
        this.pinUseCase.execute(null,
                pin -> showPin(pin),
                error -> logError(error));
    }

    private void showPin(String pin) {
        setText(this.uiStringFactory.create(R.string.gdpr_pin_display, pin));
        updateCellSafe();
    }

    private void logError(Throwable error) {
        this.exceptionLogger.caughtException(error);
    }
}
