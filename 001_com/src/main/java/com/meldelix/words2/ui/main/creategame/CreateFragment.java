/*
 * Builds the create-game screen. onCreateView inflates the layout, wires each entry to this
 * fragment's onClick, and registers a network listener that swaps in a lazily inflated offline
 * view. refreshContent, called when the page is shown, rebuilds the language, community,
 * featured-friend carousel, solo, SMS and Facebook sections. Most clicks go to the host activity
 * through CreateFragmentListener as a numeric option. The carousel is fed by fetchActiveFriends
 * and paged from java.util.Timer threads, so its UI updates are posted with runOnUiThread, and
 * onPageHidden cancels both timers. Event bus events and game-center callbacks re-run parts of
 * that refresh.
 */
package com.meldelix.words2.ui.main.creategame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.ui.setting.Words2UXSettingsLanguageSelectorActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AppEvent;
import com.meldelix.wwf2.free.AppEventType;
import com.meldelix.wwf2.free.EventBus;
import com.meldelix.wwf2.free.AppEventListener;
import com.meldelix.wwf2.free.FacebookManager;
import com.meldelix.wwf2.free.FacebookFriendList;
import com.meldelix.wwf2.free.LogFactory;
import com.meldelix.wwf2.free.Logger;
import com.meldelix.wwf2.free.AppManager;
import com.meldelix.wwf2.free.RemoteConfig;
import com.meldelix.wwf2.free.RemoteConfigVariable;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.wwf2.free.GameError;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.UserSettings;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.CommunityInfo;
import com.meldelix.wwf2.free.CommunitiesCallback;
import com.meldelix.wwf2.free.PurchaseEvent;
import com.meldelix.wwf2.free.CommunityManager;
import com.meldelix.wwf2.free.CommChannelListener;
import com.meldelix.wwf2.free.FacebookAttachListener;
import com.meldelix.wwf2.free.BaseFragment;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.AlertDialogConfig;
import com.meldelix.wwf2.free.LanguageUtils;
import com.meldelix.wwf2.free.CreateFragmentListener;
import com.meldelix.wwf2.free.SlimGamesCallback;
import com.meldelix.wwf2.free.SmsInviteManager;
import com.meldelix.wwf2.free.SmsInviteSource;
import com.meldelix.wwf2.free.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

/**
 * Listens to its own views, game-center refreshes, event bus events and Facebook attach results.
 */
public class CreateFragment extends BaseFragment implements View.OnClickListener, IGameCenterObserver, AppEventListener, FacebookAttachListener
{
  private static final Logger LOG = LogFactory.getLogger("CREATE_GAME");
  private static final String TAG = CreateFragment.class.getSimpleName();

  private SectionEntryCreateMenu soloEntry;
  private BrandedSoloPlaySectionEntryCreateMenu brandedSoloPlayEntry;
  /**
   * Null until the first onNetworkLost inflates the offline stub; refreshSoloEntries uses it only
   * while that container exists and is visible.
   */
  SectionEntryCreateMenu soloOfflineEntry;
  private SectionEntryCreateMenu usernameEntry;
  SectionEntryCreateMenu randomEntry;
  private SectionEntryCreateMenu friendsEntry;
  SectionFeaturedFriends featuredFriends;
  /**
   * Static, so it outlives fragment instances: only the first successful friend load since class
   * load schedules the 8-second reload, and BANNER_AD_STARTED handling also waits for it.
   */
  static boolean hasShownOnce = false;
  View rootView;
  private SectionEntryCreateMenu smsEntry;
  SectionEntryCreateMenu communityEntry;
  private View connectionHeader;
  AuthWidgetFacebookAttachButton facebookAttachButton;
  private Button importContactsButton;
  private Button inviteFriendsButton;
  ScrollView scrollView;
  LinearLayout contentLayout;
  /**
   * Stays null until the network is first lost with offline solo enabled; its null check is what
   * keeps the ViewStub from being inflated a second time.
   */
  View noNetworkContainer;
  private ViewGroup languageContainer;
  private View addLanguageImage;

  public CreateFragmentListener listener;
  View featuredFriendsHeader;
  View refreshImage;

  /**
   * One-shot timer set by the first friend load only; FeaturedFriendsReloadTask cancels and clears
   * it through cancelCarouselTimer before reloading.
   */
  Timer carouselTimer;
  /**
   * Holds the pending local page flip scheduled 6 seconds after a non-web carousel refresh.
   */
  private Timer refreshTimer;

