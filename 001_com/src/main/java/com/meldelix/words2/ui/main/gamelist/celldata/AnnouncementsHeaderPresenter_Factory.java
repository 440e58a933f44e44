/*
 * Dagger factory that produces AnnouncementsHeaderPresenter instances. get() takes a
 * TaxonomyUseCase from its provider, passes it to the constructor, and then runs the members
 * injector on the new object before returning it; create is a static shortcut that builds the
 * factory from the same two inputs.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnnouncementsHeaderPresenter_Factory implements Factory<AnnouncementsHeaderPresenter> {
    private final MembersInjector<AnnouncementsHeaderPresenter> membersInjector;
    private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

    /**
     * The asserts only run when Java assertions are enabled; otherwise a null input is stored and
     * fails later inside get().
     */
    public AnnouncementsHeaderPresenter_Factory(MembersInjector<AnnouncementsHeaderPresenter> membersInjector, Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert taxonomyUseCaseProvider != null;
        this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    }

    @Override
    public final AnnouncementsHeaderPresenter get() {
        // A new presenter is built on each call, so two callers never share one instance through
        // this factory.
        return MembersInjectors.injectMembers(membersInjector, new AnnouncementsHeaderPresenter(taxonomyUseCaseProvider.get()));
    }

    public static Factory<AnnouncementsHeaderPresenter> create(MembersInjector<AnnouncementsHeaderPresenter> membersInjector, Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
        return new AnnouncementsHeaderPresenter_Factory(membersInjector, taxonomyUseCaseProvider);
    }

}
