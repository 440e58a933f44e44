/*
 * Receives a string from an Rx stream, shows it in the presenter's PIN display text and then
 * updates the presenter's cell.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.words2.gdpr.ui.GdprPinPresenter;

import rx.functions.Action1;

public final class GdprPinTextAction implements Action1 {

    public final GdprPinPresenter presenter;

    public GdprPinTextAction(GdprPinPresenter gdprPinPresenter) {
        presenter = gdprPinPresenter;
    }

    @Override
    public final void call(Object obj) {
        String str = (String) obj;
        // The string is formatted into the gdpr_pin_display resource through the presenter's
        // string factory before being set.
        presenter.setText(presenter.uiStringFactory.create(R.string.gdpr_pin_display, str));
        presenter.updateCellSafe();
    }
}
