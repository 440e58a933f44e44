/*
 * Decides whether branded solo play is offered and keeps the branded bot opponent's User loaded.
 * The feature counts as available only when the experiment variant is enabled and the loaded
 * user's id equals the configured bot id. Experiment assignment, ad-eligibility and config-refresh
 * events cause the user to be fetched or cleared. A fetch goes through the user repository and
 * then a profile lookup, and pendingBotId stops a second fetch for the same id from starting. The
 * class also stores seen bot ids in SharedPreferences and caches, per game, whether that game is a
 * branded solo play.
 */
package com.meldelix.words2.brandedsoloplay.domain;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BrandedSoloPlayManager implements EventBus.IEventHandler
{
  private User   brandedSoloPlayUser;
  private BrandedSoloPlayEOSConfig eosConfig;
  private UserRepository           userRepository;
  private GameRepository           gameRepository;
  /**
   * The bot id whose fetch is in progress, or the sentinel -10 when no fetch is pending.
   */
  private long                     pendingBotId;

  private final SharedPreferences   preferences;
  /**
   * Bot ids kept as decimal strings and written back to preferences whenever a new one is added.
   */
  private final Set<String>         knownBotIds;
  /**
   * Maps a game id to its branded flag so that a game's create type is resolved only once.
   */
  private final LongSparseArray<Boolean> botCache = new LongSparseArray<>();

  @Inject
  public BrandedSoloPlayManager(BrandedSoloPlayEOSConfig eosConfig, UserRepository userRepository, GameRepository gameRepository)
  {
    this.userRepository = userRepository;
    this.eosConfig = eosConfig;
    this.gameRepository = gameRepository;
    EventBus.getInstance().registerEvent(new Event.Type[]{
      Event.Type.EOS_ASSIGN_SUCCEEDED,
      Event.Type.CONFIG_REFRESHED,
      Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED
    }, this);
    pendingBotId = -10;
    preferences = Words2Application.getInstance().getApplicationContext().getSharedPreferences("BRANDED_SOLO_PLAY_SHARED_PREF", android.content.Context.MODE_PRIVATE);
    Set<String> knownBots = preferences.getStringSet("KNOWN_BRANDED_SOLO_PLAY_ID_KEY", new HashSet<>());
    // copy: the set returned by SharedPreferences must not be modified
    knownBotIds = new HashSet<>(knownBots);

    try {
      // Uses a user that is already stored locally, if there is one; otherwise the user stays null
      // until an event triggers a fetch.
      User user = Words2Application.getInstance().getUserCenter().getUser(Words2Config.getBrandedSoloPlayId());
      loadProfile(user);
    } catch (UserNotFoundException e) {
      brandedSoloPlayUser = null;
    }
  }

  public boolean isBrandedSoloPlayEnabled()
  {
    return isVariantEnabled() && hasBrandedUser();
  }

  /**
   * Returns the user only when the variant is enabled and the loaded user matches the configured
   * id. If the variant is enabled but no matching user is loaded, it starts a fetch and returns
   * null this time. The caller learns about the result later through BSP_USER_AVAILABLITY_CHANGE.
   */
  @Nullable
  public User getBrandedSoloPlayUser(Context context)
  {
    User returnValue = null;
    if (!isVariantEnabled()) {
      returnValue = null;
    } else if (!hasBrandedUser()) {
      refreshBrandedUser();
    } else if (brandedSoloPlayUser != null) {
      returnValue = brandedSoloPlayUser;
    } else {
      refreshBrandedUser();
    }
    return returnValue;
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
      case SHOW_ADS_ELIGIBILITY_CHANGED:
        // If the variant turned on with no user loaded, a fetch starts. If it turned off while a
        // user is held, the user is dropped and listeners are told.
        if (isVariantEnabled() && !hasBrandedUser()) {
          Context context = Words2Application.getInstance().getApplicationContext();
          refreshBrandedUser();
        } else if (!isVariantEnabled() && hasBrandedUser()) {
          brandedSoloPlayUser = null;
          EventBus.getInstance().dispatchEvent(new Event(Event.Type.BSP_USER_AVAILABLITY_CHANGE));
        }
        break;
      case CONFIG_REFRESHED:
        // A config refresh can change the bot id, so the user is fetched again whenever the held
        // user no longer matches the configured id.
        if (brandedSoloPlayUser == null || brandedSoloPlayUser.getUserId() != Words2Config.getBrandedSoloPlayId()) {
          Context context = Words2Application.getInstance().getApplicationContext();
          refreshBrandedUser();
        }
        break;
    }
  }

  private void loadProfile(final User user)
  {
    // Users other than the configured bot are ignored.
    if (user.getUserId() != Words2Config.getBrandedSoloPlayId()) {
      return;
    }

    Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
      @Override
      public void onProfileUpdate(List<Profile> profiles)
      {
        for (Profile profile : profiles) {
          // Accepts only the profile whose zid, read as a long, equals the user's account id. Only
          // on that match does the user become available and pendingBotId reset.
          if (Long.parseLong(profile.getZid()) == user.getMeldelixAccountId()) {
            user.setProfile(profile);
            Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
            userCenter.createOrUpdateOpponentUser(user);
            brandedSoloPlayUser = user;
            pendingBotId = -10;
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.BSP_USER_AVAILABLITY_CHANGE));
          }
        }
      }
    });
  }

  /**
   * Values 0 and 1 are off. Variant 2 also requires that ads are being shown. Variant 3 or higher
   * needs only the locale check. For example, variant 2 with shouldShowAds false gives false, and
   * variant 3 for an eligible locale gives true.
   */
  private boolean isVariantEnabled()
  {
    final int brandedSoloPlayOption = eosConfig.getOptimizationVariant();
    return brandedSoloPlayOption > 1 && LocalizationManager.isBrandedSoloPlayEnabledForLocalUser() &&
            (brandedSoloPlayOption != 2 || Words2Application.getInstance().shouldShowAds());
  }

  private void refreshBrandedUser()
  {
    // Already present or already trying to fetch the user - return
    if ( (brandedSoloPlayUser != null && brandedSoloPlayUser.getUserId() == Words2Config.getBrandedSoloPlayId())
         || pendingBotId == Words2Config.getBrandedSoloPlayId()) {
      return;
    }

    // pendingBotId is set before the asynchronous fetch, so repeated calls skip. The id is
    // recorded as known before the fetch finishes, and the stale user is cleared.
    pendingBotId = Words2Config.getBrandedSoloPlayId();
    addBrandedSoloPlayOpponent(pendingBotId);
    brandedSoloPlayUser = null;
    // Runs on the executor scheduler. Success passes to loadProfile, while an error resets
    // pendingBotId so that a later trigger can retry.
    userRepository.fetchUserObservable(pendingBotId)
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe((user) -> {
              loadProfile(user);
            }, (e) -> {
              onFetchError(e);
            });
  }

  private void onFetchError(Throwable throwable)
  {
    pendingBotId = -10;
  }

  private boolean hasBrandedUser()
  {
    return brandedSoloPlayUser != null && brandedSoloPlayUser.getUserId() == Words2Config.getBrandedSoloPlayId();
  }

  public void addBrandedSoloPlayOpponent(long botId)
  {
    // Set.add returns false for a duplicate id, so preferences are written only when the id is
    // new; apply() saves asynchronously.
    boolean added = knownBotIds.add(String.valueOf(botId));
    if (added) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putStringSet("KNOWN_BRANDED_SOLO_PLAY_ID_KEY", knownBotIds);
      editor.apply();
    }
  }

  public boolean isKnownBrandSoloPlayBotId(long botId)
  {
    return knownBotIds.contains(String.valueOf(botId));
  }

  private boolean cacheBrandedFlag(@NonNull final Game game) {
    GameCreateType createType = GameCreateType.mapCreateType(game.getCreateTypeString());
    // Both the regular and the fast branded create types count as branded.
    boolean isBranded = createType == GameCreateType.BrandedSoloPlay || createType == GameCreateType.FastBrandedSoloPlay;
    botCache.put(game.getGameId(), isBranded);

    return isBranded;
  }

  public boolean isBrandedSoloPlay(long gameId) {
    // Checks the cache first. A game missing from the repository returns false and is not cached,
    // so a later call looks it up again.
    Boolean value = botCache.get(gameId);
    if (value != null) {
      return value;
    }
    try {
      Game game = gameRepository.getGame(gameId);
      return cacheBrandedFlag(game);
    } catch (GameNotFoundException e) {}
    return false;
  }

  public boolean isBrandedSoloPlay(@NonNull final Game game) {
    // Same cache lookup as the id overload, but a miss is resolved from the game passed in,
    // without going to the repository.
    Boolean value = botCache.get(game.getGameId());
    if (value != null) {
      return value;
    }
    return cacheBrandedFlag(game);
  }
}