  private CommChannelListener networkListener;

  /**
   * Stays -1 until updateFriendsEntry reports a count; sent as-is with the friends click analytics
   * event.
   */
  private int activePlayerCount = -1;
  /**
   * Guards refreshFriendCarousel against overlapping runs; within this class it is cleared only by
   * the fetchActiveFriends callbacks.
   */
  boolean refreshInProgress;
  private boolean hasLoaded;
  /**
   * Set when a smart-match option is sent to the listener and cleared by onActionFinished, so
   * repeated taps before the host reports back are dropped.
   */
  private boolean actionInProgress;
  /**
   * Start index of the page handed to the carousel; refreshFriendCarousel advances it by four or
   * wraps it to zero.
   */
  int friendsPageOffset = 0;
  /**
   * Shuffled ids from the last successful fetch; this same list object is handed to the carousel
   * for display.
   */
  List<Long> friendIds = new ArrayList();


  public final Activity getHostActivity()
  {
    return super.getActivity();
  }

  public void onInflate (Context context, AttributeSet attributeset, Bundle bundle)
  {
    super.onInflate(context, attributeset, bundle);
  }

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    try
    {
      // The host must implement CreateFragmentListener; a failed cast is rethrown with a message
      // naming the activity.
      listener = ((CreateFragmentListener) activity);
    }
    catch (ClassCastException e)
    {
      throw new ClassCastException(activity.toString() + " must implement CreateFragmentListener");
    }
    // Registered on each attach; BANNER_AD_STARTED is added separately in onCreateView, and all
    // four types arrive at onEventDispatched.
    EventBus.getInstance().register(AppEventType.PURCHASE_FINISHED, this);
    EventBus.getInstance().register(AppEventType.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
    EventBus.getInstance().register(AppEventType.COMMUNITY_ENABLED_UPDATE, this);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {

    rootView = inflater.inflate(R.layout.fragment_create, container, false);

    // When not fullscreen, TOP_BAR_HEIGHT is added to the existing top padding so content starts
    // below the top bar.
    if (!Words2Application.getInstance().isFullscreen) {
      rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + Dimens.TOP_BAR_HEIGHT, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    DisplayMetrics displaymetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    contentLayout = (LinearLayout) rootView.findViewById(R.id.linearlayout_create);
    scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);

    friendsEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_friends);
    friendsEntry.setOnClickListener(this);

    this.randomEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_random);
    this.randomEntry.setOnClickListener(this);
    // The entry also gets a second listener through setButtonListener, which reports to the same
    // onClick.
    this.randomEntry.setButtonListener(this);

    this.addLanguageImage = (ImageView) rootView.findViewById(R.id.add_language_image);
    this.addLanguageImage.setOnClickListener(this);

    usernameEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_username);
    usernameEntry.setOnClickListener(this);

    soloEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_solo);
    soloEntry.setOnClickListener(this);
    soloEntry.setVisibility(View.GONE);

    smsEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_sms);
    smsEntry.setOnClickListener(this);

    this.brandedSoloPlayEntry = (BrandedSoloPlaySectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_branded_solo_play);
    this.brandedSoloPlayEntry.setOnClickListener(this);

    communityEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_community);
    communityEntry.setOnClickListener(this);

    featuredFriendsHeader = rootView.findViewById(R.id.layout_featured_friends_header);
    featuredFriendsHeader.setVisibility(View.GONE);

    featuredFriends = (SectionFeaturedFriends) rootView.findViewById(R.id.section_featured_friends);
    featuredFriends.setOnClickListener(this);
    featuredFriends.setVisibility(View.GONE);

    refreshImage = (ImageView) rootView.findViewById(R.id.imageview_creategame_refresh);
    refreshImage.setOnClickListener(this);

    connectionHeader = (TextView) rootView.findViewById(R.id.button_connection_header);

    importContactsButton= (Button) rootView.findViewById(R.id.button_creategame_import_contacts);
    importContactsButton.setOnClickListener(this);
    // Hidden only until updateFacebookVisibility, called below, sets it from the imported-contacts
    // setting.
    importContactsButton.setVisibility(View.GONE);

    Words2Application.getInstance().getUserCenter();

    // Recorded every time the view is created, not only the first time.
    UserSettings.getInstance().setHasVisitedCreateGame(true);

    facebookAttachButton = (AuthWidgetFacebookAttachButton) rootView.findViewById(R.id.button_creategame_facebook_attach);
    // Labels the attach button reports to tracking; onAttachFinished here tracks its click
    // separately.
    facebookAttachButton.setZTrackScreen("create_game");
    facebookAttachButton.setZTrackType("create_game_button");
    facebookAttachButton.setOnFinishListener(this);

    inviteFriendsButton = (Button) rootView.findViewById(R.id.button_creategame_invite_friends);
    inviteFriendsButton.setOnClickListener(this);
    inviteFriendsButton.setVisibility(View.GONE);

    updateFacebookVisibility();

    // Switches between the online scroll view and an offline view, but only while offline solo
    // play is enabled; isAdded drops callbacks that arrive while the fragment is detached.
    networkListener = new CommChannelListener() {
      public final void onNetworkRestored() {
        if (isAdded()) {
          if (CommChannelSettings.isOfflineSoloEnabled()) {
            if (noNetworkContainer != null) {
              noNetworkContainer.setVisibility(View.GONE);
            }
            scrollView.setVisibility(View.VISIBLE);
            refreshSoloEntries();
          }
        }
      }

      public final void onNetworkLost() {
        if (isAdded()) {
          if (CommChannelSettings.isOfflineSoloEnabled()) {
            // A ViewStub can be inflated only once, so the container reference doubles as the flag
            // that inflation has happened.
            if (noNetworkContainer == null) {
              ((ViewStub) rootView.findViewById(R.id.create_no_network_stub)).inflate();
              noNetworkContainer = rootView.findViewById(R.id.create_no_network_container);

              // Runs only alongside the one-time inflation, so topBarOffset is added to the
              // container's top margin once rather than on every loss.
              if (!Words2Application.getInstance().isFullscreen) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)noNetworkContainer.getLayoutParams();
                params.topMargin += Words2UXActivity.topBarOffset;
                noNetworkContainer.setLayoutParams(params);
              }

              // The offline solo entry lives inside the stub's layout, so it can only be looked up
              // and wired to onClick after inflation.
              soloOfflineEntry = (SectionEntryCreateMenu) rootView.findViewById(R.id.layout_creategame_solo_offline);
              soloOfflineEntry.setOnClickListener(CreateFragment.this);
            }
            noNetworkContainer.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // Refreshes the solo entry of whichever container was just made visible.
            refreshSoloEntries();
          }
        }
      }
    };

    // Removed in onDestroy; the same listener object is kept in a field so removeListener can
    // match it.
    Words2Application.getInstance().getNetworkMonitor().addListener(networkListener);
    EventBus.getInstance().register(AppEventType.BANNER_AD_STARTED, this);

    return rootView;
  }

  public void onResume() {
    super.onResume();
  }

  public final void applyBackground() {

    final Drawable background = getResources().getDrawable(R.drawable.bg_sub_screens);
    ViewUtils.setBackground(rootView,background);
  }

  public void onPause() {
    super.onPause();

    // Hiding the page on pause cancels both carousel timers so none fires while the screen is
    // away.
    onPageHidden();
  }

  public void onDestroy() {
    super.onDestroy();
    Words2Application.getInstance().getNetworkMonitor().removeListener(networkListener);
    Words2Application.getInstance().getScreenState().createGameVisible = false;
  }

  /**
   * Rebuilds every section while the fragment is attached; force also records a screen view. The
   * carousel is reloaded from the web here, and hasLoaded is set only after a full pass.
   */
  public final void refreshContent(boolean force) {
    super.onPageShown();

    if (force) {
      AppManager.getScreenTracker().trackScreen("CREATE GAME");
    }

    if (isAdded()) {
      if ((scrollView != null) && (scrollView.getVisibility() == View.VISIBLE)) {
        // Only the online view is scrolled back to the top, and only while it is the one shown.
        scrollView.scrollTo(0, 0);
      }
      populateLanguages();

      if (isAdded()) {
        getActivity().runOnUiThread(new Runnable()
        {
          public final void run()
          {
            applyBackground();
          }
        });
      }

      updateCommunityEntry();
      refreshFriendCarousel(true);
      refreshSoloEntries();

      if (randomEntry != null) {
        // Variants 2 and 3 hide the random-opponent entry; every other value shows it.
        int mode = CommChannelSettings.getVariant();
        if ((mode == 2) || (mode == 3))
          randomEntry.setVisibility(View.GONE);
        else {
          randomEntry.setVisibility(View.VISIBLE);
        }
      }
      updateFacebookVisibility();
      bindBrandedSoloPlay();

      updateSmsInvite();
      hasLoaded = true;
    }
  }

  private void bindBrandedSoloPlay()
  {
    brandedSoloPlayEntry.bind(getActivity());
  }

  final void populateLanguages()
  {
    if (languageContainer == null) {
      languageContainer = (ViewGroup) rootView.findViewById(R.id.layout_language_selector);
    }

    addLanguageImage.setVisibility(View.VISIBLE);
    ((TextView) rootView.findViewById(R.id.create_languages_header)).setVisibility(View.VISIBLE);

    // keeps only the last child in the container
    for (int i = languageContainer.getChildCount() - 1; i > 0; i--) {
      // Counting down from childCount-1 while always removing index 0 deletes all but the final
      // child, e.g. 5 children give 4 removals.
      languageContainer.removeViewAt(0);
    }
    User user = null;
    // Without a session user the method stops here, leaving only the retained last child, with the
    // header and add image already made visible.
    try {
      user = AppManager.getInstance().getSession().getUser();
    }
    catch (GameException e)
    {
      return;
    }

    Game.GameLanguage primaryLanguage = LanguageUtils.getPrimaryLanguage(user);

    List supportedLanguageList = LanguageUtils.getEnabledLanguages(user);

    // Trace: enabled [A, B, C, D, E] with primary B gives min 4, so the loop stops after three
    // non-primary rows A, C, D; front insertion orders them D, C, A, then B goes before them.
    int maxLanguages = 4;
    int min = Math.min(supportedLanguageList.size(), maxLanguages);

    int addedCount = 0;
    for (int n = 0; n < supportedLanguageList.size(); n++) {
      if (supportedLanguageList.get(n) != primaryLanguage) {
        addLanguageView((Game.GameLanguage) supportedLanguageList.get(n));
        addedCount++;
      }
      // The check also runs on the primary's iteration, so with one enabled language min is 1 and
      // the loop stops after its first item whatever it was.
      if (addedCount >= min - 1) {
        break;
      }
    }

    // views are inserted at the front, so the primary language ends up first
    addLanguageView(primaryLanguage);
  }

  private void addLanguageView(Game.GameLanguage language)
  {
    // UNSUPPORTED languages add no row at all.
    if (language != Game.GameLanguage.UNSUPPORTED){
    LinearLayout languageView = (LinearLayout) LayoutInflater.from(rootView.getContext()).inflate(R.layout.create_section_entry_locale, null, false);

    // The flag is found by drawable name from getFlagLarge; getIdentifier returns 0 when no
    // drawable has that name.
    int flagResId = getResources().getIdentifier(language.getFlagLarge(), "drawable", rootView.getContext().getPackageName());

    ((ImageView) languageView.findViewById(R.id.imageview_create_section_entry_locale)).setImageResource(flagResId);
    ((AutofitTextView)languageView.findViewById(R.id.textview_create_section_entry_locale)).setText(LanguageUtils.getDisplayName(rootView.getContext(), language));

    languageContainer.addView(languageView, 0);
    }
  }

  public final void onPageHidden() {
    super.onPageHidden();
    cancelCarouselTimer();
    cancelRefreshTimer();
  }

  /**
   * Dispatches on view id; most branches log analytics and pass a numeric option to the host
   * listener, and only the two smart-match branches are gated by actionInProgress.
   */
  public void onClick(View v)
  {
    int id = v.getId();
    if (id == R.id.layout_creategame_friends) {
      AnalyticsTracker.getInstance().trackEvent("friends", "clicked", null, null, String.valueOf(activePlayerCount), null);
      this.listener.onCreateOptionSelected(0);
    }
    else if (v.getId() == R.id.button_creategame_entry) {
      int level = Words2Application.getInstance().getUserStats().getLevel();
      AnalyticsTracker.getInstance().trackEvent("smart_match", "clicked", null, null, String.valueOf(level), null);

      if (!actionInProgress) {
        actionInProgress = true;
        this.listener.onCreateOptionSelected(7);
      }
    }
    else if (v.getId() == R.id.layout_creategame_random) {
      int level = Words2Application.getInstance().getUserStats().getLevel();
      AnalyticsTracker.getInstance().trackEvent("smart_match", "clicked", null, null, String.valueOf(level), null);

      if (!actionInProgress) {
        actionInProgress = true;
        this.listener.onCreateOptionSelected(4);
      }
    }
    else if (v.getId() == R.id.layout_creategame_username) {
      AnalyticsTracker.getInstance().trackEvent("username", "clicked", null, null, null, null);
      this.listener.onCreateOptionSelected(3);
    }
    else if (v.getId() == R.id.layout_creategame_solo || v.getId() == R.id.layout_creategame_solo_offline) {
      // Tracks online or offline from the network monitor before notifying CommChannelSettings and
      // the host.
      AnalyticsTracker.getInstance().trackGameCreation("create_game", "solo_play", "clicked", null, Words2Application.getInstance().getNetworkMonitor().isOnline() ? "online" : "offline", null, null);
      CommChannelSettings.onSoloPlayStarted();
      listener.onCreateOptionSelected(10);
    }
    else if (v.getId() == R.id.layout_creategame_branded_solo_play) {
      listener.onCreateOptionSelected(17);
      AnalyticsTracker.getInstance().trackFlow("branded_solo_play", "clicked");
    }
    else if (v.getId() == R.id.layout_creategame_community) {
      String entryType;

      CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
      if (communityManager.hasEntered())
      {
        entryType = "repeat_entry";
      } else {
        entryType = "first_time";
      }
      // The score is sent only when communityInfo is present; otherwise that analytics field is
      // null.
      AnalyticsTracker.getInstance().trackEvent("community", "clicked", entryType, null,  communityManager.buildCommunityIds().toString(), communityManager.communityInfo == null ? null : String.valueOf((double)communityManager.communityInfo.score));
      listener.onCreateOptionSelected(16);
    }
    else if (v.getId() == R.id.imageview_featured_friend) {
      // Carousel avatars carry the id in a tag; only positive values act, and the analytics slot
      // comes from featuredFriends.userSlots for that id.
      Long gameId = (Long) v.getTag(R.id.tag_opponent_id);
      if ((gameId != null) && (gameId > 0L)) {
        listener.onFeaturedFriendSelected(gameId);
        String friendType = AnalyticsTracker.getInstance().getFriendType(gameId);
        AnalyticsTracker.getInstance().trackEvent("recommended_carousel", "clicked", friendType, null, String.valueOf((featuredFriends.userSlots.get(gameId)).intValue()), String.valueOf(gameId));
      }
    }
    else if (v.getId() == R.id.imageview_common_section_entry_normal_avatar) {
      // Ordinary entry avatars carry a user id tag, passed as the second argument with -1L as the
      // first.
      Long userId = (Long) v.getTag(R.id.tag_opponent_id);
      if (userId != null) {
        this.listener.onOpponentSelected(-1L, userId);
      }
    }
    else if (v.getId() == R.id.imageview_creategame_refresh) {
      AnalyticsTracker.getInstance().trackAction("recommended_carousel", "refresh_clicked");
      // A manual refresh pages through the cached ids instead of fetching again.
      refreshFriendCarousel(false);
    }
    else if (v.getId() == R.id.button_creategame_import_contacts) {
      AnalyticsTracker.getInstance().trackAction("import_contacts_list", "clicked");
      // The confirm text is the resource string formatted with the application name; the dialog is
      // shown through the host with this config.
      String message = String.format(getString(R.string.create_import_contacts_confirm), Words2Application.getInstance().getString(R.string.application_name));
      AlertDialogConfig config = new AlertDialogConfig(getActivity(), getString(R.string.create_import_contacts), null, 0, message, getString(R.string.common_dialog_ok), getString(R.string.dialog_later));
      this.listener.showDialog(55, 0L, null, null, config, true);
    }
    else if (v.getId() == R.id.button_creategame_invite_friends) {
      Words2Application.getInstance().getInviteManager().showInviteFriends(getActivity(), 2);
      AnalyticsTracker.getInstance().trackInviteFriends("gamecreate_screen");
    }
    else if (v.getId() == R.id.add_language_image) {
      Intent i = new Intent(getActivity(), Words2UXSettingsLanguageSelectorActivity.class);
      i.addFlags(536870912);
      startActivity(i);
      getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
    else if (v.getId() == R.id.layout_creategame_sms) {
      SmsInviteManager.getInstance().showInvite(getActivity(), SmsInviteSource.CreateGame);
      AnalyticsTracker.getInstance().trackSmsInvite("create_game");
      // Re-evaluated after the invite is shown, picking up any change to availability or to
      // hasSeenSmsInvite.
      updateSmsInvite();
    }
  }

  /**
   * Shown only when the wwf2_sms_invite variable exists, the manager is available and
   * show_on_creategame is true, defaulting to false. The ribbon stays until hasSeenSmsInvite, and
   * an impression is tracked only while shown with the online view visible.
   */
  private void updateSmsInvite()
  {
    boolean showSmsInvite = false;
    SmsInviteManager smsManager = SmsInviteManager.getInstance();
    RemoteConfigVariable configVariable = RemoteConfig.getInstance().getVariable("wwf2_sms_invite");
    if ((configVariable != null) && (smsManager.isAvailable()) && (configVariable.getBoolean("show_on_creategame", false))) {
      showSmsInvite = true;
    }

    smsEntry.setVisibility(showSmsInvite ? View.VISIBLE : View.GONE);
    Words2Application.getInstance().getUserCenter();
    smsEntry.setRibbonVisible(!UserSettings.getInstance().hasSeenSmsInvite());

    boolean isOnCreateGame = scrollView.getVisibility() == View.VISIBLE;
    if ((isOnCreateGame) && (showSmsInvite))
      SmsInviteManager.getInstance().trackImpression(SmsInviteSource.CreateGame);
  }

  /**
   * With loadFromWeb the page is filled by the fetch callback; otherwise the cached ids are paged
   * locally and a 6-second page flip is scheduled.
   */
  public final void refreshFriendCarousel(boolean loadFromWeb)
  {
    if (!refreshInProgress) {
      refreshInProgress = true;

      if (isAdded()) {
        // Posted to the UI thread because this method is also called from Timer threads.
        getActivity().runOnUiThread(new Runnable()
        {
          public final void run()
          {
            featuredFriends.showLoading();
          }
        });
      }

      if (loadFromWeb) {
        loadFeaturedFriends();
      } else {
        // Advances by four while a further full page fits: 10 ids go 0, then 4 since 8<=10, then 0
        // since 12>10; 12 ids go 0, 4, 8, then 0.
        if (friendsPageOffset + 8 <= friendIds.size()) {
          friendsPageOffset += 4;
        } else {
          friendsPageOffset = 0;
        }

        showFriendCarousel(friendIds, friendsPageOffset);

        startRefreshTimer();
      }
    }
  }

  public final void cancelCarouselTimer()
  {
    if (carouselTimer != null) {
      carouselTimer.cancel();
      carouselTimer = null;
    }
  }

  public final void startRefreshTimer() {
    // Cancelling first keeps at most one refresh timer pending.
    cancelRefreshTimer();
    refreshTimer = new Timer();

    TimerTask timerTask = new TimerTask()
    {
      public final void run()
      {
        // Clears the reference to its own timer before refreshing, so the refresh can schedule a
        // new one.
        cancelRefreshTimer();
        refreshFriendCarousel(false);
      }
    };
    // One-shot: runs once after 6000 ms on the Timer's background thread.
    refreshTimer.schedule(timerTask, 6000L);
  }

  public final void cancelRefreshTimer() {
    if (refreshTimer != null) {
      refreshTimer.cancel();
      refreshTimer = null;
    }
  }

  /**
   * Called by the host when a requested action ends; clears the smart-match tap guard and, if
   * asked, hides the carousel loading state.
   */
  public final void onActionFinished(boolean showRefresh)
  {
    actionInProgress = false;
    if (showRefresh)
      refreshFeaturedUi();
  }

  public final void updateFacebookVisibility()
  {
    boolean facebookId = FacebookManager.getInstance().isConnected();
    // Read before the attach button's visibility changes below, so the header check uses its
    // earlier state.
    boolean facebookVisible = this.facebookAttachButton.getVisibility() == View.VISIBLE;
    Words2Application.getInstance().getUserCenter();
    boolean loggedInToWWF = UserSettings.getInstance().hasImportedContacts();

    if (loggedInToWWF)
      this.importContactsButton.setVisibility(View.GONE);
    else {
      this.importContactsButton.setVisibility(View.VISIBLE);
    }

    // Connected with invites enabled swaps the attach button for the invite button; otherwise the
    // attach button shows only when not connected.
    if ((facebookId) && (CommChannelSettings.isInviteFriendsEnabled())) {
      this.facebookAttachButton.setVisibility(View.GONE);

      this.inviteFriendsButton.setVisibility(View.VISIBLE);
    }
    else {
      this.facebookAttachButton.setVisibility(facebookId ? View.GONE : View.VISIBLE);

      this.inviteFriendsButton.setVisibility(View.GONE);
    }

    // The header hides only when connected, contacts imported, the attach button was already
    // hidden and invites are disabled; connected with invites enabled keeps it visible.
    if ((!facebookId) || (!loggedInToWWF) || (facebookVisible) || (CommChannelSettings.isInviteFriendsEnabled()))
      this.connectionHeader.setVisibility(View.VISIBLE);
    else
      this.connectionHeader.setVisibility(View.GONE);
  }

  /**
   * Refreshes the entry of the visible container; soloOfflineEntry is set together with
   * noNetworkContainer, so it is non-null whenever that check passes.
   */
  final void refreshSoloEntries()
  {
    if (scrollView.getVisibility() == View.VISIBLE) {
      soloEntry.refresh();
    }

    if ((noNetworkContainer != null) && (noNetworkContainer.getVisibility() == View.VISIBLE))
      soloOfflineEntry.refresh();
  }

  public final void updateFriendsEntry(int activeFriendsCount, int requestCount)
  {
    // Returns early when detached, since the resources below need a context.
    if ((getActivity() == null) || (!isAdded())) {
      return;
    }

    activePlayerCount = activeFriendsCount;

    if (friendsEntry != null) {
      // Zero uses its own string; other counts pick a plural form by count and format it in, so 1
      // and 3 may use different forms.
      friendsEntry.setSubText(activePlayerCount == 0 ? getContext().getResources().getString(R.string.create_friends_playing_zero) : getContext().getResources().getQuantityString(R.plurals.create_friends_actively_playing, activePlayerCount, new Object[]{Integer.valueOf(activePlayerCount)}));

      friendsEntry.setBadgeCount(requestCount);
    }
    // Also re-evaluates the Facebook and contacts buttons, since this runs after every friend
    // fetch.
    updateFacebookVisibility();
  }

  /**
   * Both callbacks clear refreshInProgress, so even a failed fetch lets later carousel refreshes
   * run.
   */
  private void loadFeaturedFriends() {
    Words2Application.getInstance().getUserCenter().fetchActiveFriends(new SlimGamesCallback()
    {
      public final void onSuccess(long totalFriendsPlaying, long requestsCount, List<Long> activeFriendIds) {
        if (!isAdded()) {
          return;
        }

        refreshInProgress = false;

        friendIds.clear();
        friendIds.addAll(activeFriendIds);
        // Shuffled once per fetch so paging walks a random order; the offset restarts at the first
        // page.
        Collections.shuffle(friendIds);
        friendsPageOffset = 0;

        // The request count is passed as 0 here, so the friends badge is set to 0 after each
        // fetch.
        updateFriendsEntry((int)totalFriendsPlaying, 0);
        showFriendCarousel(friendIds, friendsPageOffset);

        if (!hasShownOnce) {
          if (carouselTimer == null)
          {
            carouselTimer = new Timer();
            carouselTimer.schedule(new FeaturedFriendsReloadTask(CreateFragment.this), 8000L);
          }
          hasShownOnce = true;
        }
      }

      public final void onError(List<GameError> errors)
      {
        refreshInProgress = false;
      }
    });
  }

  /**
   * pageOffset is captured by value when the runnable is created, while friendIds is the live list
   * it reads when it runs.
   */
  protected final void showFriendCarousel(final List<Long> friendIds, final int pageOffset) {
    if (isAdded())
      getActivity().runOnUiThread(new Runnable()
      {
        public final void run()
        {
          featuredFriends.showFriends(friendIds, pageOffset);
        }
      });
  }

  public final void refreshFeaturedUi()
  {
    if (isAdded()) {
      getActivity().runOnUiThread(new Runnable()
      {
        public final void run()
        {
          featuredFriends.hideLoading();
        }
      });
    }
  }

  /**
   * Passes the friend list to the attach button only while attached and connected; a null list is
   * ignored.
   */
  public final void onFacebookFriendsLoaded()
  {
    if ((isAdded()) && (FacebookManager.getInstance().isConnected())) {
      final FacebookFriendList fbFriends = FacebookManager.getInstance().getFriendList();
      if (fbFriends != null)
        getActivity().runOnUiThread(new Runnable()
        {
          public final void run() {
            facebookAttachButton.setFriendList(fbFriends);
          }
        });
    }
  }

  /**
   * Variants 3 and 4 show the entry when community is available. It becomes visible before the
   * fetch returns and keeps its previous binding if the fetch fails, and the mode read at call
   * time is what bindCommunity receives.
   */
  final void updateCommunityEntry()
  {
    final int mode = CommChannelSettings.getVariant();
    if (((mode == 3) || (mode == 4)) && (LanguageUtils.isCommunityAvailable())) {
      this.communityEntry.setVisibility(View.VISIBLE);
      Words2Application.getInstance().getCommunityManager().fetchCommunity(new CommunitiesCallback()
      {
        public final void onSuccess(CommunityInfo communityInfo) {
          communityEntry.bindCommunity(communityInfo, mode);
        }

        public final void onError(List<GameError> error) {
        }
      });
    } else {
      this.communityEntry.setVisibility(View.GONE);
    }
  }

  public final void onAttachStarted()
  {
  }

  public final void onAttachFinished(boolean connectedFacebook, boolean wasFacebookCarouselShowing)
  {
    AnalyticsTracker.getInstance().trackAction("find_facebook_friends", "clicked");
  }

  public final boolean isDialogRequired()
  {
    return false;
  }

  public final boolean isAttachAllowed()
  {
    return true;
  }

  public final void onAttachCancelled()
  {
  }

  /**
   * Calls loadFeaturedFriends directly, so it neither checks nor sets refreshInProgress and shows
   * no loading state.
   */
  public final void onFriendsChanged()
  {
    loadFeaturedFriends();
  }

  public void onRefreshStarted()
  {
  }

  /**
   * Only the first invited id from the set's iterator is forwarded to the attach button; the other
   * sets are not used here.
   */
  public void onRefresh(Set<Long> playersJoined, Set<Long> playersLeft, Set<Long> updatedGames, Set<Long> finishedGames, LongSparseArray<GameOverReason> reasons, Set<Long> playersInvited, boolean wasCached) {
    if ((playersInvited != null) && (!playersInvited.isEmpty())) {
      Iterator<Long> iterator = playersInvited.iterator();
      if (iterator.hasNext()) {
        final long playerId = iterator.next();
        if (isAdded()) {
          getActivity().runOnUiThread(new Runnable()
          {
            public final void run() {
              // isAdded is rechecked inside the runnable because the fragment may detach before it
              // runs.
              if ((isAdded()) && (CreateFragment.this.facebookAttachButton != null))
                CreateFragment.this.facebookAttachButton.onFriendJoined(Long.valueOf(playerId));
            }
          });
        }
      }
    }
  }

  public void onRefreshError(AppModelErrorCode code, String errorMessage)
  {
  }

  public void onSubmitMoveStarted(Move move)
  {
  }

  public void onSubmittedMove(Move move)
  {
  }

  public void onSubmitMoveError(Move move, AppModelErrorCode code, String errorMessage)
  {
  }

  public void onGameWatcherUpdate(LongSparseArray<Long> watcherCount)
  {
  }

  public void onGameCreated(Game newGame)
  {
  }

  /**
   * Language and community changes rebuild their sections on the UI thread; a banner ad re-pads
   * only once the carousel has loaded at least once.
   */
  public void onEventDispatched(AppEvent appEvent)
  {
    if (appEvent.getType() == AppEventType.LANGUAGES_ENABLED_UPDATED_DIALOG) {
      if (isAdded()) {
        getActivity().runOnUiThread(new Runnable()
        {
          public final void run() {
            populateLanguages();
            applyBackground();
          }
        });
      }
    } else if (appEvent.getType() == AppEventType.COMMUNITY_ENABLED_UPDATE) {
      if (isAdded()) {
        getActivity().runOnUiThread(new Runnable()
        {
          public final void run() {
            updateCommunityEntry();
          }
        });
      }
    } else if (appEvent.getType() == AppEventType.BANNER_AD_STARTED) {
      if (isAdded())
        getActivity().runOnUiThread(new Runnable()
        {
          public final void run() {
            if (hasShownOnce)
              refreshAdPadding();
          }
        });
    }
    else {
      // Of the registered types only PURCHASE_FINISHED reaches this branch, so the cast holds for
      // them; only the no-ads product is acted on.
      PurchaseEvent event = (PurchaseEvent) appEvent;
      switch (event.product)
      {
        case NO_ADS_IAP:
          if (appEvent.getType() == AppEventType.PURCHASE_FINISHED) {
            refreshAdPadding();
            bindBrandedSoloPlay();
          }
          break;
      }
    }
  }

  public final void onAttachDismissed()
  {
  }
}
