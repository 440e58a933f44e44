/*
 * Dagger factory that builds a Words2GameCenter from twenty-two providers and then runs member
 * injection on it. The constructor stores each provider, and create is a static shortcut to that
 * constructor. get pulls one value from every provider in constructor order, calls the
 * Words2GameCenter constructor, and passes the new object to the members injector before returning
 * it. The factory keeps no instance, so each get call yields a new game center. Whether the
 * dependencies handed to it are shared depends on the providers themselves.
 */
package com.meldelix.words2.appmodel;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2GameCenter_Factory implements Factory<Words2GameCenter> {
    /**
     * Applies field and method injection after construction. Any member it sets is therefore still
     * unset while the Words2GameCenter constructor runs, so the constructor must not rely on such
     * members.
     */
    private final MembersInjector<Words2GameCenter> membersInjector;

    /**
     * This provider is read on every get call, so building a game center always asks for a
     * Words2UserCenter first.
     */
    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<ILocalStorage> localStorageProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    /**
     * This is the EventBus type from the wwf3 base package. The user-center factory takes the
     * toybox EventBus instead, and the two are different types that cannot be swapped.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<IWords2RemoteService> remoteServiceProvider;

    private final Provider<INotificationManager> notificationManagerProvider;

    private final Provider<IFeatureManager> featureManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<InventoryManager> inventoryManagerProvider;

    private final Provider<Words2Application> applicationProvider;

    /**
     * A bare String provider whose type says nothing of its meaning. Only its position in this
     * constructor and in get ties it to the matching Words2GameCenter parameter, so that position
     * must be kept when the argument list changes.
     */
    private final Provider<String> stringProvider;

    private final Provider<ZTrackManager> ztrackManagerProvider;

    private final Provider<SyncServiceManager> syncServiceManagerProvider;

    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    private final Provider<FastModeManager> fastModeManagerProvider;

    private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

    private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

    private final Provider<RichNotificationConfig> richNotificationConfigProvider;

    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

    private final Provider<Words2ZTrackHelper> ztrackHelperProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<Context> contextProvider;

    /**
     * Parameters arrive in the same order as the Words2GameCenter constructor takes them, and get
     * relies on that order. Adding or moving a dependency means changing the field list, this
     * constructor, create and get together.
     */
    public Words2GameCenter_Factory(MembersInjector<Words2GameCenter> membersInjector, Provider<Words2UserCenter> userCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider, Provider<IWords2RemoteService> remoteServiceProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2Application> applicationProvider, Provider<String> stringProvider, Provider<ZTrackManager> ztrackManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<FastModeManager> fastModeManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<ActivityManager> activityManagerProvider, Provider<Context> contextProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored silently and first fails with a NullPointerException when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert remoteServiceProvider != null;
        this.remoteServiceProvider = remoteServiceProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert featureManagerProvider != null;
        this.featureManagerProvider = featureManagerProvider;
        assert configManagerProvider != null;
        this.configManagerProvider = configManagerProvider;
        assert inventoryManagerProvider != null;
        this.inventoryManagerProvider = inventoryManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert ztrackManagerProvider != null;
        this.ztrackManagerProvider = ztrackManagerProvider;
        assert syncServiceManagerProvider != null;
        this.syncServiceManagerProvider = syncServiceManagerProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert fastModeManagerProvider != null;
        this.fastModeManagerProvider = fastModeManagerProvider;
        assert appIconBadgeManagerProvider != null;
        this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
        assert brandedSoloPlayManagerProvider != null;
        this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
        assert richNotificationConfigProvider != null;
        this.richNotificationConfigProvider = richNotificationConfigProvider;
        assert imageLoaderManagerProvider != null;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        assert ztrackHelperProvider != null;
        this.ztrackHelperProvider = ztrackHelperProvider;
        assert activityManagerProvider != null;
        this.activityManagerProvider = activityManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds one game center per call. Java evaluates the arguments left to right, so the
     * providers are queried in the listed order. If one of them throws, the earlier ones have
     * already been called, and no game center is created or injected.
     */
    @Override
    public final Words2GameCenter get() {
        // injectMembers runs the members injector on the freshly built object and returns that
        // same object. Callers therefore receive an instance with both constructor and member
        // injection done.
        return MembersInjectors.injectMembers(membersInjector, new Words2GameCenter(
            userCenterProvider.get(), localStorageProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get(), remoteServiceProvider.get(), notificationManagerProvider.get(), featureManagerProvider.get(), configManagerProvider.get(), inventoryManagerProvider.get(), applicationProvider.get(), stringProvider.get(), ztrackManagerProvider.get(), syncServiceManagerProvider.get(), connectivityManagerProvider.get(), fastModeManagerProvider.get(), appIconBadgeManagerProvider.get(), brandedSoloPlayManagerProvider.get(), richNotificationConfigProvider.get(), imageLoaderManagerProvider.get(), ztrackHelperProvider.get(), activityManagerProvider.get(), contextProvider.get()));
    }

    /**
     * Static entry point that only forwards its arguments, in the same order, to the constructor.
     * It returns the new factory typed as Factory<Words2GameCenter>.
     */
    public static Factory<Words2GameCenter> create(MembersInjector<Words2GameCenter> membersInjector, Provider<Words2UserCenter> userCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider, Provider<IWords2RemoteService> remoteServiceProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2Application> applicationProvider, Provider<String> stringProvider, Provider<ZTrackManager> ztrackManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<FastModeManager> fastModeManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<ActivityManager> activityManagerProvider, Provider<Context> contextProvider) {
        return new Words2GameCenter_Factory(membersInjector, userCenterProvider, localStorageProvider, exceptionLoggerProvider, eventBusProvider, remoteServiceProvider, notificationManagerProvider, featureManagerProvider, configManagerProvider, inventoryManagerProvider, applicationProvider, stringProvider, ztrackManagerProvider, syncServiceManagerProvider, connectivityManagerProvider, fastModeManagerProvider, appIconBadgeManagerProvider, brandedSoloPlayManagerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, ztrackHelperProvider, activityManagerProvider, contextProvider);
    }
}
