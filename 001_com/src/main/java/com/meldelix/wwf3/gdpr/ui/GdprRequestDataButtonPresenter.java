/*
 * Presenter for the request-data button row: it is tied to GdpRequestDataButtonViewHolder and, on
 * a tap, records the click and opens the data-request website through the navigator.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprRequestDataButtonPresenter extends RecyclerViewPresenter<Void> implements GdpRequestDataButtonViewHolder.Presenter {

  public GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator;
  public GdprTaxonomyHelper taxonomyHelper;

  @Inject
  public GdprRequestDataButtonPresenter(GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator, GdprTaxonomyHelper taxonomyHelper) {
    super(GdpRequestDataButtonViewHolder.class);

    this.dataRequestWebsiteNavigator = dataRequestWebsiteNavigator;
    this.taxonomyHelper = taxonomyHelper;
  }

    @Override
    public void onClicked() {
      // Tracking comes first, so the click is recorded even when the navigator finds no activity
      // and does nothing.
      taxonomyHelper.trackClickRequestDataButton();

      dataRequestWebsiteNavigator.execute(null);
    }
}
