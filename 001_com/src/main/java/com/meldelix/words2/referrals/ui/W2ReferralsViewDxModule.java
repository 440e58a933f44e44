/*
 * Supplies the referrals view passed in at construction, its host activity and the presenter
 * interface bound to W2ReferralsPresenter, all scoped per fragment.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W2ReferralsViewDxModule {

    private W2ReferralsView view;

    public W2ReferralsViewDxModule(W2ReferralsView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public W2ReferralsView provideView() {
        return this.view;
    }

    @Provides
    @PerFragment
    final Words2UXBaseActivity provideActivity() {
        // Casts the view's activity, so a host that is not a Words2UXBaseActivity fails with a
        // ClassCastException.
        return (Words2UXBaseActivity)this.view.getActivity();
    }

    @Provides
    @PerFragment
    static W2ReferralsViewPresenter providePresenter(W2ReferralsPresenter presenter) {
        return presenter;
    }
}
