/*
 * Rx callback that turns an emitted Long id into the GDPR id display text, sets that text on the
 * presenter, then asks the presenter to update its cell.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.words2.gdpr.ui.GdprMeldelixIdPresenter;

import rx.functions.Action1;

public final class GdprIdTextAction implements Action1 {
    public final GdprMeldelixIdPresenter presenter;

    public GdprIdTextAction(GdprMeldelixIdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object obj) {
        GdprMeldelixIdPresenter presenter = this.presenter;
        // A value that is not a Long throws ClassCastException, while a null id reaches
        // String.valueOf as an Object and is shown as "null".
        Long id = (Long) obj;
        presenter.setText(presenter.stringProvider.create(R.string.gdpr_meldelix_id_display, String.valueOf(id)));
        presenter.updateCellSafe();
    }
}
