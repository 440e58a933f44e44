package com.meldelix.wwf3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wwf3.dependency.DependencyDxModule;
import com.meldelix.words2.badge.BadgeDxModule;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.challenge.ChallengeDxModule;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.dailydrip.DailyDripDxModule;
import com.meldelix.words2.economy.EconomyDxModule;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.EOSOptimizations;
import com.meldelix.wwf3.eos.domain.Words3EOSOptimizations;
import com.meldelix.words2.eos.domain.WordsEOSOptimizations;
import com.meldelix.words2.inventory.InventoryDxModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The Words3 application. It builds the app's object graph (DaggerWords3DxComponent), hands it to
 * W2ComponentProvider and W3ComponentProvider, injects itself, routes the app's screens through
 * Words3ActivityManager and requests the Words3 EOS optimizations. Startup order is the one of
 * WFApplication: onCreate, then onPreInitialize, onInitialize (which calls initDxComponent) and
 * onPostInitialize.
 */
public class Words3Application extends Words2Application {

    /**
     * Preferences file of DependencyStorageService, handed to DependencyDxModule.
     */
    private static final String DEPENDENCY_PREFERENCES_NAME = "dependency_shared_preferences";

    /**
     * Manifest meta-data naming where the game's servers run (the stand-in server on this machine).
     */
    private static final String SERVER_URL_META_DATA = "com.meldelix.wwf3.SERVER_URL";

    /**
     * Null until initDxComponent runs, and so is getWords3DxComponent().
     */
    public Words3DxComponent mWords3DxComponent;

    public static Words3Application getInstance() {
        // The cast throws ClassCastException if the running application is not a
        // Words3Application.
        return (Words3Application) instance;
    }

    /**
     * Runs first in onInitialize: the rest of the startup reads the providers and the injected
     * managers. Needs isTablet, appSku, eventBus, performanceMetricsManager and mRNHelper, which
     * onCreate and onPreInitialize set before.
     */
    @Override
    public void initDxComponent() {
        // The ads SDK's calls (the anonymous session the launch screen asks for) go to the same setting.
        String serverUrl = getServerUrlSetting();
        // Without the meta-data neither SDK's URL is overridden, and both keep their own defaults.
        if (serverUrl != null) {
            // A slash is always appended, so a setting that already ends in "/" reaches the SDKs
            // with two.
            ApiCall.setDefaultURL(serverUrl + "/");
            // So do the old economy SDK's API calls (its startup data, purchases).
            com.meldelix.sdk.economy.EconomyManager.getSharedManager().setOverrideApiUrl(serverUrl + "/");
        }
        // Each module reads its own preferences file. Renaming a file here leaves the data stored
        // under the old name unread.
        mWords3DxComponent = DaggerWords3DxComponent.builder()
                .words2AppDxModule(new Words2AppDxModule(PreferenceManager.getDefaultSharedPreferences(this), this,
                        mRNHelper, performanceMetricsManager, eventBus, getAppSku(),
                        ApplicationUtils.getVersionName(this), ApplicationUtils.getVersionCode(this),
                        getZTrackClientId()))
                .dependencyDxModule(new DependencyDxModule(
                        getSharedPreferences(DEPENDENCY_PREFERENCES_NAME, Context.MODE_PRIVATE)))
                .inventoryDxModule(new InventoryDxModule(getSharedPreferences("pending_inventory", Context.MODE_PRIVATE)))
                .economyDxModule(new EconomyDxModule(getSharedPreferences("economy_ftue_state", Context.MODE_PRIVATE)))
                .challengeDxModule(new ChallengeDxModule(getSharedPreferences(ChallengeStorageService.SHARED_PREFERENCES_NAME,
                        Context.MODE_PRIVATE), null, null, null))
                .badgeDxModule(new BadgeDxModule(getSharedPreferences(BadgeRepository.PREFS_NAME, Context.MODE_PRIVATE)))
                .dailyDripDxModule(new DailyDripDxModule(getSharedPreferences("daily_drip", Context.MODE_PRIVATE)))
                .build();
        // Set before the providers are initialised and before inject(this), so both the base class
        // and injected code see the finished graph.
        mDxComponent = mWords3DxComponent;
        W2ComponentProvider.init(mWords3DxComponent, exceptionLogger);
        W3ComponentProvider.init(mWords3DxComponent, exceptionLogger);
        // Injection comes last, once mDxComponent and both providers hold the component.
        mWords3DxComponent.inject(this);
    }

