/*
 * Dagger factory that builds a new LanguagesPlayedPresenter on each get call. It pulls a navigator
 * and an event bus from its two providers at that moment. The static create method only wraps the
 * providers and does not resolve them.
 */
package com.meldelix.words2.localization.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagesPlayedPresenter_Factory implements Factory<LanguagesPlayedPresenter> {
    private final Provider<LanguageSelectorActivityNavigator> navigatorProvider;

    private final Provider<EventBus> eventBusProvider;

    public LanguagesPlayedPresenter_Factory(
            Provider<LanguageSelectorActivityNavigator> navigatorProvider,
            Provider<EventBus> eventBusProvider) {
        this.navigatorProvider = navigatorProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LanguagesPlayedPresenter get() {
        // Each call builds a separate presenter, and each one registers its own event bus handler
        // in its constructor.
        return new LanguagesPlayedPresenter(
                navigatorProvider.get(), eventBusProvider.get());
    }

    public static Factory<LanguagesPlayedPresenter> create(
            Provider<LanguageSelectorActivityNavigator> navigatorProvider,
            Provider<EventBus> eventBusProvider) {
        return new LanguagesPlayedPresenter_Factory(navigatorProvider, eventBusProvider);
    }
}
