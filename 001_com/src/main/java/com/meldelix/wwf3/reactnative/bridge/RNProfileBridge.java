/*
 * Exposes a React Native module that carries profile, user and help requests between JavaScript
 * and native code. Profile maps are converted to JSON and parsed into Profile objects for the
 * ProfilesController singleton. User arrays update opponent users, and a user data map updates the
 * user center. Help requests are posted to the UI thread. In the other direction, when enabled
 * languages change, the bridge sends the user's locales to JavaScript as events.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.util.Log;

import com.chartboost.heliumsdk.impl.ProfileHelpRunnable;
import com.chartboost.heliumsdk.impl.OpenHelpSectionTask;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.wwf3.helpshift.ui.HelpSectionNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RNProfileBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler {

  private static final String LOG_TAG = "RNProfileBridge";

  @Inject
  public Words2UserCenter mUserCenter;
  @Inject
  public Words2Application mApplication;
  @Inject
  public HelpshiftManager mHelpshiftManager;
  @Inject
  public HelpNavigatorFactory mHelpNavigator;
  @Inject
  public HelpSectionNavigatorFactory mHelpSectionNavigator;
  @Inject
  public Words2ZTrackHelper mZTrackHelper;
  @Inject
  public ExceptionLogger mExceptionLogger;
  @Inject
  public RNHelper mRNHelper;
  @Inject
  public RNUtilityHelper mRNUtilityHelper;
  @Inject
  public ISerializer mSerializer;
  @Inject
  public EventBus mEventBus;
  @Inject
  @Named("wf_autovalue_gson")
  public Gson mGson;

  public RNProfileBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
    // Registration must follow injection, because mEventBus is null until inject runs. From here
    // on, this bridge receives that event type.
    mEventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
  }

  @Override
  public String getName() {
    return "RNProfileBridge";
  }

  /**
   * RN native module to open HelpShift
   */
  @ReactMethod
  public void openHelpshift(boolean shouldShowFaqs) {
    // The runnable gets this bridge and the FAQ flag and runs later on the UI thread, so the React
    // call returns first.
    UIUtils.runOnUIThread(new ProfileHelpRunnable(this, shouldShowFaqs));
  }

  /**
   * RN native module to pass matching profiles to the ProfilesController
   */
  @ReactMethod
  public void onFetchProfiles(ReadableMap matchingProfiles) {
    try {
      // The map passes through two JSON libraries: Gson's JsonObject is turned into text and
      // reparsed by org.json for profileListFromJSON. A NullPointerException or JSONException
      // anywhere in that chain is logged, and the controller is not called.
      JsonObject profileMetaDataJson = mRNUtilityHelper.toJsonObject(matchingProfiles);
      String payload = profileMetaDataJson.toString();
      JSONObject profilesDictionary = new JSONObject(payload);
      List<Profile> profilesFetched = profileListFromJSON(profilesDictionary);

      ProfilesController.getInstance().onProfilesFetched(profilesFetched);
    } catch (NullPointerException | JSONException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * Returns the list of profiles created from the "profiles" object of the given JSON.
   * @return the list of profiles.
   */
  public List<Profile> profileListFromJSON(JSONObject profilesDictionary) throws JSONException {
    // A missing or non-object "profiles" entry yields an empty list, not an error. For
    // {"profiles":{"42":{...},"x":{...},"7":5}}, only key 42 becomes a Profile. Key "x" fails Long
    // parsing and is logged, and the value 5 is not an object, so getJSONObject throws and that
    // entry is skipped silently.
    ArrayList<Profile> profilesList = new ArrayList<Profile>();
    JSONObject profilesJSONDictionary = profilesDictionary.optJSONObject("profiles");

    if (profilesJSONDictionary != null) {
      Iterator<String> zidIterator = profilesJSONDictionary.keys();
      while (zidIterator.hasNext()) {
        String zid = zidIterator.next();
        try {
          JSONObject profile = profilesJSONDictionary.getJSONObject(zid);

          if (profile != null) {
            try {
              // The numeric key is passed to deserialize, and its string form is then also set on
              // the new profile.
              Long zidLong = Long.valueOf(zid);
              Profile newProfile = Profile.deserialize(zidLong, profile);
              newProfile.setZid(zid);
              profilesList.add(newProfile);
            } catch (NumberFormatException e) {
              Log.e(LOG_TAG, "Invalid ZID: " + e.getMessage());
            }
          }
        } catch (JSONException ignore) {
        }
      }
    }

    return profilesList;
  }

  @ReactMethod
  public void handleMatchingGwfIdsResponse(ReadableArray profilesMetaData) {
    try {
      // Any failure, whether in conversion, parsing or one of the updates, ends the method
      // silently. Users updated before the failure stay updated, and nothing is logged.
      JSONArray profilesArray = mRNUtilityHelper.toRawJSONArray(profilesMetaData);
      List<User> updatedUsers = mSerializer.parseUsers(profilesArray);

      for (User user : updatedUsers) {
        mUserCenter.createOrUpdateOpponentUser(user);
      }
    } catch (Exception ignore) {
    }
  }

  @ReactMethod
  public void onFetchUserData(ReadableMap userDataDictionary) {
    try {
      JsonObject userDataJSON = mRNUtilityHelper.toJsonObject(userDataDictionary);
      // Gson fills the declared UserData fields first, then parseExtendedProperties reads more
      // from the same JSON with the same Gson. On any exception the failure is logged and
      // updateUserData is skipped.
      UserData userData = mGson.fromJson(userDataJSON, UserData.class).parseExtendedProperties(userDataJSON, mGson);
      mUserCenter.updateUserData(userData);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }

  @ReactMethod
  public void openHelpshiftSection(String section) {
    UIUtils.runOnUIThread(new OpenHelpSectionTask(this, section));
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only the languages event, the one registered in the constructor, is acted on.
    switch (event.getEventType()) {
      case LANGUAGES_ENABLED_UPDATED_DIALOG:
        try {
          // Both values are read before either event is sent, so a missing user sends neither.
          // When the user exists, the default locale event goes out before the enabled locales
          // event.
          String defaultLocaleString = (String) mUserCenter.getUserDataObject("locale");
          String enabledLocalesString = (String) mUserCenter.getUserDataObject("enabled_locales");

          mRNHelper.sendEvent("userDefaultLocaleChanged", defaultLocaleString);
          mRNHelper.sendEvent("userLocaleChanged", enabledLocalesString);
        } catch (UserNotFoundException e) {
          //no-op
        }
        break;
      default:
        break;
    }
  }

}
