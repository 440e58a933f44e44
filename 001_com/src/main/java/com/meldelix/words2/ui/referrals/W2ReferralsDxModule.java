/*
 * Dagger module for the referrals screen that hands out the view given at construction. It exposes
 * the injected presenter under its view-presenter interface and creates a recycler adapter.
 */
package com.meldelix.words2.ui.referrals;


import com.meldelix.words2.referrals.ui.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class W2ReferralsDxModule {
    /**
     * Package access lets the activity factory in this package read the view directly.
     */
    W2ReferralsView view;

    public W2ReferralsDxModule(W2ReferralsView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    public W2ReferralsView provideView() { return view; }

    @Provides
    @Singleton
    public W2ReferralsViewPresenter provideReferralsViewPresenter(W2ReferralsPresenter referralsPresenter) {
        return referralsPresenter;
    }

    @Provides
    @Singleton public RecyclerViewAdapter provideRecyclerViewAdapter(){
        return new RecyclerViewAdapter();
    }
}
