/*
 * Dagger module that gives the fragment-scoped graph its referrals view, its hosting activity and
 * the presenter bound to the base presenter type. The fragment passes itself in, so every binding
 * here comes from that one view.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class W3ReferralsViewDxModule
{
    private W2ReferralsView view;

    public W3ReferralsViewDxModule(W2ReferralsView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public W2ReferralsView provideView() { return  view; }

    @Provides
    @PerFragment
    final Words2UXBaseActivity provideActivity() { return (Words2UXBaseActivity) view.getActivity(); }

    @Provides
    @PerFragment
    static W2ReferralsViewPresenter providePresenter(W3ReferralsPresenter presenter) { return presenter; }
}
