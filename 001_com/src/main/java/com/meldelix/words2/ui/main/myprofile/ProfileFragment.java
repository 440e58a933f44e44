/*
 * Shows the player's profile header, statistics, enabled languages and the Google connect
 * controls. onCreateView finds each stat view, wraps it in a binder registered with the scroll
 * view and shows zeros; it then loads the user and requests stats. fetchStats allows one request
 * at a time through statsRequestInFlight and skips requests within an hour of the last success.
 * The ProfileFragment$10 callback hands the result to bindStats, which fills the binders and then
 * shows last-month or all-time values according to statsPeriod. The connect button runs a chain of
 * callbacks while googleSignInPending keeps updateGoogleButton from overwriting its pending label.
 */
package com.meldelix.words2.ui.main.myprofile;


import com.meldelix.words2.myprofile.ui.LineGraphView;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.myprofile.ui.StatsWordLinear;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.widget.ScrollingAnimatableScrollView;
import com.meldelix.words2.ui.main.creategame.SectionEntryCreateMenu;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.AppEvent;
import com.meldelix.wwf2.free.AppEventListener;
import com.meldelix.wwf2.free.AppEventType;
import com.meldelix.wwf2.free.AppManager;
import com.meldelix.wwf2.free.BaseActivity;
import com.meldelix.wwf2.free.BaseFragment;
import com.meldelix.wwf2.free.CommChannelListener;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf2.free.FontLoader;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wwf2.free.GraphTransition;
import com.meldelix.wwf2.free.LanguageUtils;
import com.meldelix.wwf2.free.LineGraphBinder;
import com.meldelix.wwf2.free.OnScrollDownListener;
import com.meldelix.wwf2.free.ProfileFragmentListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.RingBinder;
import com.meldelix.wwf2.free.StatValueBinder;
import com.meldelix.wwf2.free.StatsBarBinder;
import com.meldelix.wwf2.free.UserSettings;
import com.meldelix.wwf2.free.ViewUtils;
import com.meldelix.wwf2.free.WinTieLossBinder;
import com.meldelix.wwf2.free.WordBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the click handler for most of its own views, the listener for its pull-up animations, an
 * event-bus subscriber and the scroll-down listener of its scroll view.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, Animation.AnimationListener, AppEventListener, OnScrollDownListener
{
  /**
   * One hour, that is 3,600,000 ms; fetchStats skips a request when the last successful fetch is
   * more recent than this.
   */
  private static final long STATS_CACHE_MILLIS = TimeUnit.HOURS.toMillis(1);
  /**
   * Four blank labels for the all-time graph, which replace the resource labels used for last
   * month.
   */
  private static final String[] EMPTY_TICK_LABELS = new String[]{"", "", "", ""};
  /**
   * One second; used by ProfileFragment$10 to post its single retry.
   */
  static final long RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);
  View rootView;
  ScrollingAnimatableScrollView scrollView;
  /**
   * The elapsedRealtime of the last successful stats response. It is 0 before any success, so the
   * first fetch is never skipped.
   */
  long lastFetchTime;

  View contentLayout;
  /**
   * The host activity, cast in onAttach; every navigation request goes through it.
   */
  ProfileFragmentListener fragmentListener;
  /**
   * Claimed in fetchStats with compareAndSet and released by either callback path or by the cache
   * check, so only one stats request runs at a time.
   */
  AtomicBoolean statsRequestInFlight = new AtomicBoolean(false);

  private User user;
  private SectionEntryYourProfile yourProfileEntry;
  private View basicStatsContainer;
  private View competitiveOneContainer;
  private View languagesContainer;
  private WTLBar wtlBar;
  private TextView distanceUnitsText;
  private TextView avgScoreText;
  private TextView highestScoreText;
  private TextView distanceText;
  private TextView uniqueWordsText;
  private TextView winStreakText;
  private TextView playedAllSevenText;
  private SectionEntryRing ring1;
  private SectionEntryRing ring2;
  private TextView lastMonthToggle;
  private TextView allTimeToggle;
  private LineGraphView lineGraph;
  private TextView scoreMeText;
  private StatsWordLinear longestWordView;
  private StatsWordLinear bestWordView;
  private TextView thirtyPlusText;
  private TextView fiftyPlusText;
  private TextView hundredPlusText;
  private TextView doubleLetterText;
  private ViewGroup doubleLetterLayout;
  private TextView doubleWordText;
  private ViewGroup doubleWordLayout;
  private TextView tripleLetterText;
  private ViewGroup tripleLetterLayout;
  private TextView tripleWordText;
  private TextView jqxzText;
  private ViewGroup tripleWordLayout;
  private WinTieLossBinder wtlBinder;
  private StatValueBinder averageScoreStat;
  private StatValueBinder highestScoreStat;
  private StatValueBinder distanceStat;
  private StatValueBinder uniqueWordsStat;
  private StatValueBinder winStreakStat;
  private StatValueBinder playedAllSevenStat;
  private RingBinder ring1Binder;
  private RingBinder ring2Binder;
  private StatValueBinder jqxzStat;
  private LineGraphBinder lineGraphBinder;
  private WordBinder longestWordBinder;
  private WordBinder bestWordBinder;
  private StatValueBinder thirtyPlusStat;
  private StatValueBinder fiftyPlusStat;
  private StatValueBinder hundredPlusStat;
  private StatsBarBinder doubleLetterBar;
  private StatsBarBinder tripleLetterBar;
  private StatsBarBinder doubleWordBar;
  private StatsBarBinder tripleWordBar;
  /**
   * Holds the four bonus-square bars in the order double letter, triple letter, double word,
   * triple word, so they can be reset and refreshed in one loop.
   */
  private List<StatsBarBinder> barList;
  private View roundBottomBasic;
  private View roundTopOne;
  private View roundBottomOne;
  private TextView googleConnectButton;
  private View settingsButton;
  private View helpButton;
  private View achievementsButton;
  private View settingsContainer;
  private View settingsButtonsContainer;

  private LinearLayout enabledLanguagesContainer;
  private LinearLayout enabledFlagsContainer;
  SectionEntryCreateMenu soloGameMenu;
  View noNetworkContainer;
  /**
   * Kept so that the same instance can be removed from the connectivity monitor on a new view or
   * in onDestroy.
   */
  private CommChannelListener profileChangeListener;

  /**
   * Makes the pull-up animations run only on the first onBecomeVisible that finds a view.
   */
  private boolean hasAnimated = false;
  /**
   * Limits the view_scrolled analytics event to once per fragment instance.
   */
  protected boolean scrollTracked = false;
  /**
   * 0 selects last month and 1 selects all time, which is the default. Change it through
   * setStatsPeriod so that the toggles and shown values follow.
   */
  int statsPeriod = 1;
  /**
   * The last stats passed to bindStats; both show methods return early while this is null.
   */
  protected UserStats stats = null;
  /**
   * True from the connect tap until a sign-in callback clears it. While it is true,
   * updateGoogleButton does nothing, so the pending label and the unclickable state stay in place.
   */
  boolean googleSignInPending = false;

  @Override
  public void onInflate(final Context context, final AttributeSet attrs, final Bundle savedInstanceState)
  {
    super.onInflate(context, attrs, savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated without attaching, as the fragment system adds the view to the container itself.
    rootView = inflater.inflate(R.layout.fragment_profile, container, false);

    scrollView = (ScrollingAnimatableScrollView) rootView.findViewById(R.id.scrollview_profile);
    scrollView.setOnScrollDownListener(this);

    // On phones, a padding view as tall as the header is shown, so the content starts below the
    // header.
    if (!Words2Application.getInstance().isTablet) {
      View headerPadding = rootView.findViewById(R.id.header_padding_view);
      ViewGroup.LayoutParams params = headerPadding.getLayoutParams();
      params.height = Dimens.headerHeight;
      headerPadding.setLayoutParams(params);
      headerPadding.setVisibility(View.VISIBLE);
    }

    contentLayout = scrollView.findViewById(R.id.layout_profile);
    settingsContainer = scrollView.findViewById(R.id.profile_settings_container);
    int resId;
    // The background drawable is resolved again by its resource name through ViewUtils, using the
    // tablet variant on tablets.
    if (Words2Application.getInstance().isTablet) {
      resId = ViewUtils.getDrawableResourceId(getResources().getResourceName(R.drawable.bg_profile_default_tablet), this.getContext());
    }
    else {
      resId = ViewUtils.getDrawableResourceId(getResources().getResourceName(R.drawable.bg_profile_default), this.getContext());
    }
    Drawable drawable = getResources().getDrawable(resId);
    ViewUtils.setBackground(settingsContainer, drawable);
    settingsButtonsContainer = scrollView.findViewById(R.id.profile_settings_container_buttons);
    yourProfileEntry = (SectionEntryYourProfile) scrollView.findViewById(R.id.section_entry_your_profile);
    yourProfileEntry.setOnClickListener(this);
    basicStatsContainer = scrollView.findViewById(R.id.stats_user_basic_game);
    competitiveOneContainer = scrollView.findViewById(R.id.stats_user_competitive_one);

    achievementsButton = scrollView.findViewById(R.id.button_achievements);
    achievementsButton.setOnClickListener(this);
    distanceUnitsText = (TextView) basicStatsContainer.findViewById(R.id.textview_stats_distance_tiles_units);
    distanceUnitsText.setText(getResources().getText(R.string.distance_units));
    googleConnectButton = (TextView) scrollView.findViewById(R.id.google_connect);
    googleConnectButton.setOnClickListener(this);
    settingsButton = scrollView.findViewById(R.id.settings_button);
    settingsButton.setOnClickListener(this);
    helpButton = scrollView.findViewById(R.id.help_button);
    helpButton.setOnClickListener(this);

    languagesContainer = scrollView.findViewById(R.id.profile_enabled_languages_container);
    languagesContainer.setOnClickListener(this);

    // Must run before the wtlBar margin check below, because it assigns enabledLanguagesContainer
    // and makes it visible.
    refreshLanguageSection();

    // Needs achievementsButton and googleConnectButton from above; it has no effect while the
    // fragment isn't added.
    updateGoogleButton();

    roundBottomBasic = scrollView.findViewById(R.id.round_bottom_basic);
    roundTopOne = scrollView.findViewById(R.id.round_top_one);
    roundBottomOne = scrollView.findViewById(R.id.round_bottom_one);

    // The rounded corner pieces appear only on tablets; each one is checked for null in case the
    // layout lacks it.
    if (Words2Application.getInstance().isTablet) {
      if (roundBottomBasic != null) {
        roundBottomBasic.setVisibility(View.VISIBLE);
      }
      if (roundTopOne != null) {
        roundTopOne.setVisibility(View.VISIBLE);
      }
      if (roundBottomOne != null) {
        roundBottomOne.setVisibility(View.VISIBLE);
      }
    }

    // bind basics
    wtlBar = (WTLBar) scrollView.findViewById(R.id.layout_bar);
    // After refreshLanguageSection the container is visible, so the win-tie-loss bar gets the
    // shifted top margin.
    if ((enabledLanguagesContainer != null) && (enabledLanguagesContainer.getVisibility() == View.VISIBLE)) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wtlBar.getLayoutParams();
      int topMargin = (int) getResources().getDimension(R.dimen.profile_wonloss_topmargin_shift_with_enabled_languages);
      params.setMargins(0, topMargin, 0, 0);
      wtlBar.setLayoutParams(params);
    }

    avgScoreText = (TextView) scrollView.findViewById(R.id.textview_stats_avg_game_score);
    highestScoreText = (TextView) scrollView.findViewById(R.id.textview_stats_highest_game_score);
    distanceText = (TextView) scrollView.findViewById(R.id.textview_stats_distance_tiles);
    uniqueWordsText = (TextView) scrollView.findViewById(R.id.textview_stats_unique_words);
    winStreakText = (TextView) scrollView.findViewById(R.id.textview_stats_win_streak);
    playedAllSevenText = (TextView) scrollView.findViewById(R.id.textview_stats_played_all_seven);
    ring1 = (SectionEntryRing) scrollView.findViewById(R.id.rings_1);
    ring1.setProgress(0, 0);
    ring2 = (SectionEntryRing) scrollView.findViewById(R.id.rings_2);
    ring2.setProgress(0, 0);
    lastMonthToggle = (TextView) scrollView.findViewById(R.id.textview_stats_one_toggle_left);
    // ProfileFragment$1 selects period 0 and ProfileFragment$7 selects period 1.
    lastMonthToggle.setOnClickListener(new ProfileFragment$1(this));
    allTimeToggle = (TextView) scrollView.findViewById(R.id.textview_stats_one_toggle_right);
    allTimeToggle.setOnClickListener(new ProfileFragment$7(this));
    lineGraph = (LineGraphView) scrollView.findViewById(R.id.stats_linegraph);
    lineGraph.setLineCount(1);
    scoreMeText = (TextView) scrollView.findViewById(R.id.textview_stats_linegraph_score_me);
    lineGraph.setLineTextView(0, scoreMeText);
    longestWordView = (StatsWordLinear) scrollView.findViewById(R.id.view_stats_longest_word);
    bestWordView = (StatsWordLinear) scrollView.findViewById(R.id.view_stats_best_scoring_word);
    thirtyPlusText = (TextView) scrollView.findViewById(R.id.textview_stats_thirty_plus_points);
    fiftyPlusText = (TextView) scrollView.findViewById(R.id.textview_stats_fifty_plus_points);
    hundredPlusText = (TextView) scrollView.findViewById(R.id.textview_stats_hundred_plus_points);
    View wordStrengthContainer = scrollView.findViewById(R.id.layout_stats_user_word_strength);
    wordStrengthContainer.setVisibility(View.GONE); // Field is hidden

    doubleLetterText = (TextView) scrollView.findViewById(R.id.textview_stats_double_letter);
    doubleLetterLayout = (ViewGroup) scrollView.findViewById(R.id.layout_stats_double_letter);
    doubleWordText = (TextView) scrollView.findViewById(R.id.textview_stats_double_word);
    doubleWordLayout = (ViewGroup) scrollView.findViewById(R.id.layout_stats_double_word);
    tripleLetterText = (TextView) scrollView.findViewById(R.id.textview_stats_triple_letter);
    tripleLetterLayout = (ViewGroup) scrollView.findViewById(R.id.layout_stats_triple_letter);
    tripleWordText = (TextView) scrollView.findViewById(R.id.textview_stats_triple_word);
    jqxzText = (TextView) scrollView.findViewById(R.id.textview_stats_jqxz_words_value);
    tripleWordLayout = (ViewGroup) scrollView.findViewById(R.id.layout_stats_triple_word);

    // bind binders
    wtlBinder = new WinTieLossBinder(wtlBar);
    scrollView.addBinder(wtlBinder);
    averageScoreStat = new StatValueBinder(avgScoreText);
    scrollView.addBinder(averageScoreStat);
    highestScoreStat = new StatValueBinder(highestScoreText);
    scrollView.addBinder(highestScoreStat);
    distanceStat = new StatValueBinder(distanceText);
    scrollView.addBinder(distanceStat);
    uniqueWordsStat = new StatValueBinder(uniqueWordsText);
    scrollView.addBinder(uniqueWordsStat);
    winStreakStat = new StatValueBinder(winStreakText);
    scrollView.addBinder(winStreakStat);
    playedAllSevenStat = new StatValueBinder(playedAllSevenText);
    scrollView.addBinder(playedAllSevenStat);
    ring1Binder = new RingBinder(ring1);
    scrollView.addBinder(ring1Binder);
    ring2Binder = new RingBinder(ring2);
    scrollView.addBinder(ring2Binder);
    jqxzStat = new StatValueBinder(jqxzText);
    jqxzStat.triggerOffset = -0.15F;
    scrollView.addBinder(jqxzStat);
    lineGraphBinder = new LineGraphBinder(lineGraph, 1);
    scrollView.addBinder(lineGraphBinder);
    longestWordBinder = new WordBinder(longestWordView);
    scrollView.addBinder(longestWordBinder);
    bestWordBinder = new WordBinder(bestWordView);
    scrollView.addBinder(bestWordBinder);
    thirtyPlusStat = new StatValueBinder(thirtyPlusText);
    scrollView.addBinder(thirtyPlusStat);
    fiftyPlusStat = new StatValueBinder(fiftyPlusText);
    scrollView.addBinder(fiftyPlusStat);
    hundredPlusStat = new StatValueBinder(hundredPlusText);
    scrollView.addBinder(hundredPlusStat);

    // Calculate the maximum width of the bonus square bars
    int widthSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
    doubleLetterText.measure(widthSpec, heightSpec);
    scrollView.measure(widthSpec, heightSpec);
    int columnAvailableWidth = (scrollView.getMeasuredWidth() / 2) - doubleLetterText.getMeasuredWidth();
    if (Words2Application.getInstance().isTablet) {
      columnAvailableWidth -= Dimens.smallMargin;
    }
    if (!Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
      columnAvailableWidth -= Dimens.mediumMargin;
    }
    barList = new ArrayList<StatsBarBinder>();

    doubleLetterBar = new StatsBarBinder(doubleLetterLayout, doubleLetterText);
    doubleLetterBar.value = 0;
    doubleLetterBar.maxWidth = columnAvailableWidth;
    tripleLetterBar = new StatsBarBinder(tripleLetterLayout, tripleLetterText);
    tripleLetterBar.value = 0;
    tripleLetterBar.maxWidth = columnAvailableWidth;
    doubleWordBar = new StatsBarBinder(doubleWordLayout, doubleWordText);
    doubleWordBar.value = 0;
    doubleWordBar.maxWidth = columnAvailableWidth;
    tripleWordBar = new StatsBarBinder(tripleWordLayout, tripleWordText);
    tripleWordBar.value = 0;
    tripleWordBar.maxWidth = columnAvailableWidth;

    // The bars are both registered with the scroll view and collected in barList; bindStats and
    // the show methods rely on both.
    scrollView.addBinder(doubleLetterBar);
    scrollView.addBinder(tripleLetterBar);
    scrollView.addBinder(doubleWordBar);
    scrollView.addBinder(tripleWordBar);

    barList.add(doubleLetterBar);
    barList.add(tripleLetterBar);
    barList.add(doubleWordBar);
    barList.add(tripleWordBar);

    // Every field starts at zero so the screen reads 0 until stats arrive. The played-all-seven
    // thresholds match the ones bindStats applies later.
    wtlBar.reset();

    avgScoreText.setText("0");
    ViewUtils.setTextProgress(avgScoreText, 0.0F);
    highestScoreText.setText("0");
    ViewUtils.setTextProgress(highestScoreText, 0.0F);
    distanceText.setText("0");
    ViewUtils.setTextProgress(distanceText, 0.0F);
    uniqueWordsText.setText("0");
    ViewUtils.setTextProgress(uniqueWordsText, 0.0F);
    winStreakText.setText("0");
    ViewUtils.setTextProgress(winStreakText, 0.0F);
    playedAllSevenText.setText("0");
    ViewUtils.applyThresholds(playedAllSevenText, 0, 36, 3, 6);
    ViewUtils.setTextProgress(playedAllSevenText, 0.0F);
    ring1.setProgress(0, 0);
    ring2.setProgress(0, 0);
    jqxzText.setText("0");
    ViewUtils.setTextProgress(jqxzText, 0.0F);
    longestWordView.reset();
    bestWordView.reset();
    thirtyPlusText.setText("0");
    ViewUtils.setTextProgress(thirtyPlusText, 0.0F);
    fiftyPlusText.setText("0");
    ViewUtils.setTextProgress(fiftyPlusText, 0.0F);
    hundredPlusText.setText("0");
    ViewUtils.setTextProgress(hundredPlusText, 0.0F);
    resetBars();

    // On a fresh view stats is still null, so setStatsPeriod only styles the toggles and logs the
    // period event; the values follow once bindStats runs.
    loadUserProfile();
    setStatsPeriod(statsPeriod);

    // Registered with the connectivity monitor and removed again in onDestroy. A listener from an
    // earlier view of this fragment is removed before the new one is added.
    if (profileChangeListener != null) {
      Words2Application.getInstance().getConnectivityMonitor().removeListener(profileChangeListener);
    }
    profileChangeListener = new ProfileFragment$8(this);
    Words2Application.getInstance().getConnectivityMonitor().addListener(profileChangeListener);

    // Subscribes to language dialog updates and banner starts; onDestroy unregisters the fragment
    // from every event.
    EventBus.getInstance().register(AppEventType.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
    EventBus.getInstance().register(AppEventType.BANNER_AD_STARTED, this);
    return rootView;
  }

  @Override
  public void onAttach(Activity activity)
  {
    // The host activity must implement ProfileFragmentListener; otherwise the ClassCastException
    // names the activity.
    super.onAttach(activity);
    try {
      this.fragmentListener = (ProfileFragmentListener) activity;
    }
    catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement ProfileFragmentListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume()
  {
    // Restores the button state, reloads the profile and rebuilds the flags each time the fragment
    // resumes; the stats request underneath is limited by the cache.
    super.onResume();
    updateGoogleButton();
    loadUserProfile();
    refreshLanguageFlags();
  }

  /**
   * Called by ProfileFragment$10 after a successful fetch. It sets the period-independent values
   * without animation and computes the ring percentages, then shows the values for the selected
   * period.
   */
  protected final void bindStats(final UserStats updatedStats)
  {
    this.stats = updatedStats;

    // bind stats
    wtlBinder.bar.setWTL(updatedStats.numWins,
        updatedStats.numTies, updatedStats.numLosses);
    averageScoreStat.setValue((float) updatedStats.averageGameScore, false);
    highestScoreStat.setValue(updatedStats.highestGameScore, false);

    // Non-English languages show the distance divided by 3.2808; for example, 1000 becomes about
    // 304.8.
    if (LanguageUtils.getCurrentLanguage().equals(Game.GameLanguage.ENGLISH)) {
      distanceStat.setValue(updatedStats.distanceOfTiles, false);
    }
    else {
      // feet to meters
      distanceStat.setValue(updatedStats.distanceOfTiles / 3.2808f, false);
    }

    uniqueWordsStat.setValue(updatedStats.uniqueWordsCount, false);
    winStreakStat.setValue(updatedStats.currentWinStreak, false);
    playedAllSevenStat.setValue(updatedStats.playedAll7TilesCount, false);
    // The thresholds are applied again with the real count, replacing the zero set in
    // onCreateView.
    ViewUtils.applyThresholds(playedAllSevenText, updatedStats.playedAll7TilesCount, 36, 3, 6);
    int val;
    // For example, 21 unique two-letter words give 21 / 105 * 100 = 20, so ring 1 gets 20. Any
    // count that works out above 100 is capped at 100, and three-letter words use 996 the same
    // way.
    final float twoLetterPercentage = Math.min(((float) updatedStats.unique2LetterWordsCount / 105.f) * 100.f, 100.f);
    val = Math.round(twoLetterPercentage);
    this.ring1Binder.percent = val;
    final float threeLetterPercentage = Math.min(((float) updatedStats.unique3LetterWordsCount / 996.f) * 100.f, 100.f);
    val = Math.round(threeLetterPercentage);
    this.ring2Binder.percent = val;
    jqxzStat.setValue(updatedStats.uniqueJQXZWordsCount, false);

    if (statsPeriod == 0) {
      showLastMonthStats();
    }
    else {
      showAllTimeStats();
    }

    // On tablets, the scroll view is told to update its binders as soon as the values are set.
    if (Words2Application.getInstance().isTablet) {
      scrollView.updateBinders();
    }
  }

  /**
   * Rebuilds the flag icons from the enabled languages in their listed order, large icons on
   * tablets and small ones on phones. Each icon gets smallMargin of right padding. Nothing happens
   * until refreshLanguageSection has found the flags container.
   */
  final void refreshLanguageFlags()
  {
    if (enabledFlagsContainer != null) {
      enabledFlagsContainer.removeAllViews();

      Iterable<Game.GameLanguage> languageList = LanguageUtils.getEnabledLanguages();
      int i = 0;
      for (Game.GameLanguage language : languageList) {
        ImageView imageView = new ImageView(scrollView.getContext());
        imageView.setImageResource(
            Words2Application.getInstance().isTablet ? language.getLargeFlagIconResource() :
                language.getSmallFlagIconResource()
        );

        imageView.setPadding(0, 0, Dimens.smallMargin, 0);
        enabledFlagsContainer.addView(imageView, i++);
      }
    }
  }

  /**
   * Looks up the language containers only once. It ends with both containers visible and the flags
   * rebuilt.
   */
  private void refreshLanguageSection()
  {
    if (enabledLanguagesContainer == null) {
      enabledLanguagesContainer = (LinearLayout) scrollView.findViewById(R.id.profile_enabled_languages_container);
    }
    enabledLanguagesContainer.setVisibility(View.GONE);

    if (enabledFlagsContainer == null) {
      enabledFlagsContainer = (LinearLayout) scrollView.findViewById(R.id.profile_enabled_flags_container);
    }
    enabledFlagsContainer.setVisibility(View.VISIBLE);

    enabledLanguagesContainer.setVisibility(View.VISIBLE);
    refreshLanguageFlags();
  }

  /**
   * The user and profile are loaded only once. If getUserAndProfile throws, user stays null and
   * the next call tries again. Each call with a user then requests stats with silent false, so a
   * failure may be retried once.
   */
  protected final void loadUserProfile()
  {
    // Set up user data
    if (user == null) {
      try {
        user = Words2Application.getInstance().getUserCenter().getUserAndProfile(Words2Application.getInstance().getUserCenter().getUserId());
        yourProfileEntry.bind(user, false);
      }
      catch (GameException e) {
        Words2Application.getInstance().handleException(e);
      }
    }

    if (user != null) {
      // Set up Stats
      fetchStats(user, false);
    }
  }

  /**
   * Dispatches clicks by view id to the host listener, with analytics on some branches.
   */
  @Override
  public void onClick(View view)
  {
    final int id = view.getId();
    if (id == R.id.section_entry_your_profile) {
      AnalyticsTracker.getInstance().trackScreenEvent("profile_screen", "clicked", "edit_entry", null, null);
      fragmentListener.showEditProfile();
    }
    else if (id == R.id.imageview_common_section_entry_normal_avatar) {
      // The game id and the opponent id are read from Long tags set on the avatar view.
      fragmentListener.openGame((Long) view.getTag(R.id.tag_game_id), (Long) view.getTag(R.id.tag_opponent_id));
    }
    else if (id == R.id.button_achievements) {
      fragmentListener.showAchievements();
      AnalyticsTracker.getInstance().trackButtonClick("clicked_button", null, null);
    }
    else if (id == R.id.layout_creategame_solo_offline) {
      String param3 = Words2Application.getInstance().getConnectivityMonitor().isOnline() ? "online" : "offline";
      AnalyticsTracker.getInstance().trackSoloPlayEvent("stats_page", "solo_play",
          "clicked", null, param3, null, null);
      CommChannelSettings.prepareSoloGame();
      fragmentListener.startSoloGame(12);
    }
    else if (id == R.id.google_connect) {
      // When already connected, the button disconnects and redraws. Otherwise it shows the pending
      // label, disables itself and sets the pending flag before sign-in starts with
      // ProfileFragment$11.
      if (GooglePlusManager.getInstance().apiClient.isConnected()) {
        Words2Application.getInstance().disconnectGooglePlus();
        updateGoogleButton();
        AnalyticsTracker.getInstance().trackGooglePlusEvent("button", "click_disconnect", null, "profile");
      } else {
        googleConnectButton.setText(getString(R.string.auth_attaching));
        googleConnectButton.setClickable(false);
        googleSignInPending = true;
        GooglePlusManager.getInstance().signIn(getActivity(), new ProfileFragment$11(this));
        AnalyticsTracker.getInstance().trackGooglePlusEvent("button", "click_connect", null, "profile");
      }
    }
    else if (id == R.id.settings_button) {
      fragmentListener.showSettings();
    }
    else if (id == R.id.help_button) {
      fragmentListener.showHelp();
    }
    else if (id == R.id.profile_enabled_languages_container) {
      fragmentListener.showLanguageSettings();
    }
  }

  /**
   * Stores the period and logs it. The selected toggle loses its background and gets the "on"
   * color and the 900-weight face; the other toggle gets its "off" background, the "off" color and
   * the 500-weight face. It then shows that period's values.
   */
  final void setStatsPeriod(int period)
  {
    statsPeriod = period;
    if (statsPeriod == 0) {
      AnalyticsTracker.getInstance().trackStatsEvent("my_stats", "change_time",
          "last_month", null, null, null);
      ViewUtils.setBackground(lastMonthToggle, null);
      ViewUtils.setBackground(allTimeToggle, getResources().getDrawable(R.drawable.toggle_right_off));
      lastMonthToggle.setTextColor(getResources().getColor(R.color.stats_toggle_on));
      lastMonthToggle.setTypeface(FontLoader.getTypeface(getContext(), "Fonts/MuseoSansRounded-900.otf"));
      allTimeToggle.setTextColor(getResources().getColor(R.color.stats_toggle_off));
      allTimeToggle.setTypeface(FontLoader.getTypeface(getContext(), "Fonts/MuseoSansRounded-500.otf"));
      showLastMonthStats();
    }
    else {
      AnalyticsTracker.getInstance().trackStatsEvent("my_stats", "change_time",
          "all_time", null, null, null);
      ViewUtils.setBackground(lastMonthToggle, getResources().getDrawable(R.drawable.toggle_left_off));
      ViewUtils.setBackground(allTimeToggle, null);
      lastMonthToggle.setTextColor(getResources().getColor(R.color.stats_toggle_off));
      lastMonthToggle.setTypeface(FontLoader.getTypeface(getContext(), "Fonts/MuseoSansRounded-500.otf"));
      allTimeToggle.setTextColor(getResources().getColor(R.color.stats_toggle_on));
      allTimeToggle.setTypeface(FontLoader.getTypeface(getContext(), "Fonts/MuseoSansRounded-900.otf"));
      showAllTimeStats();
    }
  }

  /**
   * Does nothing while the fragment is detached or before any stats exist. It sets the last-month
   * graph and its tick labels, shows the longest and best words, or the "no words" text with score
   * 0 when a word is empty, and then the counts and bar values.
   */
  private void showLastMonthStats()
  {
    if (!isAdded()) return;
    if (stats == null) return;
    final float[] graphValues = stats.getMoveScoreGraphLastMonth();
    lineGraphBinder.setLine(0, graphValues, GraphTransition.Change);
    lineGraph.tickLabels = getResources().getStringArray(R.array.stats_graph_tick_labels);
    if (!stats.longestWordLastMonth.isEmpty()) {
      longestWordBinder.setWord(stats.longestWordLastMonth, stats.longestWordLastMonthScore);
    }
    else {
      longestWordBinder.setWord(getString(R.string.stats_no_words), 0);
    }
    if (!stats.topWordLastMonth.isEmpty()) {
      bestWordBinder.setWord(stats.topWordLastMonth, stats.topWordLastMonthScore);
    }
    else {
      bestWordBinder.setWord(getString(R.string.stats_no_words), 0);
    }
    // The counts animate only while the thirty-plus field is visible in the scroll view; with no
    // scroll view they animate.
    boolean animate = false;
    if (scrollView == null) {
      animate = true;
    }
    else {
      animate = scrollView.isBinderVisible(thirtyPlusStat);
    }
    thirtyPlusStat.setValue(stats.numAbove30LastMonth, animate);
    fiftyPlusStat.setValue(stats.numAbove50LastMonth, animate);
    hundredPlusStat.setValue(stats.numAbove100LastMonth, animate);
    doubleLetterBar.value = stats.percentDLLastMonth;
    tripleLetterBar.value = stats.percentTLLastMonth;
    doubleWordBar.value = stats.percentDWLastMonth;
    tripleWordBar.value = stats.percentTWLastMonth;
    refreshBars();
  }

  /**
   * Mirrors showLastMonthStats with the all-time fields and blank tick labels.
   */
  private void showAllTimeStats()
  {
    if (!isAdded()) return;
    if (stats == null) return;
    final float[] graphValues = stats.getMoveScoreGraph();
    lineGraphBinder.setLine(0, graphValues, GraphTransition.Change);
    lineGraph.tickLabels = EMPTY_TICK_LABELS;

    if (!stats.longestWord.isEmpty()) {
      longestWordBinder.setWord(stats.longestWord, stats.longestWordScore);
    }
    else {
      longestWordBinder.setWord(getString(R.string.stats_no_words), 0);
    }
    if (!stats.topWord.isEmpty()) {
      bestWordBinder.setWord(stats.topWord, stats.topWordScore);
    }
    else {
      bestWordBinder.setWord(getString(R.string.stats_no_words), 0);
    }
    boolean animate = false;
    if (scrollView == null) {
      animate = true;
    }
    else {
      animate = scrollView.isBinderVisible(thirtyPlusStat);
    }
    thirtyPlusStat.setValue(stats.numAbove30, animate);
    fiftyPlusStat.setValue(stats.numAbove50, animate);
    hundredPlusStat.setValue(stats.numAbove100, animate);
    doubleLetterBar.value = stats.percentDL;
    tripleLetterBar.value = stats.percentTL;
    doubleWordBar.value = stats.percentDW;
    tripleWordBar.value = stats.percentTW;
    refreshBars();
  }

  /**
   * Puts each bar back to zero, using the same arguments for every bar.
   */
  private void resetBars()
  {
    for (StatsBarBinder bar : barList) {
      bar.reset(0, 0L, 0L);
    }
  }

  /**
   * Only the bars currently visible animate to their new values; the others keep the new value
   * without animating here.
   */
  private void refreshBars()
  {
    for (StatsBarBinder bar : barList) {
      if (scrollView.isBinderVisible(bar)) {
        bar.animate();
      }
    }
  }

  /**
   * Releases the profile entry, then unregisters the fragment from the event bus and removes the
   * connectivity listener added in onCreateView.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (yourProfileEntry != null) {
      yourProfileEntry.release();
    }
    EventBus.getInstance().unregister(this);
    Words2Application.getInstance().getConnectivityMonitor().removeListener(profileChangeListener);
  }

  /**
   * The stats request goes out only when this call claims the in-flight flag and the cache has
   * expired. For example, with a last fetch at 10,000 ms and the clock now at 1,000,000 ms, the
   * gap of 990,000 ms is under 3,600,000 ms, so the flag is released and nothing is sent. A retry
   * passes the cache check, because lastFetchTime changes only on success.
   */
  void fetchStats(final User requestedUser, final boolean silent)
  {
    if (this.statsRequestInFlight.compareAndSet(false, true)) {
      if ((lastFetchTime > 0)
          && ((SystemClock.elapsedRealtime() - lastFetchTime) < STATS_CACHE_MILLIS)) {
        this.statsRequestInFlight.set(false);
        return;
      }
      final AppModelCallback callback = new ProfileFragment$10(this, silent, requestedUser);

      Words2Application.getInstance().getStatsCenter().requestUserStats(requestedUser.getUserId(), callback, true);
    }
  }

  @Override
  public final void onBecomeVisible()
  {
    super.onBecomeVisible();
    AppManager.getInstance().setCurrentScreen("USER PROFILE");

    if (!hasAnimated) {
      // If the view isn't ready yet, the method returns before all the steps below. hasAnimated
      // stays false, so the next call tries again.
      if ((getView() == null) || (!isAdded()) || (!isScreenVisible)) {
        return;
      }
      hasAnimated = true;

      if (settingsContainer != null) {
        final Animation settingsAnimation = createPullUpAnimation();
        settingsContainer.startAnimation(settingsAnimation);
      }

      if (settingsButtonsContainer != null) {
        final Animation settingsButtonsAnimation = createPullUpAnimation();
        settingsButtonsContainer.startAnimation(settingsButtonsAnimation);
      }

      if (basicStatsContainer != null) {
        final Animation profileAnim = createPullUpAnimation();
        basicStatsContainer.startAnimation(profileAnim);
      }
      // The competitive stats container is animated only on tablets.
      if ((competitiveOneContainer != null) && Words2Application.getInstance().isTablet) {
        final Animation competitiveAnim = createPullUpAnimation();
        competitiveOneContainer.startAnimation(competitiveAnim);
      }

      if (languagesContainer != null) {
        final Animation languagesAnim = createPullUpAnimation();
        languagesContainer.startAnimation(languagesAnim);
      }

      updateAnimationState();
    }
    else {
      updateAnimationState();
    }

    if (soloGameMenu != null) {
      soloGameMenu.refresh();
    }

    updateGoogleButton();
    AnalyticsTracker.getInstance().trackScreenEvent("profile_screen", "viewed", null,
        null, null);
    this.loadUserProfile();
  }

  /**
   * Each container gets its own Animation instance with this fragment as its listener, so
   * onAnimationEnd runs once for each container.
   */
  private Animation createPullUpAnimation()
  {
    final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pull_up_from_bottom_fade);
    animation.setAnimationListener(this);
    return animation;
  }

  /**
   * While the screen is visible, this enables scroll animations, scrolls to the top and resets the
   * binders so their animations play again; otherwise it turns animation off.
   */
  private void updateAnimationState()
  {
    if ((getView() == null) || (!isAdded())) {
      return;
    }
    if (isAdded() && (isScreenVisible)) {
      if (scrollView != null) {
        scrollView.setAnimationEnabled(true);
        // Reset the view to trigger animation.
        scrollView.scrollTo(0, 0);
        scrollView.resetAnimations();
      }
    }
    else {
      if (scrollView != null) {
        scrollView.setAnimationEnabled(false);
      }
    }
  }

  /**
   * Stops the scroll view's animations while the screen is hidden; updateAnimationState turns them
   * back on.
   */
  @Override
  public final void onBecomeHidden()
  {
    super.onBecomeHidden();

    if (scrollView != null) {
      scrollView.setAnimationEnabled(false);
    }
  }

  /**
   * Logs the scroll event only on the first downward scroll.
   */
  @Override
  public final void onScrollDown()
  {
    if (!scrollTracked) {
      scrollTracked = true;
      AnalyticsTracker.getInstance().trackStatsEvent("my_stats", "view_scrolled",
          null, null, null, null);
    }
  }

  /**
   * The language and banner events are posted to the UI thread, and skipped when there is no
   * activity. EXPERIMENTS_REFRESHED calls refreshLanguageSection directly on the dispatching
   * thread.
   */
  @Override
  public void onEventDispatched(AppEvent appEvent)
  {
    switch (appEvent.getType()) {
      case LANGUAGES_ENABLED_UPDATED_DIALOG:
        if (getActivity() != null) {
          getActivity().runOnUiThread(new ProfileFragment$4(this));
        }
        break;
      case BANNER_AD_STARTED:
        if (getActivity() != null) {
          getActivity().runOnUiThread(new ProfileFragment$5(this));
        }
        break;
      case EXPERIMENTS_REFRESHED:
        refreshLanguageSection();
        break;
    }
  }

  @Override
  public void onAnimationStart(final Animation animation)
  {

  }

  /**
   * Clears the activity's animationInProgress flag; each pull-up animation triggers this when it
   * ends.
   */
  @Override
  public void onAnimationEnd(final Animation animation)
  {
    ((BaseActivity) getActivity()).animationInProgress = false;
  }

  @Override
  public void onAnimationRepeat(final Animation animation)
  {

  }

  /**
   * Does nothing while the fragment is detached or a sign-in is pending. Without Google connect,
   * both buttons are hidden; with Google+ disabled, only achievements is hidden. When connected,
   * achievements shows and the connect button gets the disconnect text but stays hidden; when not
   * connected, the connect button shows. In both of those last cases it becomes clickable again.
   */
  final void updateGoogleButton()
  {
    if (this.isAdded() && !googleSignInPending) {
      Words2Application.getInstance().getUserCenter();
      if (!UserSettings.getInstance().isGoogleConnectAvailable()) {
        achievementsButton.setVisibility(View.GONE);
        googleConnectButton.setVisibility(View.GONE);
      }
      else if (!CommChannelSettings.isGooglePlusEnabled()) {
        achievementsButton.setVisibility(View.GONE);
      }
      else {
        if (GooglePlusManager.getInstance().apiClient.isConnected()) {
          achievementsButton.setVisibility(View.VISIBLE);
          googleConnectButton.setText(getString(R.string.profile_disconnect_google));
          googleConnectButton.setVisibility(View.GONE);
        }
        else {
          achievementsButton.setVisibility(View.GONE);
          googleConnectButton.setText(getString(R.string.profile_connect_google));
          googleConnectButton.setVisibility(View.VISIBLE);
        }
        googleConnectButton.setClickable(true);
      }
    }
  }
}
