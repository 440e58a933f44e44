/*
 * Exposes profile-screen actions to React Native JavaScript, and passes profile, user-data and
 * locale data between the JS layer and native managers. Each @ReactMethod that opens a screen
 * posts its work to the UI thread and asks the application for the current activity. It does
 * nothing if there is no activity or the activity is finishing. Methods that take a zId cast the
 * JS number to long, look the user up in the user center, and log UserNotFoundException instead of
 * throwing it. Data also flows toward JS through onEventDispatched, which sends locale changes via
 * RNHelper, and into native code through onFetchProfiles and onFetchUserData, which parse maps
 * sent from JS.
 */
package com.meldelix.words2.reactnative.bridge;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class RNProfileBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler {

    /**
     * Tag used by Log.e when profileListFromJSON meets a profile key that is not a number.
     */
    private static final String LOG_TAG = "RNProfileBridge";

    @Inject
    EventBus mEventBus;

    @Inject
    HelpNavigatorFactory mHelpNavigator;

    @Inject
    HelpshiftManager mHelpshiftManager;

    @Inject
    SettingsNavigatorFactory mSettingsNavigator;

    @Inject
    EditProfileNavigatorFactory mEditProfileNavigator;

    @Inject
    LanguageSelectorActivityNavigatorFactory mLanguageSelectorActivityNavigator;

    @Inject
    StoreNavigatorFactory mStoreNavigator;

    @Inject
    W2BadgeCaseNavigatorFactory mBadgeCaseNavigator;

    @Inject
    FeaturedUserManager mFeaturedUserManager;

    @Inject
    CreateGameAgainstUserDialogNavigatorFactory mCreateGameAgainstUserDialogNavigatorFactory;

    @Inject
    DiscoverManager mDiscoverManager;

    @Inject
    W2CustomTilesRepository mCustomTilesRepository;

    @Inject
    Words2Application mApplication;

    @Inject
    Words2UserCenter mUserCenter;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    Words2ZTrackHelper mZTrackHelper;

    @Inject
    RNHelper mRNHelper;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    /**
     * Gson selected by name; onFetchUserData uses this one instance both to build UserData and to
     * parse its extended properties.
     */
    @Inject
    @Named("wf_autovalue_gson")
    Gson mGson;

    public RNProfileBridge(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);

        W2ComponentProvider.get().inject(this);

        // Registration must come after injection because injection is what sets mEventBus; this is
        // the only event type registered, so it is the only one that reaches onEventDispatched.
        mEventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
    }

    @ReactMethod
    public void openHelpshift() {
        // @ReactMethod calls arrive on the React Native bridge thread rather than the main thread,
        // so the activity lookup and the navigation run inside a UI-thread runnable; the other
        // open methods follow the same pattern.
        UIUtils.runOnUIThread(() -> {
            final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
            // A null or finishing activity leaves nothing to navigate from, so the request is
            // dropped without any log.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                mHelpNavigator.create(currentActivity, mHelpshiftManager).execute(null);
            }
        });
    }

    @ReactMethod
    public void openSettings() {
        UIUtils.runOnUIThread(() -> {
            final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                mSettingsNavigator.create(currentActivity).execute(null);
            }
        });
    }

    @ReactMethod
    public void openEditLanguage() {
        UIUtils.runOnUIThread(() -> {
            final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                mLanguageSelectorActivityNavigator.create(currentActivity).execute(null);
            }
        });
    }

    @ReactMethod
    public void openStore() {
        UIUtils.runOnUIThread(() -> {
            final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
               // Unlike the other open methods, the store navigator gets a context value,
               // CHOOSE_FRAME, instead of null.
               mStoreNavigator.create(currentActivity).execute(StoreView.StoreViewContext.CHOOSE_FRAME);
            }
        });
    }

    /**
     * zId arrives from JS as a double, and the cast to long drops any fraction, so 42.9 looks up
     * user 42.
     */
    @ReactMethod
    public void openBadgeCase(double zId) {
        UIUtils.runOnUIThread(() -> {
            final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                User user;

                try {
                    user = mUserCenter.getUser((long) zId);
                    // The navigator gets the id read back from the resolved user, not the raw zId.
                    mBadgeCaseNavigator.create(currentActivity).execute(W2BadgeCaseNavigatorData.create(user.getUserId()));
                } catch (UserNotFoundException e) {
                    // An unknown user is logged and no screen opens.
                    mExceptionLogger.caughtException(e);
                }
            }
        });
    }

    @ReactMethod
    public void openEditProfile() {
        UIUtils.runOnUIThread(() -> {
            final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                mEditProfileNavigator.create(currentActivity).execute(null);
            }
        });
    }

    /**
     * Looks up the user, records a tracking event, then opens the create-game dialog against that
     * user. The tracked id is the double's string form, so a zId of 42 is recorded as "42.0".
     */
    @ReactMethod
    public void showCreateGameDialog(double zId) {
        UIUtils.runOnUIThread(() -> {
            User user;
            try {
                user = mUserCenter.getUser((long) zId);

                if (user == null) {
                    return;
                }

                // Track
                mZTrackHelper.countFlowsProfile("other_profile_screen", "clicked", "create_game", null, String.valueOf(zId));

                // The dialog data pairs the user with fixed values that name the profile as the
                // source of the request (OtherProfile, Profile_CreateGame and "profile").
                final CreateGameAgainstUserDialogData createGameAgainstUserDialogData = CreateGameAgainstUserDialogData.create(user, 14, LocalizationEvent.Subtype.Profile_CreateGame, GameCreateType.OtherProfile, "profile");
                final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    mCreateGameAgainstUserDialogNavigatorFactory.create(currentActivity).execute(createGameAgainstUserDialogData);
                }
            } catch (UserNotFoundException e) {
                mExceptionLogger.caughtException(e);
            }
        });
    }

    /**
     * Only the registered event type is handled; any other type falls through the switch and has
     * no effect.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                try {
                    // Both values are read before either event is sent, so a missing user sends
                    // neither. JS receives the default locale first and the enabled locales
                    // second.
                    final String defaultLocale = mUserCenter.getUserDataObject("locale");
                    final String enabledLocales = mUserCenter.getUserDataObject("enabled_locales");
                    mRNHelper.sendEvent("userDefaultLocaleChanged", defaultLocale);
                    mRNHelper.sendEvent("userLocaleChanged", enabledLocales);
                } catch (UserNotFoundException e) {
                    // no current user, nothing to send
                }
                break;
        }
    }

    /**
     * Shows the user's avatar in a dialog built right here instead of through a navigator factory;
     * it uses the same user lookup and activity checks as showCreateGameDialog.
     */
    @ReactMethod
    public void showFullProfilePicDialog(double zId) {
        UIUtils.runOnUIThread(() -> {
            User user;
            try {
                user = mUserCenter.getUser((long) zId);

                if (user == null) {
                    return;
                }

                final Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    final AvatarDialog avatarDialog = new AvatarDialog(currentActivity, user);
                    avatarDialog.show();
                }
            } catch (UserNotFoundException e) {
                mExceptionLogger.caughtException(e);
            }
        });
    }

    /**
     * Takes the profiles fetched on the JS side and passes the parsed list to the
     * ProfilesController singleton.
     */
    @ReactMethod
    public void onFetchProfiles(ReadableMap profilesMap) {
        try {
            // The ReadableMap becomes a Gson JsonObject and is then parsed again as an org.json
            // JSONObject, because profileListFromJSON works on the org.json type.
            final String profilesJSON = mRNUtilityHelper.toJsonObject(profilesMap).toString();
            final List<Profile> profiles = profileListFromJSON(new JSONObject(profilesJSON));
            ProfilesController.getInstance().onProfilesFetched(profiles);
        } catch (NullPointerException | JSONException e) {
            // On a conversion or parse failure the controller is not notified for this call.
            mExceptionLogger.caughtException(e);
        }
    }

    /**
     * Expects the shape {"profiles": {"<zid>": {...}, ...}} and returns one Profile for each entry
     * whose value is a JSON object and whose key is numeric. For {"profiles": {"42": {...}, "abc":
     * {...}, "7": "x"}} it returns only profile 42. The key "abc" fails Long.valueOf and is
     * logged, and "7" makes getJSONObject throw JSONException, so it is skipped with no log.
     */
    protected List<Profile> profileListFromJSON(JSONObject profilesMap) throws JSONException {
        final List<Profile> profiles = new ArrayList<>();
        // optJSONObject returns null when "profiles" is missing or is not an object, which
        // produces an empty list instead of an error.
        final JSONObject profilesJSON = profilesMap.optJSONObject("profiles");

        if (profilesJSON != null) {
            final Iterator<String> zIdIterator = profilesJSON.keys();
            while (zIdIterator.hasNext()) {
                final String zId = zIdIterator.next();
                try {
                    final JSONObject profileMap = profilesJSON.getJSONObject(zId);
                    if (profileMap != null) {
                        try {
                            // The key is parsed to long for deserialize and is also stored as a
                            // string through setZid, so the profile holds both forms.
                            final Profile profile = Profile.deserialize(Long.valueOf(zId), profileMap);
                            profile.setZid(zId);
                            profiles.add(profile);
                        } catch (NumberFormatException e) {
                            Log.e(LOG_TAG, "Invalid ZID: " + e.getMessage());
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        // Never null; callers may receive an empty list.
        return profiles;
    }

    /**
     * Updates the current user's data from the map sent by RN and refreshes the discover opt-out preference
     */
    @ReactMethod
    public void onFetchUserData(ReadableMap data) {
        // One catch-all wraps the whole body, so a failure at any step is logged and stops every
        // later step. For example, a map Gson cannot bind leaves both the user center and the
        // opt-out preference unchanged.
        try {
            JsonObject userDataJson = mRNUtilityHelper.toJsonObject(data);
            // The same JsonObject is read twice: Gson fills the declared UserData fields, then
            // parseExtendedProperties reads more properties from it with the same Gson.
            UserData userData = mGson.fromJson(userDataJson, UserData.class).parseExtendedProperties(userDataJson, mGson);
            mUserCenter.updateUserData(userData);
            // Runs only after updateUserData has returned without throwing.
            mDiscoverManager.updateOptOutSharedPref();
        } catch (Exception e) {
            mExceptionLogger.caughtException(e);
        }
    }

    /**
     * Unlike the navigation methods, this runs directly on the calling bridge thread, with no
     * UI-thread hop and no exception handling.
     */
    @ReactMethod
    public void setOptedIntoTileStyles(boolean isOpted) {
        mCustomTilesRepository.updateDisplayToggleForCurrentUser(isOpted);
    }

    /**
     * JS finds this module by this exact name, so changing it breaks every JS caller.
     */
    @Override
    public String getName() {
        return "RNProfileBridge";
    }
}
