/*
 * Supplies Dagger bindings built around the one NewCreateGameView passed to the constructor, which
 * is the module's only state. From it come the view binding and the host activity. It also binds
 * the concrete presenter as CreateGameViewPresenter, a span size of 1 and the section used when a
 * network connection is required.
 */
package com.meldelix.words2.creategame.ui;


import com.meldelix.words2.ui.main.creategame.NewCreateGameView;
import com.meldelix.words2.ui.main.creategame.W2CreateGameViewPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W2CreateGameFragmentDxModule {
    private final NewCreateGameView view;

    public W2CreateGameFragmentDxModule(NewCreateGameView newCreateGameView) {
        this.view = newCreateGameView;
    }

    @Provides
    @PerFragment
    public CreateGameViewPresenter providePresenter(W2CreateGameViewPresenter w2CreateGameViewPresenter) {
        return w2CreateGameViewPresenter;
    }

    @Provides
    public NewCreateGameView provideCreateGameView() {
        return this.view;
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        return 1;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Requires the fragment to be attached to a Words2UXBaseActivity: another host type fails
        // the cast, and a null activity is rejected by the factory's null check.
        return (Words2UXBaseActivity) this.view.getActivity();
    }

    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter, NetworkRequiredPresenter networkRequiredPresenter, @Named("spacer_factory") W2SpacerPresenterFactory w2SpacerPresenterFactory, @Named("span_size") int i) {
        return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, w2SpacerPresenterFactory, i);
    }
}
