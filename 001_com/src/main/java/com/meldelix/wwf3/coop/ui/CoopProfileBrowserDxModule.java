/*
 * Supplies the profile browser's fragment view, and the activity hosting it, to the per-fragment
 * graph. Both come from the single view passed to the constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class CoopProfileBrowserDxModule
{
    private final FragmentView mView;

    public CoopProfileBrowserDxModule(final FragmentView view)
    {
        mView = view;
    }

    @PerFragment
    @Provides
    public FragmentView provideGameListView()
    {
        return mView;
    }

    @PerFragment
    @Provides
    public Words2UXBaseActivity provideActivity()
    {
        return (Words2UXBaseActivity)mView.getActivity();
    }
}