    public Words3DxComponent getWords3DxComponent() {
        return mWords3DxComponent;
    }

    /**
     * Both generations' account clients: the wwf3 one (Words2Application), then the SDK's, whose
     * profiles controller and community calls the words2 managers use (the words2 generation's
     * Application initialised it here), on the same API server.
     */
    @Override
    public void initZLMC() {
        // super runs first, so the wwf3 client is set up before the SDK's.
        super.initZLMC();
        // Environment follows the GWF URL; with SERVER_URL set, that is the setting plus "/gwf/".
        com.meldelix.sdk.zlmc.client.ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixAppId()),
                getDapiServerUrl(), getAuthoritySuffix(), isProdServer(getGWFServerUrl())
                        ? com.meldelix.sdk.zlmc.client.ZLMC.Environment.PRODUCTION
                        : com.meldelix.sdk.zlmc.client.ZLMC.Environment.STAGING);
    }

    /**
     * The servers' addresses follow the manifest's SERVER_URL setting; without it, the hosts that
     * Words2Application names.
     */
    @Override
    public String getDapiServerUrl() {
        String serverUrl = getServerUrlSetting();
        return serverUrl != null ? serverUrl : super.getDapiServerUrl();
    }

    @Override
    public String getGWFServerUrl() {
        String serverUrl = getServerUrlSetting();
        // With a setting S, the dapi URL is S and the GWF URL is S + "/gwf/". Without it, both
        // come from Words2Application.
        return serverUrl != null ? serverUrl + "/gwf/" : super.getGWFServerUrl();
    }

    /**
     * Read from the package manager on every call, never cached. Returns null when the package
     * info or meta-data is missing, or when the key is absent or not a string.
     */
    private String getServerUrlSetting() {
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData.getString(SERVER_URL_META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public ActivityManager onCreateActivityManager() {
        return new Words3ActivityManager();
    }

    /**
     * Before login, on the anonymous session. Its success or failure event ends the pre-auth wait.
     */
    @Override
    public void updatePreAuthEOSOptimizations() {
        // Attribute maps go from most to least specific; combine lets later maps win, so
        // EOSOptimizations' values override Words3 and Words on a shared key.
        EOSManager.getInstance().updateOptimizations(getMeldelixAppIdForEos(), getZTrackClientId(),
                true, true, false,
                combine(Words3EOSOptimizations.getPreAuthEosAttributes(),
                        WordsEOSOptimizations.getPreAuthEosAttributes(),
                        EOSOptimizations.getPreAuthEOSAttributes()),
                Words3EOSOptimizations.getPreAuthEOSOptimizations(),
                WordsEOSOptimizations.getPreAuthEOSOptimizations(),
                EOSOptimizations.getPreAuthEOSOptimizations());
    }

    /**
     * Cold launch, once the auth context is set.
     */
    @Override
    public void updateEOSOptimizations() {
        EOSManager.getInstance().updateOptimizations(getMeldelixAppIdForEos(), getZTrackClientId(),
                false, true, false,
                combine(Words3EOSOptimizations.getPostAuthEOSAttributes(),
                        WordsEOSOptimizations.getPostAuthEOSAttributes(),
                        EOSOptimizations.getPostAuthEOSAttributes()),
                Words3EOSOptimizations.getPostAuthEOSOptimizations(),
                WordsEOSOptimizations.getPostAuthEOSOptimizations(),
                EOSOptimizations.getPostAuthEOSOptimizations());
    }

    /**
     * Each return to the foreground after auth.
     */
    @Override
    public void updateWarmLaunchEOSOptimizations() {
        // Warm launch passes null rather than an empty attribute map.
        EOSManager.getInstance().updateOptimizations(getMeldelixAppIdForEos(), getZTrackClientId(),
                false, false, false,
                null,
                Words3EOSOptimizations.getWarmLaunchEOSOptimizations(),
                WordsEOSOptimizations.getWarmLaunchEOSOptimizations(),
                EOSOptimizations.getWarmLaunchEOSOptimizations());
    }

    /**
     * Later maps win on a shared key.
     */
    @SafeVarargs
    private static Map<String, Object> combine(Map<String, Object>... attributeMaps) {
        // HashMap keeps no key order. A null map among the arguments makes putAll throw
        // NullPointerException.
        Map<String, Object> combined = new HashMap<>();
        for (Map<String, Object> attributes : attributeMaps) {
            combined.putAll(attributes);
        }
        return combined;
    }
}
