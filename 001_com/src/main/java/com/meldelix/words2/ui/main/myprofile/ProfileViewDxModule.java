/*
 * Builds the profile screen's Dagger bindings around the view handed to the constructor. It
 * derives the activity and a resource flag from that view and feeds them, with a fixed span size
 * and stat presenters, into the sections and the W2ProfileViewPresenter. The ProfileView here is
 * the imported myprofile.ui type, because a single-type import takes precedence over the
 * same-package interface. Bindings marked Singleton are built once per component; the rest are
 * built on every request.
 */
package com.meldelix.words2.ui.main.myprofile;


import com.meldelix.words2.myprofile.ui.ProfileView;
import com.meldelix.words2.myprofile.ui.ProfileViewPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenter;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.CompetitiveStatsSection;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ProfileViewDxModule {

  private ProfileView view;

  public ProfileViewDxModule(ProfileView view) {
    this.view = view;
  }

  @Provides @Singleton
  public ProfileView provideView() {
    return view;
  }

  @Provides @Singleton
  public Words2UXBaseActivity provideActivity() {
    // Casts the view's activity, so a host activity of another type throws ClassCastException when
    // this binding is first requested.
    return (Words2UXBaseActivity) view.getActivity();
  }

  @Provides @Named("span_size")
  public int provideSpanSize() {
    // The grid's span count; the same 6 reaches both the network section and the presenter through
    // the span_size name.
    return 6;
  }

  @Provides @Named("simple_stat_horizontal")
  public SimpleStatPresenter provideHorizontalSimpleStatePresenter() {
    // Unscoped, so each injection point gets its own presenter.
    return new SimpleStatPresenter(SimpleStatPresenter.Orientation.HORIZONTAL);
  }

  @Provides @Named("simple_stat_vertical")
  public SimpleStatPresenter provideVerticalSimpleStatePresenter() {
    return new SimpleStatPresenter(SimpleStatPresenter.Orientation.VERTICAL);
  }

  @Provides @Singleton
  public RecyclerViewAdapter provideRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
    return new RecyclerViewAdapter(viewLifecycleListener);
  }

  @Provides @Named("use_spacer") @Singleton
  public boolean provideUseSpacer(Words2UXBaseActivity activity) {
    // Read once per component because of the Singleton scope; the value comes from a resource, so
    // it can differ by device configuration.
    return activity.getResources().getBoolean(R.bool.profile_use_spacers);
  }

  @Provides @Named("network_required_section")
  public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
      NetworkRequiredPresenter networkRequiredPresenter,
      @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
      @Named("span_size") int spanSize) {
    // Unscoped, so each request builds a new section; spacer_factory is not provided in this
    // module and must be bound elsewhere in the graph.
    return new NetworkConnectionRequiredSection(
        soloPlayPresenter, networkRequiredPresenter, spacerFactory, spanSize
    );
  }

  @Provides @Singleton
  public ProfileViewPresenter providePresenter(MyProfileHeaderPresenter headerPresenter,
      BasicStatsSection basicStatsSection, CompetitiveStatsSection competitiveStatsSection,
      Words2UserCenter userCenter, EventBus eventBus,
      Words2ConnectivityManager connectivityManager,
      @Named("span_size") int spanSize,
      @Named("is_tablet") boolean isTablet,
      @Named("network_required_section") Section networkRequiredSection,
      @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
      @Named("use_spacer") boolean useSpacer) {
    // is_tablet, spacer_factory and the unnamed arguments come from bindings outside this module;
    // the view given to the constructor becomes the presenter's view.
    return new W2ProfileViewPresenter(view, headerPresenter, basicStatsSection,
        competitiveStatsSection, userCenter, eventBus, connectivityManager, spanSize, isTablet,
        networkRequiredSection, spacerPresenterFactory, useSpacer);
  }

}
