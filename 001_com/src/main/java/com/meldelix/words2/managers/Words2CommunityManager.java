/*
 * Keeps the local user's community state: two queues of other players (browse and play), the sets
 * that keep voted and already queued users out of later results, the location and gender filters,
 * the opt-in status and the prestitial and first-use flags, mostly backed by one SharedPreferences
 * file. fetchCommunityStream sends a request to the provider, or builds generated data, with a
 * callback, and dispatchStreamResult appends a delivered result to the queues and posts a
 * completed or failed event. The pop, peek and next methods each call fetchIfNeeded first, so
 * reading nearly empty queues starts a refill at most once per twenty seconds. The constructor
 * restores saved queues and registers with the prestitial state manager and the event bus, while
 * onLogout wipes the per-user fields, sets and the whole preferences file. Votes are posted when
 * realData is set and are always counted locally for a feature-stats report sent on logout or app
 * stop.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.game.data.Game;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.location.LatLng;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.network.community.CommunityProvider;
import com.meldelix.words2.network.community.ZCommunityProvider;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.termsofservice.domain.TosManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2CommunityManager implements EventBus.IEventHandler, PrestitialStateManager$IPrestitialStateReceiver {
  /**
   * Identifies this manager to the prestitial state manager, both when registering and in every
   * onQueryComplete report.
   */
  public static final int classTagHash = Words2CommunityManager.class.getSimpleName().hashCode();
  final static String tag = Words2CommunityManager.class.getSimpleName();

  private static boolean realData = true;           // set to true to use real community data from the server
  private static boolean debugInfoDisplay = false;
  /**
   * When false, filterVotedUsers leaves incoming lists untouched, so voted and already queued
   * users can reappear.
   */
  private static boolean preventDuplicates = true;

  /**
   * Twenty seconds in milliseconds (20000), the minimum gap between checks in fetchIfNeeded.
   */
  private final static long fetchIntervalMillis = TimeUnit.MILLISECONDS.convert(20, TimeUnit.SECONDS);
  /**
   * Static, so the throttle is shared by every instance and is not reset by onLogout; zero lets
   * the first check fetch.
   */
  private static long lastFetchTime = 0L;

  /**
   * Vote tallies since the last feature-stats report; trackFeatureStats turns them into attempt
   * counts and like rates, then zeroes them.
   */
  private int browseYesVotes = 0,  browseNoVotes = 0;
  private int     playYesVotes = 0,     playNoVotes = 0;
  /**
   * Time accumulated through logTimeInCommunity; stats are only reported while this is positive.
   */
  private long communityTimeMillis = 0;

  /**
   * Held weakly so the manager does not keep a listener alive; onShowPrestitial does nothing once
   * it has been collected.
   */
  private WeakReference<Words2CommunityManager$ICommunityPrestitialRequestListener> prestitialListener;

  /**
   * The user's own community entry, taken from the Me list of a restored or fetched result when
   * that list holds exactly one entry.
   */
  private CommunityUser currentUser = null;
  /**
   * Filters and location are cached lazily by their getters; null means not yet read from
   * preferences, which onLogout restores.
   */
  private Words2Constants.CommunityGenderFilter genderFilter = null;
  private Words2Constants.CommunityLocationFilter locationFilter = null;
  private LatLng latLng = null;
  /**
   * Set when a fetch starts and cleared in dispatchStreamResult; while set, further fetches are
   * skipped unless overridden.
   */
  private boolean fetchInProgress = false;
  private boolean hasPhoto = false;
  /**
   * Sent with the next real fetch and cleared as soon as that request is issued; changing a filter
   * or logging out sets it again.
   */
  private boolean needsFreshFetch = true;

  /**
   * Candidates are users already accepted into a queue this session, voted are users voted on;
   * filterVotedUsers strips both from incoming lists.
   */
  private Set<CommunityUser> browseCandidates = null;
  private Set<CommunityUser>   playCandidates = null;
  private Set<CommunityUser>     browseVoted =  null;
  private Set<CommunityUser>       playVoted =  null;

  /**
   * compareAndSet from false to true claims this in checkOptInStatus, so a second check is skipped
   * while it stays true.
   */
  AtomicBoolean optInCheckInProgress = new AtomicBoolean(false);
  /**
   * checkOptInStatus asks the server only when this or forceNotify is true.
   */
  boolean needsOptInCheck = true;
  /**
   * One private preferences file holds every persisted community value, so onLogout can clear them
   * all at once.
   */
  protected final SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("CommunityManager", Context.MODE_PRIVATE);

  /**
   * Served to the UI front first; synchronized lists, with compound size-then-get or
   * size-then-remove steps wrapped in blocks locked on the list itself.
   */
  private List<CommunityUser> browseStream = Collections.synchronizedList(new ArrayList<CommunityUser>());
  private List<CommunityUser>   playStream = Collections.synchronizedList(new ArrayList<CommunityUser>());

  /**
   * The community endpoints, on the API server of the SDK's remote service (made from its URL as
   * that service makes its profile and experiment providers), created on first use.
   */
  private CommunityProvider communityProvider;

  /**
   * Synchronized so concurrent first calls create a single provider.
   */
  final synchronized CommunityProvider getCommunityProvider() {
    if (communityProvider == null) {
      communityProvider = new ZCommunityProvider(ZLMC.getInstance().getDapiServerUrl());
    }
    return communityProvider;
  }

  /**
   * Static switch: when false, votes are not posted and fetches use streams generated from app
   * friends.
   */
  public static void setRealData(boolean real) {
    realData = real;
  }
  public static boolean isRealData() {
    return realData;
  }

  public static void setDebugInfoDisplay(boolean display) {
    debugInfoDisplay = display;
  }
  public static boolean getDebugInfoDisplay() {
    return debugInfoDisplay;
  }

  public static void setPreventDuplicates(boolean prevent) {
    preventDuplicates = prevent;
  }
  public static boolean getPreventDuplicates() {
    return preventDuplicates;
  }

  /**
   * The four sets must exist before filterVotedUsers runs on the restored lists below.
   */
  public Words2CommunityManager() {
    browseCandidates = Collections.synchronizedSet(new HashSet<CommunityUser>());
      playCandidates = Collections.synchronizedSet(new HashSet<CommunityUser>());
       browseVoted   = Collections.synchronizedSet(new HashSet<CommunityUser>());
         playVoted   = Collections.synchronizedSet(new HashSet<CommunityUser>());

    // Warms the lazily read filter and location caches from preferences.
    locationFilter = getLocationFilter();
    genderFilter = getGenderFilter();
    latLng = getLatLng();
    // Registers as a prestitial query source under classTagHash, alongside the query ids of the
    // terms-of-service, UX activity and personality prestitials.
    PrestitialStateManager.getInstance().registerPrestitialQuery(
        Words2CommunityManager.classTagHash,
        this,
        new int[]{TosManager.prestitialQueryId, Words2UXActivity.prestitialQueryId, PersonalityManager.prestitialQueryId}
    );

    printStreamsDebug("COMMUNITY LISTS BEFORE RESTORE");
    // loadStreamsFromPrefs returns null when nothing is saved, which both calls below accept; with
    // empty voted and candidate sets, filtering here mainly records the restored users as
    // candidates.
    Map<Words2Constants.CommunityStreamType,List<CommunityUser>> streams = loadStreamsFromPrefs();
    filterVotedUsers(streams);
    restoreStreams(streams);
    printStreamsDebug("COMMUNITY LISTS AFTER RESTORE");

    // refresh the location when the saved filter is "Nearby"
    if (getLocationFilter() == Words2Constants.CommunityLocationFilter.Nearby) {
      updateLocation(null);
    }

    // The handler rechecks opt-in when the default language changes to or from English.
    EventBus.getInstance().registerEvent(Event.Type.LOC_DEFAULT_LANGUAGE_SET, this);
  }

  /**
   * Stats are reported first, while currentUser is still set for the report, then every per-user
   * field, set and the preferences file are reset so the next login starts empty.
   */
  public void onLogout() {
    trackFeatureStats();
    currentUser = null;
    browseStream.clear(); playStream.clear(); // these are current instance variables
    genderFilter = null;  locationFilter = null;  latLng = null;
    fetchInProgress = false;
    hasPhoto = false;
    needsFreshFetch = true;

    // these maintain "voted" and "used" data for preventing storage of duplicates
    // clear these so they don't persist between local user logins
    browseCandidates.clear();
      playCandidates.clear();
      browseVoted.clear();
        playVoted.clear();

    // clear out sharedprefs so they don't persist between local user logins
    final SharedPreferences.Editor editor = prefs.edit();
    // Removes every key in the file: opt status, filters, saved location, streams and the
    // prestitial and first-use flags.
    editor.clear();
    editor.apply();
  }

  public void onStopApp() {
    trackFeatureStats();
  }

  /**
   * Adds elapsed milliseconds to the total that trackFeatureStats reports.
   */
  public void logTimeInCommunity(long ms) {
    communityTimeMillis += ms;
  }

  /**
   * Reports attempts, like rate as a whole percentage (integer division) and whole seconds in
   * community, then zeroes the counters; with no time logged nothing is sent and the counters keep
   * growing. Example: 3 yes and 1 no browse votes give 4 attempts and (3*100)/4 = 75, and 90500 ms
   * gives 90 seconds.
   */
  private void trackFeatureStats() {
    if (communityTimeMillis > 0) {
      int browseAttempts = browseYesVotes + browseNoVotes;
     // Zero attempts yields a rate of 0 instead of dividing by zero.
     int browseLikeRate = browseAttempts > 0 ?  (browseYesVotes * 100) / browseAttempts : 0;
      int playAttempts = playYesVotes + playNoVotes;
      int playLikeRate =    playAttempts > 0 ? (playYesVotes * 100) / playAttempts : 0;
      Words2ZTrackHelper.getInstance().countCommunity("feature_stats",
        String.valueOf(browseAttempts), String.valueOf(browseLikeRate),
        String.valueOf(playAttempts), String.valueOf(playLikeRate),
        String.valueOf(communityTimeMillis / 1000), currentUser != null ? String.valueOf(currentUser.getCLO()) : null
      );
      browseYesVotes = browseNoVotes = playYesVotes = playNoVotes = 0;
      communityTimeMillis = 0;
    }
  }

  public void setHasPhoto(boolean havePhoto) {
    hasPhoto = havePhoto;
  }
  public boolean hasPhoto() {
    return hasPhoto;
  }

  /**
   * Saves a snapshot of the current user and the front of each queue under STREAMS_KEY for the
   * constructor to restore on a later start; the queues themselves are left unchanged.
   */
  public void saveStreamState() {
    Map<Words2Constants.CommunityStreamType,List<CommunityUser>> streams = new HashMap<>(Words2Constants.CommunityStreamType.values().length);

    List<CommunityUser> me = new ArrayList<>();
    List<CommunityUser> play = new ArrayList<>();
    List<CommunityUser> browse = new ArrayList<>();
    if (currentUser != null) {
      me.add(currentUser);
    }

    synchronized (playStream) {
      final int MAX_PLAY_STREAM = 30;
      final int MIN_PLAY_STREAM = 10;
      // Math.max of the two constants is always 30, so this keeps min(size, 30); 45 queued users
      // save 30 and 7 save 7.
      final int numUsers = Math.min(playStream.size(), Math.max(MIN_PLAY_STREAM, MAX_PLAY_STREAM));
      for (int i = 0; i < numUsers; ++i) {
        play.add(playStream.get(i));
      }
    }

    synchronized (browseStream) {
      final int MAX_BROWSE_STREAM = 10;
      int count = 0;
      // Copies the first min(size, 10) browse users.
      for (int ic = browseStream.size(); count < MAX_BROWSE_STREAM && count < ic; ++count) {
        browse.add(browseStream.get(count));
      }
    }

    streams.put(Words2Constants.CommunityStreamType.Me,     me);
    streams.put(Words2Constants.CommunityStreamType.Play,   play);
    streams.put(Words2Constants.CommunityStreamType.Browse, browse);

    // persist streams
    try {
      // On a serialization failure the exception is reported and the previously saved snapshot
      // stays in place.
      final String streamStr = Words2Application.getInstance().getSerializer().serializeCommunityStream(streams).toString();
      final SharedPreferences.Editor editor = prefs.edit();
      editor.putString(STREAMS_KEY, streamStr);
      editor.apply();
    }
    catch (JSONException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  public CommunityUser getCurrentCommunityUser() {
    return currentUser;
  }

  public int getBrowseStreamSize() {
    return browseStream.size();
  }
  public int getPlayStreamSize() {
    return playStream.size();
  }

  /**
   * Throttled refill: at most one check per twenty seconds, and a fetch of both streams only when
   * fewer than 10 users are queued in total. The timestamp advances even when no fetch is made, so
   * a check with 12 users queued blocks the next check for twenty seconds even if the queues drain
   * meanwhile.
   */
  public void fetchIfNeeded() {
    final long curTime = System.currentTimeMillis();
    if (curTime - lastFetchTime >= fetchIntervalMillis) {
      if (getPlayStreamSize() + getBrowseStreamSize() < 10) {
        // fetchCommunityStream may still skip this when a fetch is running or the stored status is
        // not In.
        fetchCommunityStream(Words2Constants.CommunityStreamType.All);
      }
      lastFetchTime = System.currentTimeMillis();
    }
  }

  /**
   * Removes and returns the head of the queue, or null when it is empty; the lock keeps the size
   * check and removal together.
   */
  public CommunityUser popBrowseCommunityUser() {
    fetchIfNeeded();
    synchronized (browseStream) {
      return browseStream.size() > 0 ? browseStream.remove(0) : null;
    }
  }
  /**
   * Returns the user offset places from the front without removing it, or null when the queue
   * holds offset or fewer users.
   */
  public CommunityUser peekBrowseCommunityUser(int offset) {
    fetchIfNeeded();
    synchronized (browseStream) {
      return browseStream.size() > offset ? browseStream.get(offset) : null;
    }
  }
  public CommunityUser popPlayCommunityUser() {
    fetchIfNeeded();
    synchronized (playStream) {
      return playStream.size() > 0 ? playStream.remove(0) : null;
    }
  }
  public CommunityUser peekPlayCommunityUser(int offset) {
    fetchIfNeeded();
    synchronized (playStream) {
      return playStream.size() > offset ? playStream.get(offset) : null;
    }
  }
  /**
   * Unlike the pop methods, these leave the returned user in the queue.
   */
  public CommunityUser getNextPlay(CommunityUser... disallow) {
    return nextUnvoted(playStream, disallow);
  }
  public CommunityUser getNextBrowse(CommunityUser... disallow) {
    return nextUnvoted(browseStream, disallow);
  }
  /**
   * Returns the first queued user that is not the same object as any argument (reference
   * comparison, not equals), or null when every entry is disallowed or the queue is empty; with
   * queue [A, B, C] and disallow (A, C) the result is B.
   */
  private CommunityUser nextUnvoted(List<CommunityUser> stream, CommunityUser... disallow) {
    fetchIfNeeded();
    for (int i = 0, ic = stream.size(); i < ic; ++i) {
      CommunityUser user = stream.get(i);
      boolean disallowed = false;

      for (CommunityUser element : disallow) {
        if (user == element) {
          disallowed = true;
          break;
        }
      }

      if (disallowed == false) {
        return user;
      }
    }
    return null;
  }

  /**
   * Posts the vote only when realData is set, but the bookkeeping below runs either way: the user
   * moves from the stream's candidate set to its voted set and a tally grows. Me and All change
   * nothing locally, and no stream removes the user from its queue here.
   */
  public void vote(final CommunityUser commUser, final Words2Constants.CommunityStreamType streamType, final boolean yes) {

    CommunityVoteCallback callback = new CommunityVoteCallback(this);

    if (realData) {
      // commUser must be non-null; its account id and user id identify the vote target.
      getCommunityProvider().postCommunityVote(commUser.getMeldelixAccountId(), commUser.getUserId(), streamType.getParamValue(), yes, callback);
    }

    switch (streamType) {
      case Browse:
        browseVoted.add(commUser);
        browseCandidates.remove(commUser);
        if (yes) {
          ++browseYesVotes;
        } else {
          ++browseNoVotes;
        }
        break;
      case Play:
        playVoted.add(commUser);
        playCandidates.remove(commUser);
        if (yes) {
          ++playYesVotes;
        } else {
          ++playNoVotes;
        }
        break;
      case Me:
      case All:
      default:
        break;
    }
  }

  /**
   * Appends to the existing queues rather than replacing them, so new users join the back.
   * currentUser is replaced only when the Me list holds exactly one entry; a null map does
   * nothing.
   */
  private void restoreStreams(Map<Words2Constants.CommunityStreamType,List<CommunityUser>> streams) {
    if (streams != null) {
      if (streams.get(Words2Constants.CommunityStreamType.Me) != null && streams.get(Words2Constants.CommunityStreamType.Me).size() == 1) {
        currentUser = streams.get(Words2Constants.CommunityStreamType.Me).get(0);
      }
      if (streams.get(Words2Constants.CommunityStreamType.Browse) != null) {
        browseStream.addAll(streams.get(Words2Constants.CommunityStreamType.Browse));
      }
      if (streams.get(Words2Constants.CommunityStreamType.Play) != null) {
        playStream.addAll(streams.get(Words2Constants.CommunityStreamType.Play));
      }
    }
  }

  /**
   * Keeps the voted sets, so users already voted on stay filtered out of later results.
   */
  public void clearCommunityStream() {
    browseStream.clear(); playStream.clear(); // these are current instance variables
    browseCandidates.clear(); playCandidates.clear(); // these are remembered across calls to "fetch" within a session
  }

  /*package private*/ final void dispatchStreamResult(Map<Words2Constants.CommunityStreamType, List<CommunityUser>> streams) {
    // A null map means failure and only the failure event is posted; otherwise the lists are
    // appended before the completion event, so listeners see the new users. fetchInProgress is
    // cleared on both paths.
    if (streams == null) {
      final Event event = new Event(Event.Type.COMMUNITY_FETCH_FAILED);
      EventBus.getInstance().dispatchEvent(event);
    }
    else {
      printStreamsDebug("COMMUNITY LISTS BEFORE FETCH");
      restoreStreams(streams);
      printStreamsDebug("COMMUNITY LISTS AFTER FETCH");
      final Event event = new Event(Event.Type.COMMUNITY_FETCH_COMPLETED);
      EventBus.getInstance().dispatchEvent(event);
    }

    fetchInProgress = false;
  }

  /**
   * Respects a fetch already in progress.
   */
  public void fetchCommunityStream(Words2Constants.CommunityStreamType streamType) {
    fetchCommunityStream(streamType, false);
  }

  /**
   * Starts only when no fetch is running (or overrideInProgress is set) and the stored opt status
   * is In; a missing status counts as not opted in. With the Nearby filter and no known location,
   * the fetch ends at once as a failure.
   */
  public void fetchCommunityStream(Words2Constants.CommunityStreamType streamType, final boolean overrideInProgress) {
    if ((fetchInProgress == false || overrideInProgress)  &&  getOptSettingFromSharedPrefs() == Words2Constants.CommunityOpt.In) {
      // Set before the early-failure paths below, which clear it again through
      // dispatchStreamResult.
      fetchInProgress = true;

      if (streamType == null) {
        dispatchStreamResult(null);
      } else {
        CommunityStreamsCallback callback = new CommunityStreamsCallback(this);

        LatLng location = null;
        if (getLocationFilter() == Words2Constants.CommunityLocationFilter.Nearby) {
          location = getLatLng();
          if (location == null) {
            // if we don't know the user's location, they can't fetch community
            // cancel the request and report failure
            dispatchStreamResult(null);
            return;
          }
        }

        if (realData) {
          // needsFreshFetch goes out with this request only, since it is cleared below as soon as
          // the request is issued.
          getCommunityProvider()
            .fetchCommunityStream(20, streamType.getParamValue(),
              location, getLocationFilter().getParamValue(), getGenderFilter().getParamValue(),
              100, Words2Config.getCommunityDataExperiment(), needsFreshFetch, callback);
        } else {
          fetchFakeCommunityStream(20, streamType, location, getLocationFilter().getParamValue(),
            getGenderFilter().getParamValue(), callback);
        }

        // Cleared when the request is made, not when it succeeds.
        needsFreshFetch = false;
      }
    }
  }

  /**
   * Builds a JSON stream from app friends, parses it with the same serializer as saved data and
   * completes the callback on the calling thread; the location and filter arguments are not used.
   */
  public void fetchFakeCommunityStream(int numUsers, Words2Constants.CommunityStreamType streamType, LatLng location, String locationFilter, String genderFilter,
  PBRRemoteServiceCallback<Map<Words2Constants.CommunityStreamType, List<CommunityUser>>> callback) {

    Map<Words2Constants.CommunityStreamType, List<CommunityUser>> streams = null;
    JSONObject streamJson = generateFakeCommunityStream(numUsers, streamType);
    try {
      streams = Words2Application.getInstance().getSerializer().parseCommunityStream(streamJson);
      callback.onComplete(streams);
    }
    catch (JSONException e) {
      // failed to parse stream from JSON
    }
  }

  /**
   * Shuffles the friend ids with a time-seeded Random and uses the first min(numUsers, friend
   * count). The local user goes into all three lists and each friend into one list chosen by
   * streamType; with All a coin flip picks browse or play. Friends that cannot be loaded are
   * skipped, so lists may be shorter, and the result is null if serialization fails.
   */
  public static JSONObject generateFakeCommunityStream(int numUsers, Words2Constants.CommunityStreamType streamType) {
    Map<Words2Constants.CommunityStreamType, List<CommunityUser>> streams = new HashMap<>(Words2Constants.CommunityStreamType.values().length);

    final Random random = new Random(System.currentTimeMillis());
    final List<Long> appFriends = Words2Application.getInstance().getUserCenter().getAllAppFriends();
    Collections.shuffle(appFriends, random);
    numUsers = Math.min(numUsers, appFriends.size());

    final List<CommunityUser> me = new ArrayList<>();
    final List<CommunityUser> play = new ArrayList<>();
    final List<CommunityUser> browse = new ArrayList<>();
    try {
      User user = Words2Application.getInstance().getUserCenter().getUser();
      CommunityUser fakeCommUser = new CommunityUser(user);
      me.add(fakeCommUser);
      play.add(fakeCommUser);
      browse.add(fakeCommUser);
    }
    catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    for (int i = 0; i < numUsers; ++i) {
      try {
        User user = Words2Application.getInstance().getUserCenter().getUser(appFriends.get(i));
        CommunityUser fakeCommUser = new CommunityUser(user);

        switch (streamType) {
          case Play:
            play.add(fakeCommUser);
            break;
          case Browse:
            browse.add(fakeCommUser);
            break;
          case All:
            if (random.nextBoolean()) {
              browse.add(fakeCommUser);
            } else {
              play.add(fakeCommUser);
            }
            break;
          case Me:
          default:
            break;
        }
      }
      catch (UserNotFoundException e) {
        e.printStackTrace();
      }
    }

    streams.put(Words2Constants.CommunityStreamType.Me,     me);
    streams.put(Words2Constants.CommunityStreamType.Browse, browse);
    streams.put(Words2Constants.CommunityStreamType.Play,   play);

    JSONObject jsonStream = null;
    try {
      jsonStream = Words2Application.getInstance().getSerializer().serializeCommunityStream(streams);
    }
    catch (JSONException e) {
      e.printStackTrace();
    }

    return jsonStream;
  }

  public void printStreamsDebug(String title) {
  }

  private final static String STATUS_KEY = "CommunityOptStatus";
  /**
   * Matches the stored string case-insensitively against each opt value's parameter, returning
   * null when none matches.
   */
  public  Words2Constants.CommunityOpt getOptSettingFromSharedPrefs() {
    final String status = prefs.getString(STATUS_KEY, "");
    for (Words2Constants.CommunityOpt opt : Words2Constants.CommunityOpt.values()) {
      if (opt.getParamValue().equalsIgnoreCase(status)) {
        return opt;
      }
    }
    return null;
  }

  /**
   * A stored status wins and is delivered through a runnable run on the UI thread; only a missing
   * one is fetched from the server.
   */
  public void getOptSetting(final AppModelCallback<Words2Constants.CommunityOpt> callback) {
    final Words2Constants.CommunityOpt opt = getOptSettingFromSharedPrefs();
    if (opt != null) {
      UIUtils.runOnUIThreadImmediate(new CommunityCachedOptRunnable(this, callback, opt));
    }
    else {
      getOptSettingFromServer(callback);
    }
  }

  /**
   * When community is disabled in config, the callback fails with Canceled and no request is made;
   * a null callback is allowed on that path.
   */
  public void getOptSettingFromServer(final AppModelCallback<Words2Constants.CommunityOpt> callback) {
    if (!Words2Config.isCommunityEnabled()) {
      if (callback != null) {
        callback.onError(AppModelErrorCode.Canceled, "CANCELED");
      }

      return;
    }
    CommunityFetchOptCallback serverCallback = new CommunityFetchOptCallback(this, callback);
    getCommunityProvider().fetchCommunityOptIn(serverCallback);
  }

  public void setOptSettingToServer(final boolean optIn, final AppModelCallback<Void> callback) {
    CommunitySetOptCallback optCallback = new CommunitySetOptCallback(this, callback, optIn);
    // Sends the choice with the current location, which is null when none is known.
    getCommunityProvider().setCommunityOptIn(optIn, getLatLng(), optCallback);
  }

  /**
   * Reads the account's profile and maps its gender back to an identity by comparing each
   * identity's profile value; NA when there is no local user, no profile or no match.
   */
  public Words2Constants.CommunityGenderIdentity getCurrentUserGenderIdentity() {
    try {
      long accountId = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
      Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(accountId));
      if(profile != null){
        String gender = profile.getGender();
        for(Words2Constants.CommunityGenderIdentity g : Words2Constants.CommunityGenderIdentity.values()){
          if(g.getZlmcValue().equals(gender)){
            return g;
          }
        }
      }
    }
    catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    return Words2Constants.CommunityGenderIdentity.NA;
  }

  /**
   * The local user lookup comes first, so when it fails neither currentUser nor the profile is
   * touched. Otherwise the cached user gets the parameter form of the identity at once, and the
   * profile form is saved on a background thread.
   */
  public void setCurrentUserGenderIdentity(Words2Constants.CommunityGenderIdentity genderIdent) {
    try {
      long accountId = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
      if(currentUser != null) {
        currentUser.setGender(genderIdent.getParamValue());
      }
      ProfilesDefs.ProfileField[] fields = {ProfilesDefs.ProfileField.Gender};
      String[] values = {genderIdent.getZlmcValue()};
      CommunitySaveGenderCallback callback = new CommunitySaveGenderCallback(this);
      ProfilesController.getInstance().setProfileInfo(SocialUtil.SNID.GamesWithFriends, String.valueOf(accountId),
          fields, values, false, callback, ThreadMode.BackgroundThread);
    }
    catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  /**
   * The callback of the location update's profile save (CommunityDeviceLocationCallback), made
   * here like the manager's other callbacks.
   */
  final CommunitySaveLocationCallback newSaveLocationCallback() {
    return new CommunitySaveLocationCallback(this);
  }

  // callback may be null
  public void updateLocation(final AppModelCallback<LatLng> callback) {
    if (!Words2Config.isCommunityEnabled()) {
      if (callback != null) {
        callback.onError(AppModelErrorCode.Canceled, "CANCELED");
      }

      return;
    }
    // Each call starts its own thread, so overlapping calls run their updates concurrently.
    CommunityUpdateLocationThread updateTask = new CommunityUpdateLocationThread(this, callback);

    updateTask.start();
  }

  /**
   * Joins the profile's non-empty state, country and zip with commas and asks Utils for an
   * approximate location; state X and country Y without a zip give "X,Y,". Returns null with no
   * local user, no profile, no location or no non-empty part.
   */
  static LatLng getProfileLatLng(){
    try {
      long accountId = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
      Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(accountId));
      if(profile != null && profile.getLocation() != null){
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(profile.getLocation().getState())){
          builder.append(profile.getLocation().getState()).append(',');
        }
        if(!TextUtils.isEmpty(profile.getLocation().getCountry())){
          builder.append(profile.getLocation().getCountry()).append(',');
        }
        if(!TextUtils.isEmpty(profile.getLocation().getZip())){
          builder.append(profile.getLocation().getZip());
        }

        if(builder.length() > 0){
          String locStr = builder.toString();
          return Utils.getApproxLocation(Words2Application.getInstance(), locStr);
        }
      }

    }catch(UserNotFoundException e){
      Words2Application.getInstance().caughtException(e);
    }

    return null;
  }

  public CommunityUser getFTUEPlayer() {
    // Returns a new fixed placeholder user with zero ids on each call.
    return new CommunityUser(0, 0, 0, "Example Player***", "Unknown", "Female", "", 0, 0.0);
  }

  public void reportPlayer(CommunityUser communityUser) {
    // The reason flags and text are fixed, so every report carries the same category.
    BlockUsersManager.BlockReason reason = new BlockUsersManager.BlockReason(true, false, false, "Nudity&Pornography");
    BlockUsersManager.BlockUserData blockUser = new BlockUsersManager.BlockUserData(communityUser.getUserId(), true, reason, communityUser.getName());

    // The report goes out as a block request whose reason is flagged as abuse (this version's
    // BlockReason), through the app's block list, which then also hides the reported user.
    BlockUsersManager.getInstance().blockUsers(Words2Application.getInstance().getApplicationContext(),
      Collections.singletonList(blockUser), null);
  }

  /**
   * Edits the given lists in place: removes users already voted on or already accepted as
   * candidates this session, then records the survivors as candidates so later results cannot
   * repeat them. Incoming browse [A, B, C] with A voted and B a candidate leaves [C], and C joins
   * the candidates. removeAll uses CommunityUser equality, and the lists must be mutable.
   */
  final void filterVotedUsers(Map<Words2Constants.CommunityStreamType, List<CommunityUser>> streams) {
    if (streams != null && preventDuplicates) {
      List<CommunityUser> users = streams.get(Words2Constants.CommunityStreamType.Browse);
      if (users != null) {
        users.removeAll(browseVoted);
        // Locks the candidate set so removal and addition happen as one step against votes
        // removing candidates on other threads.
        synchronized (browseCandidates) {
          users.removeAll(browseCandidates);
          browseCandidates.addAll(users);
        }
      }
      users = streams.get(Words2Constants.CommunityStreamType.Play);
      if (users != null) {
        users.removeAll(playVoted);
        synchronized (playCandidates) {
          users.removeAll(playCandidates);
          playCandidates.addAll(users);
        }
      }
    }
  }

  /**
   * Gives Easy when the local rating exceeds the other user's by more than 150, Tough when it is
   * more than 150 below, otherwise Similar. Local 1400 against 1200 is 200, so Easy; 1300 against
   * 1400 is -100, so Similar. A null user, no local user or a missing or unparsable rating leaves
   * the difference at 0 and yields Similar.
   */
  public Words2Constants.CommunitySkillType getSkillType(CommunityUser commUser) {
    long localPlayerLevel = 0;
    long userSkillDiff = 0;
    if (commUser != null) {
      try {
        localPlayerLevel = Long.parseLong((String) Words2Application.getInstance().
          getUserCenter().getUserData().get("skill_rating"));
        userSkillDiff = localPlayerLevel - commUser.getSkillLevel();
      }
      catch (UserNotFoundException e) {
        // no local user logged in
      }
      catch (NumberFormatException e) {
        // the local skill rating could not be parsed
        Words2Application.getInstance().caughtException(e);
      }
    }

    final long stdDiff = 150;
    if      (userSkillDiff >  stdDiff) { return Words2Constants.CommunitySkillType.Easy; }
    else if (userSkillDiff < -stdDiff) { return Words2Constants.CommunitySkillType.Tough; }

    return Words2Constants.CommunitySkillType.Similar;
  }

  private final static String STREAMS_KEY = "Streams";
  /**
   * Returns null when nothing is saved or the saved JSON cannot be parsed.
   */
  private HashMap<Words2Constants.CommunityStreamType,List<CommunityUser>> loadStreamsFromPrefs() {
    final String streamStr = prefs.getString(STREAMS_KEY, "");
    Map<Words2Constants.CommunityStreamType,List<CommunityUser>> streams = null;
    if (!TextUtils.isEmpty(streamStr)) {
      try {
        final JSONObject jsonObj = new JSONObject(streamStr);
        streams = Words2Application.getInstance().getSerializer().parseCommunityStream(jsonObj);
      }
      catch (JSONException e) {
        Words2Application.getInstance().caughtException(e);
      }
    }
    return (HashMap<Words2Constants.CommunityStreamType, List<CommunityUser>>)streams;
  }

  private final static String LATITUDE_KEY = "CommunityLatitude";
  private final static String LONGITUDE_KEY = "CommunityLongitude";
  /**
   * Updates the cache and stores both coordinates as strings; null removes them, so a later reload
   * from preferences finds nothing.
   */
  public void setLatLng(LatLng val) {
    latLng = val;
    SharedPreferences.Editor editor = prefs.edit();
    if(val == null){
      editor.remove(LATITUDE_KEY);
      editor.remove(LONGITUDE_KEY);
    } else {
      editor.putString(LATITUDE_KEY, String.valueOf(val.latitude));
      editor.putString(LONGITUDE_KEY, String.valueOf(val.longitude));
    }
    editor.apply();
  }
  /**
   * Reloads from preferences only while the cache is null; both strings must be present and parse,
   * otherwise null is returned and the next call tries again.
   */
  public LatLng getLatLng() {
    if (latLng == null) {
      final String latStr  = prefs.getString(LATITUDE_KEY,  null);
      final String longStr = prefs.getString(LONGITUDE_KEY, null);
      if ((TextUtils.isEmpty(latStr) == false) && (TextUtils.isEmpty(longStr) == false)) {
        try {
          final double latitude  = Double.parseDouble(latStr);
          final double longitude = Double.parseDouble(longStr);
          latLng = new LatLng(latitude, longitude);
        }
        catch (NumberFormatException e) {
          Words2Application.getInstance().caughtException(e);
        }
      }
    }

    return latLng;
  }

  private final static String LOC_FILTER_KEY = "LocationFilter";
  /**
   * Ignores null and an unchanged filter; otherwise marks a fresh fetch, stores the ordinal and,
   * for Nearby, starts a location update. Storing the ordinal ties saved values to the enum's
   * declaration order.
   */
  public void setLocationFilter(Words2Constants.CommunityLocationFilter location) {
    if ((location != null) && (location != getLocationFilter())) {
      needsFreshFetch = true;
      locationFilter = location;
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(LOC_FILTER_KEY, locationFilter.ordinal());
      editor.apply();

      // need an updated location
      if (locationFilter == Words2Constants.CommunityLocationFilter.Nearby) {
        updateLocation(null);
      }
    }
  }
  public Words2Constants.CommunityLocationFilter getLocationFilter() {
    if (locationFilter == null) {
      // Defaults to Nearby when nothing is stored, so fetches need a known location until the user
      // picks another filter.
      int index = prefs.getInt(LOC_FILTER_KEY, Words2Constants.CommunityLocationFilter.Nearby.ordinal());
      locationFilter = Words2Constants.CommunityLocationFilter.values()[index];
    }
    return locationFilter;
  }

  private final static String GENDER_FILTER_KEY = "GenderFilter";
  public void setGenderFilter(Words2Constants.CommunityGenderFilter gender) {
    if ((gender != null) && (gender != getGenderFilter())) {
      needsFreshFetch = true;
      genderFilter = gender;
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(GENDER_FILTER_KEY, genderFilter.ordinal());
      editor.apply();
    }
  }
  public Words2Constants.CommunityGenderFilter getGenderFilter() {
    if (genderFilter == null) {
      // Defaults to Both when nothing is stored.
      int index = prefs.getInt(GENDER_FILTER_KEY, Words2Constants.CommunityGenderFilter.Both.ordinal());
      genderFilter = Words2Constants.CommunityGenderFilter.values()[index];
    }
    return genderFilter;
  }

  public int getCommunityPrestitialSessionCount() {
    // Starts at 1 when unset, so the first increment stores 2.
    return prefs.getInt("CommunityPrestitialCheckCount", 1);
  }

  public void incrementCommunityPrestitialSessionCount() {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("CommunityPrestitialCheckCount", (getCommunityPrestitialSessionCount() + 1));
    editor.apply();
  }

  public boolean hasUsedFilters() {
    // True once the key exists, even when it was stored as false.
    return prefs.contains("UsedFilters");
  }
  public boolean isCommunityPrestitialSeen() {
    return prefs.getBoolean("CommunityPrestitialSeen", false);
  }
  public boolean isCommunityPrestitialBrowseClicked() {
    return prefs.getBoolean("CommunityPrestitialBrowseClicked", false);
  }

  /**
   * Stores false for the three first-use flags, which the getters below read the same as unset.
   */
  public void resetFTUE(){
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityFtueFirst", false);
    editor.putBoolean("CommunityFtueUp", false);
    editor.putBoolean("CommunityFtueDown", false);
    editor.apply();
  }

  public boolean isCommunityFtueFirstSeen() {
    return prefs.getBoolean("CommunityFtueFirst", false);
  }
  public boolean isCommunityFtueUpSeen() {
    return prefs.getBoolean("CommunityFtueUp", false);
  }
  public boolean isCommunityFtueDownSeen() {
    return prefs.getBoolean("CommunityFtueDown", false);
  }

  public void setHasUsedFilters(boolean usedFilters) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("UsedFilters", usedFilters);
    editor.apply();
  }
  public void setCommunityPrestitialSeen(boolean seen) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityPrestitialSeen", seen);
    editor.apply();
  }
  public void setCommunityPrestitialBrowseClicked(boolean clicked) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityPrestitialBrowseClicked", clicked);
    editor.apply();
  }
  public void setCommunityFtueFirstSeen(boolean seen) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityFtueFirst", seen);
    editor.apply();
  }
  public void setCommunityFtueUpSeen(boolean seen) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityFtueUp", seen);
    editor.apply();
  }
  public void setCommunityFtueDownSeen(boolean seen) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityFtueDown", seen);
    editor.apply();
  }

  public void setOptSettingToSharedPrefs(Words2Constants.CommunityOpt optStatus) {
    // Null is ignored, so within this class only onLogout's clear removes a stored status.
    if (optStatus != null) {
      final SharedPreferences.Editor editor = prefs.edit();
      editor.putString(STATUS_KEY, optStatus.getParamValue());
      editor.apply();
    }
  }

  public boolean wasPreviouslyOptedIn() {
    return prefs.getBoolean("CommunityBeforeAutoOptStatus", false);
  }

  public void setPreviouslyOptInCommunity(boolean optedIn) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CommunityBeforeAutoOptStatus", optedIn);
    editor.apply();
  }

  /**
   * Play size then browse size, such as "12|5" for 12 play and 5 browse users.
   */
  public StringBuilder createCommunityValueTrackString() {
    StringBuilder builder = new StringBuilder();
    builder.append(this.getPlayStreamSize())
      .append("|")
      .append(this.getBrowseStreamSize());

    return builder;
  }

  /**
   * Declines when the prestitial was seen, is disabled in config, the community experiment is
   * neither 3 nor 4, community is off for the local user's localization, or an In or Out status is
   * stored. Until the stored session count reaches the configured one, each query increments it
   * and declines; a configured 3 declines twice (counts 1 and 2). Otherwise the answer waits on
   * the server's opt status. State is read through the application's manager instance rather than
   * this.
   */
  @Override
  public void onQuery(final PrestitialStateManager$PrestitialStateCallback<PrestitialStateManager$QueryState> callback) {
    final Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
    if (communityManager.isCommunityPrestitialSeen()) {
      callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
    }
    else if (!Words2Config.getCommunityPrestitialEnabled()) {
      callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
    }
    else {
      final int communityExperiment = Words2Config.getCommunityExperiment();
      if (communityExperiment != 3 && communityExperiment != 4){
        callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
      }
      else if (!LocalizationManager.isCommunityEnabledForLocalUser()) {
        callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
      }
      else {
        final Words2Constants.CommunityOpt optSetting = communityManager.getOptSettingFromSharedPrefs();
        if (optSetting != null && (optSetting == Words2Constants.CommunityOpt.In || optSetting == Words2Constants.CommunityOpt.Out)) {
          callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        }
        else if (communityManager.getCommunityPrestitialSessionCount() < Words2Config.getCommunityPrestitialSessionCount()) {
          communityManager.incrementCommunityPrestitialSessionCount();
          callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        }
        else {
          communityManager.getOptSettingFromServer(new CommunityPrestitialOptQueryCallback(this, callback));
        }
      }
    }
  }

  /**
   * Replaces any previous listener; null just clears it.
   */
  public void setPrestitialRequestListener(Words2CommunityManager$ICommunityPrestitialRequestListener listener) {
    if (prestitialListener != null) {
      prestitialListener.clear();
      prestitialListener = null;
    }

    if (listener != null) {
      prestitialListener = new WeakReference<Words2CommunityManager$ICommunityPrestitialRequestListener>(listener);
    }
  }

  /**
   * Forwards only when a context was given and the weakly held listener still exists; otherwise
   * the request is dropped.
   */
  @Override
  public void onShowPrestitial(Context context) {

    Words2CommunityManager$ICommunityPrestitialRequestListener prestitialRequestListener = null;
    if (prestitialListener != null) {
      prestitialRequestListener = prestitialListener.get();
    }

    if ((context != null) && (prestitialRequestListener != null)) {
      prestitialRequestListener.onRequestingCommunityPrestitial();
    }
  }

  /**
   * Checks only while needsOptInCheck is set, without forcing a notification.
   */
  public void updateCommunityOptInStatus() {
    checkOptInStatus(false);
  }

  /**
   * Does nothing when community is disabled in config, when neither needsOptInCheck nor
   * forceNotify holds, or when another check holds optInCheckInProgress; forceNotify is passed on
   * to the status-check callback.
   */
  private void checkOptInStatus(final boolean forceNotify) {
    if (Words2Config.isCommunityEnabled()) {
      if ((needsOptInCheck || forceNotify) && this.optInCheckInProgress.compareAndSet(false, true)) {
        this.getOptSettingFromServer(new CommunityOptStatusCheckCallback(this, forceNotify));
      }
    }
  }

  /**
   * Forces an opt-in check when the default-language event reports a language different from its
   * fallback and one of the two is English; English to French triggers it, French to German does
   * not.
   */
  @Override
  public void onEventDispatched(Event event) {
    if (event instanceof LocalizationEvent) {
      final LocalizationEvent localizationEvent = (LocalizationEvent) event;
      final Event.Type eventType = localizationEvent.getEventType();
      if (eventType == Event.Type.LOC_DEFAULT_LANGUAGE_SET) {
        if (localizationEvent.fallbackLanguage != localizationEvent.language) {
          if ((localizationEvent.fallbackLanguage == GameLanguage.ENGLISH) || (localizationEvent.language == GameLanguage.ENGLISH)) {
            checkOptInStatus(true);
          }
        }
      }
    }
  }
}
