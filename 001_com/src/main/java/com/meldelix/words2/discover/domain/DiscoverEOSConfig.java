/*
 * Exposes the discover feature's remotely assigned settings. They are read from an Optimization
 * that EOSManager looks up by name, and each setting has a built-in default for when no
 * optimization is loaded. The optimization name depends on the local user's default language, and
 * it is looked up again whenever that language changes or initialize runs. Text settings go
 * through getLocalizedString, which tries an override string on English UI, then a string resource
 * named by key, then a bundled default. An EOS_ASSIGN_SUCCEEDED event hands control to the
 * discover manager so it can initialize.
 */
package com.meldelix.words2.discover.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DiscoverEOSConfig extends EOSConfig implements EventBus.IEventHandler {
    private EOSManager eosManager;
    /**
     * May stay null when EOSManager has no optimization by the chosen name; every variable getter
     * checks it before reading.
     */
    private Optimization optimization;
    private Context context;
    private boolean isTablet;

    @Inject
    DiscoverEOSConfig(EOSManager eosManager, EventBus eventBus,
                      Words2Application words2Application, @Named("is_tablet") boolean isTablet) {
        super(eventBus);
        this.eosManager = eosManager;
        this.context = words2Application;
        this.isTablet = isTablet;
        // initialize runs only after the fields are set, because loadOptimization needs
        // eosManager. The language listener is registered after the first load.
        initialize();
        eventBus.registerEvent(Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED, this);
    }

    @Override
    public void initialize() {
        super.initialize();
        loadOptimization();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Returns true once an optimization has been found.
        return optimization != null;
    }

    private void loadOptimization() {
        // Any default language other than ENGLISH and ENGLISH_GB picks the localized optimization.
        // The language is read once for each comparison.
        String optimizationName = LocalizationManager.getDefaultLanguageForLocalUser() !=
                GameLanguage.ENGLISH &&
                LocalizationManager.getDefaultLanguageForLocalUser() !=
                        GameLanguage.ENGLISH_GB ? "wwf2_loc_discover" : "wwf2_eng_discover";
        // A null result leaves every setting at its default.
        optimization = eosManager.getOptimization(optimizationName);
    }

    public boolean isOptimizationEnabled() {
        return getBooleanVariable("feature_enabled", false);
    }

    public String getVariant() {
        // "unset" stands in for the variant while no optimization is loaded.
        return optimization != null ? optimization.getVariant() : "unset";
    }

    public String getFeatureName() {
        String featureName = getStringVariable("feature_name_override", null);
        String featureNameStringKey = getStringVariable("feature_name_string_key", null);
        // Uses the discover header resource when neither the override nor the key produces text.
        return getLocalizedString(featureName, featureNameStringKey,
                context.getString(R.string.gamelist_discover_header));
    }

    public String getCTAButtonText() {
        // Tablets always get the fixed play label and ignore both override variables.
        if (isTablet) {
            return context.getString(R.string.discover_gl_cell_play);
        } else {
            String ctaOverride = getStringVariable("gl_cta_override", null);
            String ctaOverrideStringKey = getStringVariable("gl_cta_string_key", null);
            return getLocalizedString(ctaOverride, ctaOverrideStringKey,
                    context.getString(R.string.gamelist_discover_header));
        }
    }

    public String getProfileCardCTAButtonText() {
        String profileCTAOverride = getStringVariable("profile_card_cta_override", null);
        String profileCTAOverrideStringKey = getStringVariable("profile_card_cta_string_key", null);
        return getLocalizedString(profileCTAOverride, profileCTAOverrideStringKey,
                context.getString(R.string.discover_profile_play_now));
    }

    public int getGamesListSurfacingStrategy() {
        return getIntVariable("gl_surfacing_strategy", 2);
    }

    public boolean isGamesListNameVisible() {
        return getBooleanVariable("gl_is_name_visible", true);
    }

    public boolean isGamesListSubtitleVisible() {
        return getBooleanVariable("gl_is_subtitle_visible",
                false);
    }

    public boolean isGamesListButtonVisible() {
        return getBooleanVariable("gl_is_cta_visible", false);
    }

    public int getGamesListButtonDestination() {
        return getIntVariable("gl_cta_destination", 0);
    }

    public int getGamesListNonButtonDestination() {
        return getIntVariable("gl_non_cta_destination",
                0);
    }

    public int getFeatureDataRefresh() {
        return getIntVariable("feature_data_refresh",
                300);
    }

    public int getGamesListWidgetRefresh() {
        return getIntVariable("gl_widget_refresh",
                10);
    }

    public int getSurfacingStrategyTime() {
        return getIntVariable("gl_surfacing_strategy_time",
                604800);
    }

    public long getNewFriendsDateThreshold() {
        return getLongVariable("new_friend_date_threshold", 0L);
    }

    public long getReactFriendsDateThreshold() {
        return getLongVariable("react_friend_date_threshold", 0L);
    }

    private boolean getBooleanVariable(String key, boolean defaultValue) {
        // The default is passed to the optimization lookup, and it is returned directly when no
        // optimization is loaded; the int and boolean getters above rely on this.
        return optimization != null ? optimization.getVariable(key, defaultValue) : defaultValue;
    }

    private int getIntVariable(String key, int defaultValue) {
        return optimization != null ? optimization.getVariable(key, defaultValue) : defaultValue;
    }

    private String getStringVariable(String key, String defaultValue) {
        return optimization != null ? optimization.getVariable(key) : null;
    }

    private long getLongVariable(String key, long defValue) {
        return optimization != null ? optimization.getVariable(key, 0L) : 0L;
    }

    /**
     * Returns the first usable text. The override is used only when the device UI language is
     * ENGLISH or ENGLISH_GB. Otherwise it tries a string resource in this package named by
     * stringKey, when that resource exists and is non-empty. Failing both, it returns the
     * fallback. For example, on a French UI with an override set and a key that names no resource,
     * the fallback is returned.
     */
    private String getLocalizedString(String stringVar, String stringKey, String fallbackString) {
        // check whether an override key has been set
        // if true return the stringVar provided we are on English
        if (!TextUtils.isEmpty(stringVar) && (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH ||
                LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH_GB)) {
            return stringVar;
        } else if (!TextUtils.isEmpty(stringKey)) {
            // use stringKey and Base application context to localize the string.
            int resId = context.getResources().getIdentifier(stringKey, "string", context.getPackageName());
            // getIdentifier returns 0 when no string resource has that name.
            if (resId != 0) {
                String locStringName = context.getString(resId);
                if (!TextUtils.isEmpty(locStringName)) {
                    return locStringName;
                }
            }
        }
        return fallbackString;
    }

    @Override
    public void onEventDispatched(Event event) {
        super.onEventDispatched(event);
        // Event types not listed here get only the base class handling above.
        switch (event.getEventType()) {
            case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED:
                // A language change can switch between the localized and English optimizations.
                loadOptimization();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                // The discover manager is fetched from the component provider when the event
                // arrives, not held as a field.
                W2ComponentProvider.get().provideDiscoverManager().initializeOnEOSAssigned();
                break;
        }
    }

    /**
     * Lists raw variable values. String entries show the unresolved override and key, not
     * localized text. The two date thresholds are not included.
     */
    public List<String> getEOSVariablesForDebug() {
        List<String> debugStrings = new ArrayList<>();
        debugStrings.add("feature_enabled - " + isOptimizationEnabled());
        debugStrings.add("Variant  - " + getVariant());
        debugStrings.add("feature_name_override - " + getStringVariable("feature_name_override", null));
        debugStrings.add("feature_name_string_key - " + getStringVariable("feature_name_string_key",
                null));
        debugStrings.add("gl_surfacing_strategy - " + getGamesListSurfacingStrategy());
        debugStrings.add("gl_is_name_visible - " + isGamesListNameVisible());
        debugStrings.add("gl_is_subtitle_visible - " + isGamesListSubtitleVisible());
        debugStrings.add("gl_is_cta_visible - " + isGamesListButtonVisible());
        debugStrings.add("gl_cta_override - " + getStringVariable("gl_cta_override", null));
        debugStrings.add("gl_cta_string_key - " + getStringVariable("gl_cta_string_key", null));
        debugStrings.add("gl_cta_destination - " + getGamesListButtonDestination());
        debugStrings.add("gl_non_cta_destination - " + getGamesListNonButtonDestination());
        debugStrings.add("profile_card_cta_override - " + getStringVariable("profile_card_cta_override",
                null));
        debugStrings.add("profile_card_cta_string_key - " + getStringVariable("profile_card_cta_string_key",
                null));
        debugStrings.add("feature_data_refresh - " + getFeatureDataRefresh());
        debugStrings.add("gl_widget_refresh - " + getGamesListWidgetRefresh());
        debugStrings.add("gl_surfacing_strategy_time - " + getSurfacingStrategyTime());
        return debugStrings;
    }
}
