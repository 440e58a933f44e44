/*
 * Supplies application-wide objects to a Dagger graph. The constructor captures values handed in
 * at startup: preferences, the application, performance metrics, the event bus, the SKU and client
 * identifiers. The @Provides methods return those values or read them from the application. The
 * nested Declarations module is pulled in through includes, and its @Binds methods map interfaces
 * to concrete classes. @Singleton methods run once per component and unscoped ones run on every
 * injection. The generated factories read this module's public fields and its application
 * directly, so those fields must be set before the graph asks for them.
 */
package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.wwf3.conversation.domain.IConversationNotificationManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.serialization.Words2Serializer;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application-wide dependency injection bindings.
 */
@Module(
        includes = Words2AppDxModule.Declarations.class
)
public class Words2AppDxModule {

    /**
     * Read once from the application in the constructor. The tablet factory returns this cached
     * value, so a later change in the application's answer is not seen.
     */
    public boolean isTablet;
    /**
     * Fixed at construction and never reassigned, like variantId and clientId below.
     */
    public final String clientString;
    public final int variantId;
    public final int clientId;
    /**
     * Most providers delegate to this object, and the constructor dereferences it, so it must be
     * non-null when the module is built.
     */
    public Words2Application application;
    public RNHelper rnHelper;
    public WFPerformanceMetricsManager performanceMetricsManager;
    public WFApplication.AppSku appSku;
    public final SharedPreferences sharedPreferences;
    public EventBus eventBus;

    @SuppressWarnings("checkstyle:linelength")
    public Words2AppDxModule(@NonNull SharedPreferences sharedPreferences, Words2Application application, RNHelper rnHelper,
                             WFPerformanceMetricsManager performanceMetricsManager, EventBus eventBus,
                             WFApplication.AppSku appSku, @NonNull String clientString, int variantId, int clientId) {
        this.sharedPreferences = sharedPreferences;
        this.application = application;
        this.rnHelper = rnHelper;
        // Depends on the application assignment above. Moving this line ahead of it would throw a
        // NullPointerException.
        this.isTablet = this.application.isTablet();
        this.performanceMetricsManager = performanceMetricsManager;
        this.eventBus = eventBus;
        this.appSku = appSku;
        this.clientString = clientString;
        this.variantId = variantId;
        this.clientId = clientId;
    }

    @Singleton
    @Provides
    @Named("wf_autovalue_gson")
    public Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(WFGsonAdapterFactory.create())
                .create();
    }

    /**
     * Returns the instance passed to the constructor rather than opening a new one, so every
     * consumer shares it.
     */
    @Singleton
    @Provides
    public SharedPreferences provideSharedPreferences() {
        return this.sharedPreferences;
    }

    @Singleton
    @Provides
    public ProfilesController provideProfilesController() {
        return ProfilesController.getInstance();
    }

    /**
     * Unscoped, so each injection calls the application again and gets whatever it returns at that
     * moment.
     */
    @Provides
    @Named("spacer_factory")
    public W2SpacerPresenterFactory provideSpacerFactory() {
        return this.application.getSpacerPresenterFactory();
    }

    @Singleton
    @Provides
    public MemoryLeakMonitor provideMemoryLeakWatcher() {
        return this.application.getMemoryLeakWatcher();
    }

    @Singleton
    @Provides
    public WFPerformanceMetricsManager provideWFPerformanceMetricManager() {
        return this.performanceMetricsManager;
    }

    /**
     * Unscoped and computed per request, so an injected value reflects the application's answer at
     * injection time and not any later change.
     */
    @Provides
    @Named("should_show_ads")
    public boolean shouldShowAds() {
        return this.application.shouldShowAds();
    }

    @Module
    public interface Declarations {
        @Binds
        IGameVersionManager bindIGameVersionManager(GameVersionManager gameVersionManager);

        @Binds
        IUtilityCenter bindIUtilityCenter(UtilityCenter utilityCenter);

        /**
         * Words2Serializer is bound both here and to ISerializer below, so both interfaces resolve
         * to the same class. Whether they share one instance depends on that class's own scope.
         */
        @Binds
        IWords2Serializer bindIWords2Serializer(Words2Serializer serializer);

        @Binds
        ISerializer bindISerializer(Words2Serializer serializer);

        @Binds
        IConversationNotificationManager bindIConversationNotificationManager(ConversationNotificationManager notificationManager);

        @Binds
        IHelpshiftNotificationManager bindIHelpshiftNotificationManager(HelpshiftManager helpshiftNotificationManager);

        @Binds
        IFeatureManager bindIFeatureManager(FeatureManager featureManager);

        @Binds
        IUserCenter bindIUserCenter(Words2UserCenter userCenter);

        @Binds
        ZLMCManager bindZLMCManager(Words2ZLMCManager zlmcManager);

        @Binds
        ZTrackManager bindZTrackManager(LegacyZTrackManager zTrackManager);

        @Binds
        ConfigManager bindConfigManager(DefaultConfigManager configManager);

        @Binds
        FacebookManager bindFacebookManager(DefaultFacebookManager manager);

        @Binds
        AudioManager bindAudioManager(DefaultAudioManager audioManager);

        @Binds
        INotificationManager bindINotificationManager(NotificationManager notificationManager);
    }

}
