/*
 * When the attached view is clicked, closes the simple image ad by finishing the activity that the
 * ad returns from getActivity.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.ads.ui.SimpleImageAd;

public final class SimpleImageAdCloseListener implements View.OnClickListener {
    public final SimpleImageAd ad;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.ad.getActivity().finish();
    }

    public SimpleImageAdCloseListener(SimpleImageAd ad) {
        this.ad = ad;
    }
}
