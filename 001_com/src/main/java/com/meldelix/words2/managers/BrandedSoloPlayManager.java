/*
 * Keeps the branded solo play opponent in memory and records, in SharedPreferences, every user id
 * ever used as that opponent. The configured id is loaded by loadBrandedSoloPlayUser, which asks
 * the remote service for the user, then fetchBrandedSoloPlayProfile attaches a profile; only then
 * is brandedSoloPlayUser set and BSP_USER_AVAILABLITY_CHANGE dispatched. The constructor starts
 * this flow, and the registered events restart it or drop the user when the config, experiments or
 * ad eligibility change. pendingUserId, shared by the load and its callbacks, keeps a second
 * request for the same id from starting while one is in flight.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wwf3.base.eventbus.Event.Type;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask.IProfileDataConsumer;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BrandedSoloPlayManager implements IEventHandler {
  /**
   * Used by loadBrandedSoloPlayUser to request the configured user.
   */
  private Words2HttpRemoteService remoteService;

  /**
   * Every id that has been configured as the branded opponent, as strings; it is loaded from and
   * written back to preferences, so it survives restarts.
   */
  private final Set<String> knownBotIds;
  private final SharedPreferences preferences;

  /**
   * Set only after a profile fetch succeeds; null while loading or when the feature is disabled.
   */
  User brandedSoloPlayUser;
  /**
   * Id of the in-flight remote user request, compared by loadBrandedSoloPlayUser to skip duplicate
   * requests.
   */
  long pendingUserId;

  private static final String BRANDED_SOLO_PLAY_SHARED_PREF = "BRANDED_SOLO_PLAY_SHARED_PREF";
  private static final String KNOWN_BRANDED_SOLO_PLAY_ID_KEY = "KNOWN_BRANDED_SOLO_PLAY_ID_KEY";

  @Inject
  public BrandedSoloPlayManager(Words2HttpRemoteService remoteService) {
    this.remoteService = remoteService;
    EventBus.getInstance().registerEvent(new Type[] {
      Type.EXPERIMENTS_REFRESHED,
      Type.CONFIG_REFRESHED,
      Type.SHOW_ADS_ELIGIBILITY_CHANGED

    }, this);

    // -10 means no user request is pending
    pendingUserId = -10L;

    Context context = Words2Application.getInstance().getApplicationContext();
    preferences = context.getSharedPreferences(BRANDED_SOLO_PLAY_SHARED_PREF, Context.MODE_PRIVATE);
    // A copy of the set returned by getStringSet is mutated later by addBrandedSoloPlayOpponent and
    // written back with putStringSet.
    knownBotIds = new HashSet<>(preferences.getStringSet(KNOWN_BRANDED_SOLO_PLAY_ID_KEY, new HashSet<>()));

    try {
        // The user center lookup throws UserNotFoundException when the configured user is not
        // stored locally, which sends control to the remote load below.
        User user = Words2Application.getInstance().getUserCenter().getUser(Words2Config.getBrandedSoloPlayId());
        fetchBrandedSoloPlayProfile(user);
    } catch (UserNotFoundException e) {
        brandedSoloPlayUser = null;
        loadBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext());
    }
  }

  /**
   * Returns the user only when the experiment allows it and the cached user matches the configured
   * id; otherwise it may start a load and returns null, so callers learn of the user later through
   * BSP_USER_AVAILABLITY_CHANGE.
   */
  public User getBrandedSoloPlayUser(Context context) {
    if (isBrandedSoloPlayExperimentEnabled()) {
      if (!hasBrandedSoloPlayUser()) {
        loadBrandedSoloPlayUser(context);
      } else if (brandedSoloPlayUser != null) {
        return brandedSoloPlayUser;
      } else {
        loadBrandedSoloPlayUser(context);
      }
    }

    return null;
  }

  public boolean isBrandedSoloPlayEnabled() {
    return isBrandedSoloPlayExperimentEnabled() && hasBrandedSoloPlayUser();
  }

  // IEventHandler

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SHOW_ADS_ELIGIBILITY_CHANGED:
      case EXPERIMENTS_REFRESHED: {
        // A change that enables the feature starts a load; a change that disables it drops the
        // user and notifies listeners so the opponent disappears.
        if (isBrandedSoloPlayExperimentEnabled() && !hasBrandedSoloPlayUser()) {
          loadBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext());
        } else if (!isBrandedSoloPlayExperimentEnabled() && hasBrandedSoloPlayUser()) {
          brandedSoloPlayUser = null;
          EventBus.getInstance().dispatchEvent(new Event(Type.BSP_USER_AVAILABLITY_CHANGE));
        }

        break;
      }
      case CONFIG_REFRESHED: {
        // Reloads when the configured id no longer matches the cached user, without checking the
        // experiment first.
        if (brandedSoloPlayUser == null || brandedSoloPlayUser.getUserId() != Words2Config.getBrandedSoloPlayId()) {
          loadBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext());
        }
        break;
      }
      default:
        break;
    }
  }

  private void fetchBrandedSoloPlayProfile(User bsp) {
    // Drops the result if the configured id changed while the request was running.
    if (bsp.getUserId() == Words2Config.getBrandedSoloPlayId()) {
        Utils.fetchProfile(bsp, false, new IProfileDataConsumer() {
            @Override
            public final void onProfileUpdate(List<Profile> resolvedProfile) {
                for (Profile profile : resolvedProfile) {
                    // Matches the profile whose zid, parsed as a long, equals the user's account
                    // id.
                    if (Long.parseLong(profile.getZid()) == bsp.getMeldelixAccountId()) {
                        bsp.setProfile(profile);

                        // Stores the opponent in the user center so the constructor's local lookup
                        // can find it next time.
                        Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(bsp);

                        brandedSoloPlayUser = bsp;
                        EventBus.getInstance().dispatchEvent(new Event(Type.BSP_USER_AVAILABLITY_CHANGE));
                    }
                }
            }

            @Override
            public void onProfileUpdateFailed(Throwable throwable) {
                // No profile: the user stays uncached until a later fetch succeeds.
            }
        });
    }
  }

  private static boolean isBrandedSoloPlayExperimentEnabled() {
    int brandedSoloPlayExp = Words2Config.getBrandedSoloPlayExperiment();
    // Values of 1 or below disable the feature; 2 also requires that ads are shown, while 3 and
    // above do not. For example, value 2 for a user who sees no ads gives false.
    return brandedSoloPlayExp > 1 &&
            LocalizationManager.isBrandedSoloPlayEnabledForLocalUser()
            && ( brandedSoloPlayExp != 2 || Words2Application.getInstance().shouldShowAds() );
  }

  private void loadBrandedSoloPlayUser(Context context) {
      // Skips the request when the cached user already matches the configured id or a request for
      // that id is pending. For example, if 100 is cached and the config changes to 200, a request
      // for 200 starts.
      if ((brandedSoloPlayUser == null || brandedSoloPlayUser.getUserId() != Words2Config.getBrandedSoloPlayId())
        && pendingUserId != (Words2Config.getBrandedSoloPlayId())) {

          pendingUserId = Words2Config.getBrandedSoloPlayId();

          // The id is marked as a known bot before the request finishes, so it counts even if
          // loading fails.
          addBrandedSoloPlayOpponent(pendingUserId);

          // Clearing the old user makes hasBrandedSoloPlayUser false until the new profile
          // arrives.
          brandedSoloPlayUser = null;

          SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(context, null) {
                          @Override
                          public void onComplete(int reqId, User user) {
                              // Resetting to -10 lets a later load request the same id again.
                              pendingUserId = -10L;
                              fetchBrandedSoloPlayProfile(user);
                          }

                          @Override
                          public void onPostExecute(int requestId, User response) {}

                          @Override
                          public void onError(int reqId, RemoteServiceErrorCode errorCode, String errorMessage) {
                              // Resetting on error lets the next event or getter call retry.
                              pendingUserId = -10L;
                          }
                      };
          remoteService.getUser(context, pendingUserId, callback, ThreadMode.BackgroundThreadCallbackToUI);
      }
  }

  private boolean hasBrandedSoloPlayUser() {
    return brandedSoloPlayUser != null &&  brandedSoloPlayUser.getUserId() == Words2Config.getBrandedSoloPlayId();
  }

  public void addBrandedSoloPlayOpponent(long opponentId) {
    // Set.add returns false for an id already present, so preferences are written only when the
    // set grows.
    if(knownBotIds.add(String.valueOf(opponentId))) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putStringSet(KNOWN_BRANDED_SOLO_PLAY_ID_KEY, knownBotIds);
      editor.apply();
    }
  }

  /**
   * Matches against the stored string form of the id.
   */
  public boolean isKnownBrandSoloPlayBotId(long userId) {
    return knownBotIds.contains(String.valueOf(userId));
  }
}
