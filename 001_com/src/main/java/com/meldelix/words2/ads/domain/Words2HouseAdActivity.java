/*
 * Hosts a house ad. onCreate loads the initial fragment, whose class newFragment() reads from the
 * launch intent's displayer extra and instantiates by reflection. onDestroy tells the house ads
 * manager to clear its current ad.
 */
package com.meldelix.words2.ads.domain;

import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class Words2HouseAdActivity extends Words2UXBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        Class displayerClass = (Class) getIntent().getSerializableExtra(Words2HouseAdsManager.houseAdDisplayerExtraKey);
        // Any failure, including a missing extra (a null class) or a class without a public no-arg
        // constructor, is reported; the activity then finishes and null is returned. The house ad
        // is counted only on success.
        try {
            Words2UXBaseFragment words2UXBaseFragment = (Words2UXBaseFragment) displayerClass.newInstance();
            Words2ZTrackHelper.getInstance().countHouseAds();
            return words2UXBaseFragment;
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
            finish();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing before super.onDestroy lets the manager accept the next showHouseAd call and
        // notify its callbacks that the ad closed.
        Words2Application.getInstance().getHouseAdsManager().clearCurrentAd();
        super.onDestroy();
    }
}
