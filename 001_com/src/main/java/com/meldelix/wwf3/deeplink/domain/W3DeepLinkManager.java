/*
 * Specializes the deep-link manager by swapping in two extra navigator factories while reusing the
 * base handling. The constructor passes the shared dependencies up to W2DeepLinkManager and keeps
 * the two extra factories. The overrides then route activity navigation through the Words3
 * navigator factory. They send both inventory and profile requests to the same profile navigator,
 * differing only in the boolean passed to execute.
 */
package com.meldelix.wwf3.deeplink.domain;

import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DeepLinkManager extends W2DeepLinkManager{

    /**
     * Set only after super(...) returns, so both fields are still null while the base constructor
     * runs; any overridden method called from there would see null.
     */
    public Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory;
    public W3ProfileNavigatorFactory w3ProfileNavigatorFactory;

    @Inject
    public W3DeepLinkManager(ExceptionLogger exceptionLogger,
                             Words2Application application,
                             Words2UserCenter userCenter,
                             EOSManager eosManager,
                             EventBus eventBus,
                             Words2ZTrackHelper zTrackHelper,
                             Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
                             Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory,
                             GameNavigatorFactory gameNavigatorFactory,
                             W3ProfileNavigatorFactory w3ProfileNavigatorFactory,
                             GameCenter gameCenter,
                             RNHelper rnHelper,
                             InstallTrackerEOSConfig installTrackerEOSConfig) {
        super(exceptionLogger, application, userCenter, eosManager, eventBus, zTrackHelper,
                uxActivityNavigatorFactory, gameNavigatorFactory, gameCenter, rnHelper, installTrackerEOSConfig);
        this.words3UXActivityNavigatorFactory = words3UXActivityNavigatorFactory;
        this.w3ProfileNavigatorFactory = w3ProfileNavigatorFactory;
    }

    /**
     * Ignores the uxActivityNavigatorFactory handed to the base class; because the method is
     * overridden, calls to it made inside the base class also land here and get a navigator from
     * the Words3 factory.
     */
    @Override
    public Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity baseActivity) {
        return words3UXActivityNavigatorFactory.create(baseActivity);
    }

    /**
     * Adds nothing to the base behaviour; it only forwards both arguments unchanged.
     */
    @Override
    public void handleActionNavigate(final Bundle messageData, final Words2UXActivity baseActivity) {
        super.handleActionNavigate(messageData, baseActivity);
    }

    /**
     * Builds a fresh navigator per call and runs it with true; navigateToProfile uses the same
     * factory with false.
     */
    @Override
    public void navigateToInventory(Words2UXActivity baseActivity) {
        w3ProfileNavigatorFactory.create(baseActivity).execute(true);
    }

    @Override
    public void navigateToProfile(Words2UXBaseActivity baseActivity) {
        w3ProfileNavigatorFactory.create(baseActivity).execute(false);
    }
}
