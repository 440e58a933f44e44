/*
 * Displays the current user's ID in a text row. The constructor first sets the display string with
 * an empty ID. Each attach to an adapter then runs the lookup use case. On success the callback
 * rewrites the text and refreshes the cell, and any failure is passed to the exception logger.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Shows the current user's Meldelix ID as a text row, filled in asynchronously once the presenter is
 * attached to an adapter.
 */
public class GdprMeldelixIdPresenter extends TextDescriptionPresenter {
    private GetCurrentUserMeldelixIdUseCase meldelixIdUseCase;
    private ExceptionLogger exceptionLogger;
    private UIStringFactory uiStringFactory;

    @Inject
    public GdprMeldelixIdPresenter(GetCurrentUserMeldelixIdUseCase meldelixIdUseCase,
                                ExceptionLogger exceptionLogger,
                                UIStringFactory uiStringFactory) {
        this.meldelixIdUseCase = meldelixIdUseCase;
        this.exceptionLogger = exceptionLogger;
        this.uiStringFactory = uiStringFactory;
        // Sets placeholder text with an empty ID, so the row shows the label before the
        // asynchronous lookup returns.
        setText(uiStringFactory.create(R.string.gdpr_meldelix_id_display, ""));
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        // Every attach starts a new lookup. The first argument is passed as null, and the two
        // lambdas receive either the ID or the error.
        meldelixIdUseCase.execute(null,
                meldelixId -> showMeldelixId(meldelixId),
                e -> logException(e));
    }

    private void showMeldelixId(Long meldelixId) {
        // String.valueOf on a null Long yields the text "null" rather than throwing.
        setText(uiStringFactory.create(R.string.gdpr_meldelix_id_display, String.valueOf(meldelixId)));
        // Refreshes the bound cell, because this text change arrives after the row was first
        // shown.
        updateCellSafe();
    }

    private void logException(Throwable e) {
        exceptionLogger.caughtException(e);
    }
}
