/*
 * Fills the seven injected fields of RNLeaderboardBridge from providers. The constructor and the
 * static create method store one Provider per field. injectMembers then calls get() on each
 * provider in turn and passes the value to a matching static setter. Each setter assigns the
 * bridge field directly, so those fields must stay non-private and this class must stay in the
 * bridge's package. Because get() runs on every injection, whether an instance is shared or fresh
 * depends on each provider.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNLeaderboardBridge_MembersInjector implements MembersInjector<RNLeaderboardBridge> {
    /**
     * Holds a Provider rather than an instance, so the value is obtained only when injectMembers
     * runs.
     */
    private final Provider<Words2UserCenter> userCenter;

    private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactory;

    private final Provider<Words2Application> application;

    private final Provider<ExceptionLogger> exceptionLogger;

    private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactory;

    private final Provider<RNHelper> rnHelper;

    private final Provider<RNUtilityHelper> rnUtilityHelper;

    /**
     * Each argument lands in the provider field of the same name. Several parameters share the
     * Provider type, so a swapped argument would still compile and inject the wrong object.
     */
    public RNLeaderboardBridge_MembersInjector(Provider<Words2UserCenter> userCenter, Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactory, Provider<Words2Application> application, Provider<ExceptionLogger> exceptionLogger, Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactory, Provider<RNHelper> rnHelper, Provider<RNUtilityHelper> rnUtilityHelper) {
        this.userCenter = userCenter;
        this.createGameAgainstUserDialogNavigatorFactory = createGameAgainstUserDialogNavigatorFactory;
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
        this.rnHelper = rnHelper;
        this.rnUtilityHelper = rnUtilityHelper;
    }

    /**
     * Static equivalent of the constructor; its arguments must be passed in the same order.
     */
    public static MembersInjector<RNLeaderboardBridge> create(Provider<Words2UserCenter> userCenter, Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactory, Provider<Words2Application> application, Provider<ExceptionLogger> exceptionLogger, Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactory, Provider<RNHelper> rnHelper, Provider<RNUtilityHelper> rnUtilityHelper) {
        return new RNLeaderboardBridge_MembersInjector(userCenter, createGameAgainstUserDialogNavigatorFactory, application, exceptionLogger, theirProfileNavigatorFactory, rnHelper, rnUtilityHelper);
    }

    @Override
    public void injectMembers(RNLeaderboardBridge instance) {
        // The get() calls run in this order. If one provider throws, injection stops and every
        // field after it stays null.
        injectMUserCenter(instance, userCenter.get());
        injectMCreateGameAgainstUserDialogNavigatorFactory(instance, createGameAgainstUserDialogNavigatorFactory.get());
        injectMApplication(instance, application.get());
        injectMExceptionLogger(instance, exceptionLogger.get());
        // The setter names mirror the bridge's field names exactly, so renaming a field there
        // means renaming its setter here.
        injectMTheirPofileNavigatorFactory(instance, theirProfileNavigatorFactory.get());
        injectMRNHelper(instance, rnHelper.get());
        injectMRNUtilityHelper(instance, rnUtilityHelper.get());
    }

    /**
     * Static setters let a single field be assigned from an existing instance without going
     * through a provider.
     */
    public static void injectMUserCenter(
            RNLeaderboardBridge instance, Words2UserCenter mUserCenter) {
        // Plain assignment: a null argument is stored as is.
        instance.mUserCenter = mUserCenter;
    }

    public static void injectMCreateGameAgainstUserDialogNavigatorFactory(
            RNLeaderboardBridge instance,
            CreateGameAgainstUserDialogNavigatorFactory mCreateGameAgainstUserDialogNavigatorFactory) {
        instance.mCreateGameAgainstUserDialogNavigatorFactory = mCreateGameAgainstUserDialogNavigatorFactory;
    }

    public static void injectMApplication(RNLeaderboardBridge instance, Words2Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMExceptionLogger(
        RNLeaderboardBridge instance, ExceptionLogger mExceptionLogger) {
      instance.mExceptionLogger = mExceptionLogger;
    }

    public static void injectMTheirPofileNavigatorFactory(
      RNLeaderboardBridge instance, TheirProfileNavigatorFactory mTheirPofileNavigatorFactory) {
        instance.mTheirPofileNavigatorFactory = mTheirPofileNavigatorFactory;
    }

    public static void injectMRNHelper(
      RNLeaderboardBridge instance, RNHelper mRNHelper) {
        instance.mRNHelper = mRNHelper;
    }

    public static void injectMRNUtilityHelper(
      RNLeaderboardBridge instance, RNUtilityHelper mRNUtilityHelper) {
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }
}
