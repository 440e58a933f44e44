/*
 * Builds a Section for Dagger. On each get() call it resolves four dependencies from their
 * providers and hands them to the module's provideNetworkRequiredSection. The span size arrives
 * boxed and is unboxed before the call. A null section from the module is rejected with an
 * exception rather than passed on.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.wwf3.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
    private final ProfileViewDxModule module;
    private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
    private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
    private final Provider<Integer> spanSizeProvider;
    private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

    /**
     * The parameters come in the order solo-play presenter, network-required presenter, spacer
     * factory, span size, and create forwards them in that same order.
     */
    public ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(ProfileViewDxModule profileViewDxModule, Provider<SoloPlayPresenter> provider, Provider<NetworkRequiredPresenter> provider2, Provider<W2SpacerPresenterFactory> provider3, Provider<Integer> provider4) {
        this.module = profileViewDxModule;
        this.soloPlayPresenterProvider = provider;
        this.networkRequiredPresenterProvider = provider2;
        this.spacerPresenterFactoryProvider = provider3;
        this.spanSizeProvider = provider4;
    }

    public static Factory<Section> create(ProfileViewDxModule profileViewDxModule, Provider<SoloPlayPresenter> provider, Provider<NetworkRequiredPresenter> provider2, Provider<W2SpacerPresenterFactory> provider3, Provider<Integer> provider4) {
        return new ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(profileViewDxModule, provider, provider2, provider3, provider4);
    }

    @Override // javax.inject.Provider
    public final Section get() {
        // Every provider is asked again on each get(), so whether the presenters are fresh or
        // shared depends on how those providers are scoped. intValue() throws a
        // NullPointerException if the span-size provider yields null.
        Section provideNetworkRequiredSection = this.module.provideNetworkRequiredSection(this.soloPlayPresenterProvider.get(), this.networkRequiredPresenterProvider.get(), this.spacerPresenterFactoryProvider.get(), this.spanSizeProvider.get().intValue());
        Preconditions.checkNotNull(provideNetworkRequiredSection, "Cannot return null from a non-@Nullable @Provides method");
        return provideNetworkRequiredSection;
    }
}
