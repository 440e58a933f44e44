/*
 * Supplies what the YourInfo screen's injector needs and holds the fragment the module was built
 * for. The presenter is created through its factory with that fragment, and the activity is the
 * fragment's host cast to Words2UXBaseActivity. The span size is fixed at 6 columns, and the
 * offline section is assembled from its presenters and that span size. The nested Declarations
 * module binds BasicStatsSection to W3BasicStatsSection.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.myprofile.ui.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.wwf3.R;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(includes = YourInfoViewPresenterDxModule.Declarations.class)
public class YourInfoViewPresenterDxModule {
    private YourInfoFragment fragment;

    public YourInfoViewPresenterDxModule(YourInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * PerFragment scope keeps one presenter per component, so everything injected from it shares
     * the same instance.
     */
    @Provides
    @PerFragment
    final YourInfoViewPresenter provideYourInfoViewPresenter(YourInfoViewPresenterFactory factory) {
        return factory.create(fragment);
    }

    @Provides
    @PerFragment
    public YourInfoFragment provideView() {
        return fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity)fragment.getActivity();
    }

    /**
     * Not scoped, so each request builds a new presenter.
     */
    @Provides
    @Named("simple_stat_horizontal")
    public SimpleStatPresenter provideHorizontalSimpleStatePresenter() {
        return new SimpleStatPresenter(SimpleStatPresenter.Orientation.HORIZONTAL);
    }

    @Provides
    @Named("simple_stat_vertical")
    public SimpleStatPresenter provideVerticalSimpleStatePresenter() {
        return new SimpleStatPresenter(SimpleStatPresenter.Orientation.VERTICAL);
    }

    /**
     * Grid column count shared by the layout manager, the presenters and the offline section; a
     * row reporting 6 fills one row.
     */
    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        return 6;
    }

    @Provides
    @Named("use_spacer")
    @PerFragment
    public boolean provideUseSpacer(Words2UXBaseActivity activity) {
        // Read from a resource, so the value can differ between device configurations.
        return activity.getResources().getBoolean(R.bool.profile_use_spacers);
    }

    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPresenter,
                                                 NetworkRequiredPresenter mvpPresenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                                 @Named("span_size") int spanSize) {
        return new NetworkConnectionRequiredSection(soloPresenter, mvpPresenter, spacerFactory, spanSize);
    }

    /**
     * Turns the unqualified adapter binding into the named one the fragment injects, scoped so the
     * fragment keeps the same adapter instance within the component.
     */
    @Provides
    @Named("main_recycler_view_adapter")
    @PerFragment
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        return adapter;
    }

    @Module
    public interface Declarations {
        @Binds
        BasicStatsSection provideBasicStatsSection(W3BasicStatsSection basicStatsSection);
    }
}
