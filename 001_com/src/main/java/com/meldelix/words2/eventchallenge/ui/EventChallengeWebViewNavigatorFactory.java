/*
 * Builds EventChallengeWebViewNavigator instances for a given activity, holding one provider for
 * each of the seven injected collaborators. The activity is the only value the caller supplies.
 * create queries every provider at that moment, so each navigator gets whatever its provider
 * returns then, whether a shared object or a new one. The constructor is injectable, so this
 * factory can itself be injected wherever a navigator must be tied to an activity known only at
 * runtime.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory {
    /**
     * The two String providers are told apart only by their names, game_name here and base_url
     * below; version_code likewise selects a named Integer binding.
     */
    private final Provider<String> gameNameProvider;
    private final Provider<WFApplication.AppSku> appSkuProvider;
    private final Provider<Integer> versionCodeProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<ZLiveSSO> zLiveSSOProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<ZLMCManager> zlmcManagerProvider;


    @Inject
    public EventChallengeWebViewNavigatorFactory(@Named("game_name") Provider<String> gameNameProvider,
                                                 Provider<WFApplication.AppSku> appSkuProvider,
                                                 @Named("version_code") Provider<Integer> versionCodeProvider,
                                                 Provider<FacebookManager> facebookManagerProvider,
                                                 Provider<ZLiveSSO> zLiveSSOProvider,
                                                 @Named("base_url") Provider<String> baseUrlProvider,
                                                 Provider<ZLMCManager> zlmcManagerProvider) {
        this.gameNameProvider = gameNameProvider;
        this.appSkuProvider = appSkuProvider;
        this.versionCodeProvider = versionCodeProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.zLiveSSOProvider = zLiveSSOProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.zlmcManagerProvider = zlmcManagerProvider;
    }

    /**
     * The argument order must match the navigator's constructor: activity, game name, SKU, version
     * code, Facebook, SSO, base URL, ZLMC manager. The Integer from versionCodeProvider is unboxed
     * to int here, so a null version code would throw a NullPointerException.
     */
    public final EventChallengeWebViewNavigator create(Words2UXBaseActivity activity) {
        return new EventChallengeWebViewNavigator(activity,
                gameNameProvider.get(),
                appSkuProvider.get(),
                versionCodeProvider.get(),
                facebookManagerProvider.get(),
                zLiveSSOProvider.get(),
                baseUrlProvider.get(),
                zlmcManagerProvider.get());
    }
}
