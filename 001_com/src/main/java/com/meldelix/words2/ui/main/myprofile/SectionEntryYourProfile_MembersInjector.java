/*
 * Dagger members injector for the profile section. It holds one provider per injected field, and
 * injectMembers takes an instance from each provider and writes it into the view's package-private
 * fields. Dagger runs this for the component's inject call from init, so the store navigator, ZLMC
 * manager and Facebook manager are set before the view lookups. The static helpers set one field
 * each from a given provider.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.zlmc.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionEntryYourProfile_MembersInjector implements MembersInjector<SectionEntryYourProfile> {
    private final Provider<StoreNavigator> storeNavigatorProvider;
    private final Provider<Words2ZLMCManager> zlmcManagerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;

    /**
     * These asserts run only when assertions are enabled. Otherwise a null provider goes unnoticed
     * until injectMembers calls get on it and throws NullPointerException.
     */
    public SectionEntryYourProfile_MembersInjector(Provider<StoreNavigator> storeNavigatorProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<FacebookManager> facebookManagerProvider) {
        assert storeNavigatorProvider != null;

        this.storeNavigatorProvider = storeNavigatorProvider;
        assert zlmcManagerProvider != null;

        this.zlmcManagerProvider = zlmcManagerProvider;
        assert facebookManagerProvider != null;

        this.facebookManagerProvider = facebookManagerProvider;
    }

    public static MembersInjector<SectionEntryYourProfile> create(Provider<StoreNavigator> storeNavigatorProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<FacebookManager> facebookManagerProvider) {
        return new SectionEntryYourProfile_MembersInjector(storeNavigatorProvider, zlmcManagerProvider, facebookManagerProvider);
    }

    @Override
    public final void injectMembers(SectionEntryYourProfile profile) {
        // A null target is rejected before any provider is asked for an instance.
        if(profile == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            profile.storeNavigator = this.storeNavigatorProvider.get();
            profile.zlmcManager = this.zlmcManagerProvider.get();
            profile.facebookManager = this.facebookManagerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these helpers do not check the target for null first.
     */
    public static void injectMStoreNavigator(SectionEntryYourProfile profile, Provider<StoreNavigator> provider) {
        profile.storeNavigator = provider.get();
    }

    public static void injectMZLMCManager(SectionEntryYourProfile profile, Provider<Words2ZLMCManager> provider) {
        profile.zlmcManager = provider.get();
    }

    public static void injectMFacebookManager(SectionEntryYourProfile profile, Provider<FacebookManager> provider) {
        profile.facebookManager = provider.get();
    }
}
