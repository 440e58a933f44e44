/*
 * Presents the GDPR data request description as centered text. The string is resolved once,
 * through the injected UIStringFactory, when dependency injection constructs the presenter.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.wwf3.common.recyclerview.TextDescriptionViewHolder;

import javax.inject.Inject;

public class GdprDataRequestPresenter extends TextDescriptionPresenter {
    @Inject
    public GdprDataRequestPresenter(UIStringFactory uIStringFactory) {
        super(TextDescriptionViewHolder.Alignment.CENTER);
        setText(uIStringFactory.create(R.string.gdpr_data_request_description));
    }
}
