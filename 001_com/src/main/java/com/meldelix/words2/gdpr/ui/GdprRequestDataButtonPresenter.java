/*
 * Presenter for the request-data button cell. It uses GdpRequestDataButtonViewHolder as its view
 * holder. On a click it records the tap with the taxonomy helper and opens the data-request
 * website through GdprDataRequestWebsiteNavigator.
 */
package com.meldelix.words2.gdpr.ui;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprRequestDataButtonPresenter extends RecyclerViewPresenter<Void> implements GdpRequestDataButtonViewHolder.Presenter {

    private GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator;
    private GdprTaxonomyHelper taxonomyHelper;

    @Inject
    GdprRequestDataButtonPresenter(final GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator,
                                   final GdprTaxonomyHelper taxonomyHelper) {
        super(GdpRequestDataButtonViewHolder.class);
        this.dataRequestWebsiteNavigator = dataRequestWebsiteNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onClicked() {
        // Tracking runs before navigation, so the tap is recorded even if the URL lookup fails
        // later.
        this.taxonomyHelper.trackClickRequestDataButton();

        this.dataRequestWebsiteNavigator.execute(null);
    }
}
