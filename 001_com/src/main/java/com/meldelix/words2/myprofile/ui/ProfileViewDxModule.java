/*
 * Supplies the profile fragment's injection graph with several bindings: the view it was built
 * with, that view's activity, simple stat presenters in two orientations, grid and spacer
 * settings, the offline network-required section and the main recycler adapter. Bindings marked
 * PerFragment yield one instance per component, while the others run again on each injection.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.wwf3.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProfileViewDxModule
{
    /**
     * Set once in the constructor; provideActivity reads getActivity() from it at provide time.
     */
    private ProfileView view;

    public ProfileViewDxModule(ProfileView view)
    {
        this.view = view;
    }

    @Provides
    @PerFragment
    public ProfileView provideView()
    {
        return view;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity()
    {
        // The cast throws ClassCastException if the host activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    @Named("simple_stat_horizontal")
    public SimpleStatPresenter provideHorizontalSimpleStatePresenter()
    {
        return new SimpleStatPresenter(SimpleStatPresenter.Orientation.HORIZONTAL);
    }

    @Provides
    @Named("simple_stat_vertical")
    public SimpleStatPresenter provideVerticalSimpleStatePresenter()
    {
        return new SimpleStatPresenter(SimpleStatPresenter.Orientation.VERTICAL);
    }


    @Provides
    @Named("span_size")
    public int provideSpanSize() { return 6; }

    @Provides
    @Named("use_spacer")
    @PerFragment
    public boolean provideUseSpacer(Words2UXBaseActivity activity) { return activity.getResources().getBoolean(R.bool.profile_use_spacers); }

    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                                 NetworkRequiredPresenter networkRequiredPresenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                                 @Named("span_size") int spanSize)
    {
        // Built anew on each injection from the solo play and network-required presenters, the
        // spacer factory named spacer_factory and the span size.
        return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, spacerFactory, spanSize);
    }



    @PerFragment
    @Named("main_recycler_view_adapter")
    @Provides
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter recyclerViewAdapter)
    {
        return recyclerViewAdapter;
    }

}
