/*
 * Shows another player's profile next to the current user's and animates comparison stats between
 * the two. The host calls initWithUser after the view exists. That loads both avatars, the profile
 * section and the badges presenter, then requests rival stats. The response is a map keyed by
 * pairing, and it fills animated number views, two-line graphs and bar graphs that are all
 * registered with one scroll view. A three-way toggle chooses which game window feeds the total
 * scores and bars, and the kept map lets the toggle reapply stats without refetching. Header
 * clicks go to the host listener or open a block menu, and a successful block makes the next
 * resume navigate away.
 */
package com.meldelix.words2.ui.theirprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.navigators.Words2UXActivityNavigator;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.CommonAnimatableViews.ComplexBarGraphAnimatableView;
import com.meldelix.words2.ui.common.widget.CommonAnimatableViews.LineGraphAnimatableView;
import com.meldelix.words2.ui.common.widget.CommonAnimatableViews.NumberTextAnimatableView;
import com.meldelix.words2.ui.common.widget.ComparitiveBarGraph;
import com.meldelix.words2.ui.common.widget.ScrollingAnimatableScrollView;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.myprofile.ui.LineGraphView;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The host activity must implement TheirProfileFragmentListener, because onAttach casts the
 * activity to it. Connectivity changes reach this fragment through the listener registered in
 * onCreateView.
 */
public class TheirProfileFragment extends Words2UXBaseFragment
        implements View.OnClickListener, Words2ConnectivityManager.ConnectionChangedListener
{
    /**
     * Four section labels, shared by both line graphs through initSectionLabels.
     */
    private static final String[] SECTION_LABELS = new String[]{"", "", "", ""};

    /**
     * Inflated root that holds the header at index 0 and the profile layout after it.
     * initWithSettings and the lookups in onCreateView dereference it, so they need the view to
     * exist.
     */
    protected ViewGroup rootView;
    protected HeaderWithBack header;
    /**
     * The badge list is configured only when the badge feature is enabled; otherwise the adapter
     * stays null.
     */
    RecyclerView badgesRecyclerView;
    RecyclerViewAdapter badgesAdapter;
    private SectionEntryYourProfile profileSection;
    private AvatarView theirAvatarView;
    private AvatarView myAvatarView;
    ScrollingAnimatableScrollView scrollView;
    private LinearLayout comparativeLayout;
    private TextView winsMeText;
    private TextView winsThemText;
    private TextView highGameScoreMeText;
    private TextView highGameScoreThemText;
    private TextView averageGameScoreMeText;
    private TextView averageGameScoreThemText;
    private LineGraphView comparativeLineGraph;
    private TextView lineScoreMeText;
    private TextView lineScoreThemText;
    private TextView lineUserMeText;
    private TextView lineUserThemText;
    private TextView uniquePlayedMeText;
    private TextView uniquePlayedThemText;
    private TextView headToHeadWinsMeText;
    private TextView headToHeadWinsThemText;
    private TextView headToHeadHighScoreMeText;
    private TextView headToHeadHighScoreThemText;
    private TextView headToHeadAverageMeText;
    private TextView headToHeadAverageThemText;
    private LineGraphView headToHeadLineGraph;
    private TextView headToHeadLineScoreMeText;
    private TextView headToHeadLineScoreThemText;
    private TextView headToHeadLineUserMeText;
    private TextView headToHeadLineUserThemText;
    private TextView longestStreakMeText;
    private TextView longestStreakThemText;
    private TextView currentStreakMeText;
    private TextView currentStreakThemText;
    private ComparitiveBarGraph dlBarGraph;
    private ComparitiveBarGraph tlBarGraph;
    private ComparitiveBarGraph dwBarGraph;
    private ComparitiveBarGraph twBarGraph;
    private TextView toggleLeftText;
    private TextView toggleCenterText;
    private TextView toggleRightText;
    private TextView totalScoreMeText;
    private TextView totalScoreThemText;

    /**
     * Containers for the enabled-language flags inside the scroll view; the flags container is
     * refilled each time a stats response arrives.
     */
    private FrameLayout enabledLanguagesContainer;
    LinearLayout enabledFlagsContainer;

    /**
     * Wrappers that animate each stat text view toward a target number. All of them are built and
     * registered with the scroll view in addAnimatableViews, and their targets are set when stats
     * arrive or a toggle is pressed.
     */
    NumberTextAnimatableView winsMeAnimatable;
    NumberTextAnimatableView winsThemAnimatable;
    NumberTextAnimatableView highGameScoreMeAnimatable;
    NumberTextAnimatableView highGameScoreThemAnimatable;
    NumberTextAnimatableView averageGameScoreMeAnimatable;
    NumberTextAnimatableView averageGameScoreThemAnimatable;
    LineGraphAnimatableView comparativeMoveScoreGraph;
    NumberTextAnimatableView uniquePlayedMeAnimatable;
    NumberTextAnimatableView uniquePlayedThemAnimatable;
    NumberTextAnimatableView headToHeadWinsMeAnimatable;
    NumberTextAnimatableView headToHeadWinsThemAnimatable;
    NumberTextAnimatableView headToHeadHighScoreMeAnimatable;
    NumberTextAnimatableView headToHeadHighScoreThemAnimatable;
    NumberTextAnimatableView headToHeadAverageMeAnimatable;
    NumberTextAnimatableView headToHeadAverageThemAnimatable;
    LineGraphAnimatableView headToHeadMoveScoreGraph;
    NumberTextAnimatableView longestStreakMeAnimatable;
    NumberTextAnimatableView longestStreakThemAnimatable;
    NumberTextAnimatableView currentStreakMeAnimatable;
    NumberTextAnimatableView currentStreakThemAnimatable;
    private NumberTextAnimatableView totalScoreMeAnimatable;
    private NumberTextAnimatableView totalScoreThemAnimatable;

    private ComplexBarGraphAnimatableView dlBarAnimatable;
    private ComplexBarGraphAnimatableView tlBarAnimatable;
    private ComplexBarGraphAnimatableView dwBarAnimatable;
    private ComplexBarGraphAnimatableView twBarAnimatable;

    /**
     * Filled by the component injection at the start of onCreateView, so none of these fields can
     * be used before that call.
     */
    @Inject W2BadgeManager badgeManager;
    @Inject W2ProfileBadgesSectionPresenter badgesPresenter;

    /**
     * When true, a lost connection opens the offline dialog; when false, disconnects are ignored.
     */
    @Inject @Named("show_offline_dialog") boolean showOfflineDialog;
    @Inject OfflineDialogNavigator offlineDialogNavigator;
    @Inject Words2ConnectivityManager connectivityManager;
    @Inject Words2UXActivityNavigator activityNavigator;

    /**
     * Set by startStatsAnimation and never set back to false in this class. Once any stats attempt
     * has finished, each onResume therefore restarts the scroll view animation.
     */
    private boolean animationPending = false;
    User theirUser;
    /**
     * Rounded corner pieces around the comparative and head-to-head blocks, shown only on tablets.
     */
    private View roundTopComparativeView;
    private View roundBottomComparativeView;
    private View roundTopHeadToHeadView;
    private View roundBottomHeadToHeadView;

    /**
     * gameId stays 0 unless initWithGame receives a positive id. userId is copied from the viewed
     * user in initWithUser and passed to the host when a game is created.
     */
    private long gameId;
    private long userId;
    private boolean pendingFlag = false;

    // the current user, compared against the viewed user
    private User myUser;

    /**
     * Host callbacks, assigned in onAttach or setListener. It is replaced by NO_OP_LISTENER only
     * if it is still null when the view is created.
     */
    TheirProfileFragment.TheirProfileFragmentListener listener;

    View createGameButton;
    /**
     * Selected stats window: 0 is current game, 1 last game, 2 all time. It starts at 0, which
     * matches the left toggle being styled as selected in onCreateView.
     */
    int statsToggleIndex = 0;

    /**
     * blockInProgress keeps the security menu from opening. blockSucceeded makes the next onResume
     * navigate away instead of refreshing stats.
     */
    boolean blockInProgress = false;
    boolean blockSucceeded = false;

    // true until the scroll view has been refreshed once after the stats arrived
    boolean needsScrollRefresh;

    /**
     * Fallback whose callbacks do nothing, so the click handlers can call listener without
     * checking for null.
     */
    private static final TheirProfileFragment.TheirProfileFragmentListener NO_OP_LISTENER = new TheirProfileFragment.TheirProfileFragmentListener() {
        @Override
        public void onTheirProfileBackClicked() {}

        @Override
        public void onBlockUserConfirmClicked() {}

        @Override
        public void onTheirProfileCreateClicked(Long userId) {}
    };

    /**
     * Latest stats response, keyed "user_user" and "opponent_opponent" for each side's overall
     * stats, and "user_opponent" and "opponent_user" for each side of the head-to-head. It is null
     * until the first successful fetch, and until then the apply methods return early.
     */
    HashMap<String, UserStats> statsByKey;

    /**
     * Injection runs first because the header, badge and connectivity code below read injected
     * fields. The header is built and inserted, then every view is looked up. initStats wraps
     * those views in animatables and zeroes them, so it must follow the lookups, since both steps
     * dereference them. reapplyUsers comes last and re-renders a user if one is already stored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs after onAttach, so the activity listener is kept. The no-op one is
        // only used when no listener has been set.
        if (listener == null) {
            listener = NO_OP_LISTENER;
        }

        // Builds this fragment's injection component from a module holding the fragment, and fills
        // every @Inject field.
        W2ComponentProvider.get().newTheirProfileDxComponent(new TheirProfileDxModule(this)).inject(this);

        rootView = (ViewGroup)inflater.inflate(R.layout.fragment_theirprofile, container, false);

        setupTopHeader();
        addHeaderView();
        // Paired with the removal in onDestroy, so callbacks stop once the fragment is destroyed.
        connectivityManager.addConnectivityListener(this);

        // The scroll view drives the animation of every registered stat view and must be found
        // before addAnimatableViews runs.
        scrollView = (ScrollingAnimatableScrollView) rootView.findViewById(R.id.scrollview_theirprofile);

        profileSection = (SectionEntryYourProfile)rootView.findViewById(R.id.section_entry_their_profile);
        // Marks the section as another player's profile rather than the viewer's own.
        profileSection.setSelfProfile(false, null);
        setupProfileHeaderBackground();

        // Tablet layouts also show the versus header above the comparative block.
        if(Words2Application.getInstance().isTablet()){
            rootView.findViewById(R.id.header_vs_comparative).setVisibility(View.VISIBLE);
        }
        // Create button; onClick hands the viewed userId to the host, and blocking or
        // initWithSettings can hide it.
        createGameButton = rootView.findViewById(R.id.button_their_profile_section_create);
        createGameButton.setOnClickListener(this);

        comparativeLayout = (LinearLayout)rootView.findViewById(R.id.layout_comparative);
        roundTopComparativeView = rootView.findViewById(R.id.round_top_vs_comp);
        roundBottomComparativeView = rootView.findViewById(R.id.round_bottom_vs_comp);
        roundTopHeadToHeadView = rootView.findViewById(R.id.round_top_vs_head);
        roundBottomHeadToHeadView = rootView.findViewById(R.id.round_bottom_vs_head);
        // The corner views are null-checked because findViewById returns null when the inflated
        // layout does not contain them.
        if(Words2Application.getInstance().isTablet()) {
            if (roundTopComparativeView != null) roundTopComparativeView.setVisibility(View.VISIBLE);
            if (roundBottomComparativeView != null) roundBottomComparativeView.setVisibility(View.VISIBLE);
            if (roundTopHeadToHeadView != null) roundTopHeadToHeadView.setVisibility(View.VISIBLE);
            if (roundBottomHeadToHeadView != null) roundBottomHeadToHeadView.setVisibility(View.VISIBLE);
        }

        // Avatar slots for both players, filled by loadUserAvatar from initWithUser.
        myAvatarView = (AvatarView)rootView.findViewById(R.id.avatarview_theirstats_me);
        theirAvatarView = (AvatarView)rootView.findViewById(R.id.avatarview_theirstats_them);
        winsMeText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_wins_me);
        winsThemText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_wins_them);
        highGameScoreMeText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_high_game_score_me);
        highGameScoreThemText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_high_game_score_them);
        averageGameScoreMeText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_average_game_score_me);
        averageGameScoreThemText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_average_game_score_them);
        comparativeLineGraph = (LineGraphView)rootView.findViewById(R.id.stats_vs_comparative_linegraph);
        lineScoreMeText = (TextView)rootView.findViewById(R.id.textview_stats_vs_comparative_linegraph_score_me);
        lineScoreThemText = (TextView)rootView.findViewById(R.id.textview_stats_vs_comparative_linegraph_score_them);
        lineUserMeText = (TextView)rootView.findViewById(R.id.textview_stats_vs_comparative_linegraph_user_me);
        lineUserThemText = (TextView)rootView.findViewById(R.id.textview_stats_vs_comparative_linegraph_user_them);
        uniquePlayedMeText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_unique_played_me);
        uniquePlayedThemText = (TextView)rootView.findViewById(R.id.textview_stats_comparative_unique_played_them);
        badgesRecyclerView = (RecyclerView) rootView.findViewById(R.id.their_profile_badges_section_recycler_view);
        headToHeadWinsMeText = (TextView)rootView.findViewById(R.id.textview_head_to_head_wins_me);
        headToHeadWinsThemText = (TextView)rootView.findViewById(R.id.textview_head_to_head_wins_them);
        headToHeadHighScoreMeText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_high_game_score_me);
        headToHeadHighScoreThemText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_high_game_score_them);
        headToHeadAverageMeText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_average_game_score_me);
        headToHeadAverageThemText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_average_game_score_them);
        headToHeadLineGraph = (LineGraphView)rootView.findViewById(R.id.stats_vs_head_to_head_linegraph);
        headToHeadLineScoreMeText = (TextView)rootView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_score_me);
        headToHeadLineScoreThemText = (TextView)rootView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_score_them);
        headToHeadLineUserMeText = (TextView)rootView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_user_me);
        headToHeadLineUserThemText = (TextView)rootView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_user_them);
        longestStreakMeText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_longest_streak_me);
        longestStreakThemText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_longest_streak_them);
        currentStreakMeText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_current_streak_me);
        currentStreakThemText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_current_streak_them);
        toggleLeftText = (TextView)rootView.findViewById(R.id.textview_stats_vs_toggle_left);
        // The left toggle is styled as selected here, with no background and the toggle font.
        // statsToggleIndex starts at 0, so the setStatsToggle call below would return early and
        // never style it.
        UIUtils.setBackground(toggleLeftText, null);
        toggleLeftText.setTypeface(getToggleTypeface(true));
        // Each toggle logs the change, restyles through setStatsToggle and reapplies the matching
        // window from the cached statsByKey. No new fetch is made, and before the first response
        // the apply call does nothing.
        toggleLeftText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Words2ZTrackHelper.getInstance().countFlowsStatsPage("friend_stats", "change_time", "current_game", null, null, null);
                setStatsToggle(0);
                applyCurrentGameStats();
            }
        });

        toggleCenterText = (TextView)rootView.findViewById(R.id.textview_stats_vs_toggle_center);
        toggleCenterText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Words2ZTrackHelper.getInstance().countFlowsStatsPage("friend_stats", "change_time", "last_game", null, null, null);
                setStatsToggle(1);
                applyLastGameStats();
            }
        });

        toggleRightText = (TextView)rootView.findViewById(R.id.textview_stats_vs_toggle_right);
        toggleRightText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Words2ZTrackHelper.getInstance().countFlowsStatsPage("friend_stats", "change_time", "all_time", null, null, null);
                setStatsToggle(2);
                applyAllTimeStats();
            }
        });
        // With statsToggleIndex still at its initial 0, this returns at once. It restyles only
        // when the index was changed earlier and differs from the argument.
        setStatsToggle(statsToggleIndex);

        totalScoreMeText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_total_score_me);
        totalScoreThemText = (TextView)rootView.findViewById(R.id.textview_stats_head_to_head_total_score_them);
        dlBarGraph = (ComparitiveBarGraph)rootView.findViewById(R.id.stats_vs_head_to_head_dl);
        dwBarGraph = (ComparitiveBarGraph)rootView.findViewById(R.id.stats_vs_head_to_head_dw);
        tlBarGraph = (ComparitiveBarGraph)rootView.findViewById(R.id.stats_vs_head_to_head_tl);
        twBarGraph = (ComparitiveBarGraph)rootView.findViewById(R.id.stats_vs_head_to_head_tw);
        // These views sit inside the scroll view, so they are looked up through it. The flags
        // container, its separator and the language container all end up visible.
        this.enabledLanguagesContainer = (FrameLayout) scrollView.findViewById(R.id.stats_enabled_languages_container);
        enabledLanguagesContainer.setVisibility(View.GONE);
        enabledFlagsContainer = (LinearLayout) scrollView.findViewById(R.id.profile_enabled_flags_container);
        enabledFlagsContainer.setVisibility(View.VISIBLE);
        scrollView.findViewById(R.id.profile_enabled_languge_separator).setVisibility(View.VISIBLE);
        enabledLanguagesContainer.setVisibility(View.VISIBLE);

        if (badgeManager.isFeatureEnabled()) {
            badgesAdapter = new RecyclerViewAdapter();
            badgesRecyclerView.setAdapter(badgesAdapter);

            final RecyclerView.ItemAnimator animator = badgesRecyclerView.getItemAnimator();
            if (animator instanceof DefaultItemAnimator) {
                // no change animations on the badge list
                ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
            }
            // Vertical, not reversed, so badges stack top to bottom.
            final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            badgesRecyclerView.setLayoutManager(layoutManager);

            // The adapter gets one presenter, the injected badges presenter, which initWithUser
            // later points at the viewed user.
            final List presenters = new ArrayList<>();
            presenters.add(badgesPresenter);
            badgesAdapter.setPresenters(presenters);
            badgesRecyclerView.setVisibility(View.VISIBLE);
        }

        // make sure we get at least one initial refresh
        needsScrollRefresh = true;
        // initStats must run before reapplyUsers, because a stats response sets targets on the
        // animatables that initStats creates.
        initStats();
        reapplyUsers();
        return rootView;
    }

    /**
     * Phones use the small header and tablets the full header in tablet style. The close slot
     * becomes a "more" icon with empty text, and a click on it opens the security menu in onClick.
     * The header's click listener is this fragment, so back and close are dispatched by view id.
     */
    protected void setupTopHeader() {
        if (!Words2Application.getInstance().isTablet()) {
            header = new HeaderWithBackSmall(getActivity());
        } else {
            header = new HeaderWithBack(getActivity());
            header.setHeaderTablet();
        }
        setupTopHeaderBackground();
        header.setTitle(getContext().getString(R.string.profile_title));
        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.VISIBLE);
        header.setCloseButtonDrawableAndText(R.drawable.icon_more_states, R.string.empty_string);
        header.setHeaderBackgroundDrawable(R.drawable.header_bg_nav_secondary);
        header.setOnClickListener(this);
    }

    /**
     * Empty hook called from setupTopHeader before the title and drawables are set; subclasses may
     * override it.
     */
    protected void setupTopHeaderBackground() {
    }

    /**
     * Index 0 places the header above all of the inflated content.
     */
    protected void addHeaderView() {
        rootView.addView(header, 0);
    }

    protected void setupProfileHeaderBackground() {
        View profileSectionContainer = rootView.findViewById(R.id.theirprofile_container);
        // Picks the tablet or phone default profile background for the profile container.
        int resId = Words2Application.getInstance().isTablet() ? R.drawable.bg_profile_default_tablet : R.drawable.bg_profile_default;
        Drawable background = getResources().getDrawable(resId);
        UIUtils.setBackground(profileSectionContainer, background);
    }

    /**
     * Re-runs initWithUser with the stored users, which restarts the stats fetch. Does nothing
     * when no user has been shown.
     */
    private void reapplyUsers() {
        if (theirUser != null) {
            initWithUser(theirUser, myUser);
        }
    }

    /**
     * Creates and registers the animatables, then resets every stat view to hidden zeros ready for
     * the first targets.
     */
    protected void initStats() {
        addAnimatableViews();
        clearStats();
    }

    protected void clearStats() {
        // clear all values and set alpha to 0 so they fade in
        winsMeText.setText("0");
        UIUtils.setTextViewAlpha(winsMeText, 0);
        winsThemText.setText("0");
        UIUtils.setTextViewAlpha(winsThemText, 0);

        highGameScoreMeText.setText("0");
        UIUtils.setTextViewAlpha(highGameScoreMeText, 0);
        highGameScoreThemText.setText("0");
        UIUtils.setTextViewAlpha(highGameScoreThemText, 0);

        averageGameScoreMeText.setText("0");
        UIUtils.setTextViewAlpha(averageGameScoreMeText, 0);
        averageGameScoreThemText.setText("0");
        UIUtils.setTextViewAlpha(averageGameScoreThemText, 0);

        lineScoreMeText.setText("0");
        UIUtils.setTextViewAlpha(lineScoreMeText, 0);
        lineScoreThemText.setText("0");
        UIUtils.setTextViewAlpha(lineScoreThemText, 0);

        uniquePlayedMeText.setText("0");
        UIUtils.setTextViewAlpha(uniquePlayedMeText, 0);
        uniquePlayedThemText.setText("0");
        UIUtils.setTextViewAlpha(uniquePlayedThemText, 0);

        headToHeadWinsMeText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadWinsMeText, 0);
        headToHeadWinsThemText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadWinsThemText, 0);

        headToHeadHighScoreMeText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadHighScoreMeText, 0);
        headToHeadHighScoreThemText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadHighScoreThemText, 0);

        headToHeadAverageMeText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadAverageMeText, 0);
        headToHeadAverageThemText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadAverageThemText, 0);

        headToHeadLineScoreMeText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadLineScoreMeText, 0);
        headToHeadLineScoreThemText.setText("0");
        UIUtils.setTextViewAlpha(headToHeadLineScoreThemText, 0);

        longestStreakMeText.setText("0");
        UIUtils.setTextViewAlpha(longestStreakMeText, 0);
        longestStreakThemText.setText("0");
        UIUtils.setTextViewAlpha(longestStreakThemText, 0);

        currentStreakMeText.setText("0");
        UIUtils.setTextViewAlpha(currentStreakMeText, 0);
        currentStreakThemText.setText("0");
        UIUtils.setTextViewAlpha(currentStreakThemText, 0);

        totalScoreMeText.setText("0");
        UIUtils.setTextViewAlpha(totalScoreMeText, 0);
        // Totals are resized for a value of 0, with the same size arguments used later when real
        // scores arrive.
        UIUtils.setTextViewSize(totalScoreMeText, 0, 32, 6, 32);

        totalScoreThemText.setText("0");
        UIUtils.setTextViewAlpha(totalScoreThemText, 0);
        UIUtils.setTextViewSize(totalScoreThemText, 0, 32, 6, 32);
    }

    /**
     * Wraps every stat text view and graph in an animatable and registers it with the scroll view.
     * Both line graphs get two lines: index 0 is the current user and index 1 the viewed user,
     * matching the indices passed to setGraphData in updateStats.
     */
    protected void addAnimatableViews() {
        winsMeAnimatable = new NumberTextAnimatableView(winsMeText);
        scrollView.addAnimatableView(winsMeAnimatable);
        winsThemAnimatable = new NumberTextAnimatableView(winsThemText);
        scrollView.addAnimatableView(winsThemAnimatable);

        highGameScoreMeAnimatable = new NumberTextAnimatableView(highGameScoreMeText);
        scrollView.addAnimatableView(highGameScoreMeAnimatable);
        highGameScoreThemAnimatable = new NumberTextAnimatableView(highGameScoreThemText);
        scrollView.addAnimatableView(highGameScoreThemAnimatable);

        averageGameScoreMeAnimatable = new NumberTextAnimatableView(averageGameScoreMeText);
        scrollView.addAnimatableView(averageGameScoreMeAnimatable);
        averageGameScoreThemAnimatable = new NumberTextAnimatableView(averageGameScoreThemText);
        scrollView.addAnimatableView(averageGameScoreThemAnimatable);

        comparativeLineGraph.initNumLines(2);
        // Each line's value text is bound to the score text view on the same side.
        comparativeLineGraph.setLineTextView(0, lineScoreMeText);
        comparativeLineGraph.setLineTextView(1, lineScoreThemText);
        comparativeLineGraph.initSectionLabels(SECTION_LABELS);

        comparativeMoveScoreGraph = new LineGraphAnimatableView(comparativeLineGraph, 2);
        scrollView.addAnimatableView(comparativeMoveScoreGraph);

        uniquePlayedMeAnimatable = new NumberTextAnimatableView(uniquePlayedMeText);
        scrollView.addAnimatableView(uniquePlayedMeAnimatable);
        uniquePlayedThemAnimatable = new NumberTextAnimatableView(uniquePlayedThemText);
        scrollView.addAnimatableView(uniquePlayedThemAnimatable);

        headToHeadWinsMeAnimatable = new NumberTextAnimatableView(headToHeadWinsMeText);
        scrollView.addAnimatableView(headToHeadWinsMeAnimatable);
        headToHeadWinsThemAnimatable = new NumberTextAnimatableView(headToHeadWinsThemText);
        scrollView.addAnimatableView(headToHeadWinsThemAnimatable);

        headToHeadHighScoreMeAnimatable = new NumberTextAnimatableView(headToHeadHighScoreMeText);
        scrollView.addAnimatableView(headToHeadHighScoreMeAnimatable);
        headToHeadHighScoreThemAnimatable = new NumberTextAnimatableView(headToHeadHighScoreThemText);
        scrollView.addAnimatableView(headToHeadHighScoreThemAnimatable);

        headToHeadAverageMeAnimatable = new NumberTextAnimatableView(headToHeadAverageMeText);
        scrollView.addAnimatableView(headToHeadAverageMeAnimatable);
        headToHeadAverageThemAnimatable = new NumberTextAnimatableView(headToHeadAverageThemText);
        scrollView.addAnimatableView(headToHeadAverageThemAnimatable);

        headToHeadLineGraph.initNumLines(2);
        headToHeadLineGraph.setLineTextView(0, headToHeadLineScoreMeText);
        headToHeadLineGraph.setLineTextView(1, headToHeadLineScoreThemText);
        headToHeadLineGraph.initSectionLabels(SECTION_LABELS);

        headToHeadMoveScoreGraph = new LineGraphAnimatableView(headToHeadLineGraph, 2);
        scrollView.addAnimatableView(headToHeadMoveScoreGraph);

        longestStreakMeAnimatable = new NumberTextAnimatableView(longestStreakMeText);
        scrollView.addAnimatableView(longestStreakMeAnimatable);
        longestStreakThemAnimatable = new NumberTextAnimatableView(longestStreakThemText);
        scrollView.addAnimatableView(longestStreakThemAnimatable);

        currentStreakMeAnimatable = new NumberTextAnimatableView(currentStreakMeText);
        scrollView.addAnimatableView(currentStreakMeAnimatable);
        currentStreakThemAnimatable = new NumberTextAnimatableView(currentStreakThemText);
        scrollView.addAnimatableView(currentStreakThemAnimatable);

        totalScoreMeAnimatable = new NumberTextAnimatableView(totalScoreMeText);
        scrollView.addAnimatableView(totalScoreMeAnimatable);
        totalScoreThemAnimatable = new NumberTextAnimatableView(totalScoreThemText);
        scrollView.addAnimatableView(totalScoreThemAnimatable);

        // Bar graphs supply their own animatables; the three apply methods set their targets.
        dlBarAnimatable = dlBarGraph.getAnimatableView();
        scrollView.addAnimatableView(dlBarAnimatable);
        tlBarAnimatable = tlBarGraph.getAnimatableView();
        scrollView.addAnimatableView(tlBarAnimatable);
        dwBarAnimatable = dwBarGraph.getAnimatableView();
        scrollView.addAnimatableView(dwBarAnimatable);
        twBarAnimatable = twBarGraph.getAnimatableView();
        scrollView.addAnimatableView(twBarAnimatable);
    }

    /**
     * Fails fast with a ClassCastException naming the activity when the activity does not
     * implement the listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (TheirProfileFragment.TheirProfileFragmentListener)activity;
        } catch(ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TheirProfileFragmentListener");
        }
    }

    /**
     * Attached to the header and the create button, and branches on the clicked view's id. Back
     * and create go straight to the host listener, with create passing the viewed userId.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.button_headerwithback_back) {
            listener.onTheirProfileBackClicked();
        } else if(viewId == R.id.button_headerwithback_close) {
            // The security menu opens only when no block is under way and the fragment has an
            // activity. It reads theirUser, so initWithUser must have run first. The presenter
            // receives the user's name and id, whether that id is a known branded solo-play bot,
            // and whether the user is already blocked.
            if (!blockInProgress && getActivity() != null) {
                final SecurityMenuDialogPresenter securityMenuDialogPresenter;
                final BrandedSoloPlayManager brandedSoloPlayManager = W2ComponentProvider.get().provideBrandedSoloPlayManager();
                securityMenuDialogPresenter = new SecurityMenuDialogPresenter(false,
                        theirUser.getName(),
                        theirUser.getUserId(),
                        false,
                        false,
                        brandedSoloPlayManager.isKnownBrandSoloPlayBotId(theirUser.getUserId()),
                        BlockUsersManager.getInstance().isUserBlocked(theirUser.getUserId()),
                        getString(R.string.profile_security_menu_title),
                        activityNavigator,
                        new SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback() {

                            // On success the host is told and the create button hidden, but only
                            // while the fragment is added. blockSucceeded is set either way, so
                            // the next onResume navigates away.
                            @Override
                            public void onBlockSuccess() {
                                blockInProgress = false;
                                if (listener != null && isAdded()) {
                                    listener.onBlockUserConfirmClicked();
                                    createGameButton.setVisibility(View.GONE);
                                }
                                blockSucceeded = true;
                            }

                            // On failure the flag is cleared and the create button is shown again,
                            // so the user can retry from the menu.
                            @Override
                            public void onBlockFailed() {
                                blockInProgress = false;
                                createGameButton.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onClearConversationSelected() {}

                            @Override
                            public void onDialogClosed() {}
                        });
                securityMenuDialogPresenter.show(getActivity());
                // Records the opening of the security menu after the dialog is shown.
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
            }

        } else if(viewId == R.id.button_their_profile_section_create) {
            listener.onTheirProfileCreateClicked(userId);
        }
    }

    /**
     * Hides the create button; initWithSettings does the same when removing padding.
     */
    public void disableCreateGame() {
        createGameButton.setVisibility(View.GONE);
    }

    /**
     * Returns the same cached font, loaded from the asset path, for every toggle; the flag does
     * not change the result here.
     */
    protected Typeface getToggleTypeface(boolean isLeftAligned) {
        return TypefaceCache.get(Words2Application.getInstance(), "Fonts/MuseoSansRounded-700.otf");
    }

    /**
     * Restyles the three toggles so the one at index looks selected, with no background, the "on"
     * color and its font. The other two get their "off" drawables and the "off" color. Passing the
     * current index returns early. Index 0 is left, 1 center and 2 right; any other value styles
     * all three as off but is still stored.
     */
    @SuppressLint("NewApi")
    final void setStatsToggle(int index) {
        if (statsToggleIndex == index) {
            // do nothing since it is already selected
            return;
        }
        statsToggleIndex = index;

        UIUtils.setBackground(toggleLeftText, (index == 0) ? null : getResources().getDrawable(R.drawable.toggle_left_off));
        UIUtils.setBackground(toggleCenterText, (index == 1) ? null : getResources().getDrawable(R.drawable.toggle_center_off));
        UIUtils.setBackground(toggleRightText, (index == 2) ? null : getResources().getDrawable(R.drawable.toggle_right_off));
        toggleLeftText.setTextColor((index == 0) ? getResources().getColor(R.color.stats_toggle_on) : getResources().getColor(R.color.stats_toggle_off));
        toggleCenterText.setTextColor((index == 1) ? getResources().getColor(R.color.stats_toggle_on) : getResources().getColor(R.color.stats_toggle_off));
        toggleRightText.setTextColor((index == 2) ? getResources().getColor(R.color.stats_toggle_on) : getResources().getColor(R.color.stats_toggle_off));
        toggleLeftText.setTypeface(getToggleTypeface(index == 0));
        toggleCenterText.setTypeface(getToggleTypeface(index == 1));
        toggleRightText.setTypeface(getToggleTypeface(index == 2));
    }

    /**
     * Current-game window. Both totals come from the user_opponent entry's current-game scores,
     * and each bar's target is the current user's share from percentOrDefault. It needs both
     * head-to-head entries and otherwise leaves the views unchanged.
     */
    final void applyCurrentGameStats() {
        if (null == statsByKey) {
            // not quite ready to apply stats. These get applied once the stats fetch completes too.
            return;
        }
        UserStats userOpponentStats = statsByKey.get("user_opponent");
        UserStats opponentUserStats = statsByKey.get("opponent_user");

        // sanity check that these exist
        if (null == userOpponentStats || null == opponentUserStats) {
            return;
        }

        totalScoreMeAnimatable.setTargetValue(userOpponentStats.currentGameUserScore, true);
        UIUtils.setTextViewSize(totalScoreMeText, userOpponentStats.currentGameUserScore, 32, 6, 32);

        totalScoreThemAnimatable.setTargetValue(userOpponentStats.currentGameOpponentScore, true);
        UIUtils.setTextViewSize(totalScoreThemText, userOpponentStats.currentGameOpponentScore, 32, 6, 32);

        // Each bar gets only the current user's percentage. The opposing side's value is used
        // solely to detect the case where both are zero.
        int dlPercentUs = percentOrDefault(userOpponentStats.percentCurrentGameDLPlayed, opponentUserStats.percentCurrentGameDLPlayed);
        int dwPercentUs = percentOrDefault(userOpponentStats.percentCurrentGameDWPlayed, opponentUserStats.percentCurrentGameDWPlayed);
        int tlPercentUs = percentOrDefault(userOpponentStats.percentCurrentGameTLPlayed, opponentUserStats.percentCurrentGameTLPlayed);
        int twPercentUs = percentOrDefault(userOpponentStats.percentCurrentGameTWPlayed, opponentUserStats.percentCurrentGameTWPlayed);
        dlBarAnimatable.setTarget(dlPercentUs, true);
        dwBarAnimatable.setTarget(dwPercentUs, true);
        tlBarAnimatable.setTarget(tlPercentUs, true);
        twBarAnimatable.setTarget(twPercentUs, true);
    }

    /**
     * Same flow as applyCurrentGameStats, but reading the last-game scores and percentages.
     */
    final void applyLastGameStats() {
        if (null == statsByKey) {
            // not quite ready to apply stats. These get applied once the stats fetch completes too.
            return;
        }
        UserStats userOpponentStats = statsByKey.get("user_opponent");
        UserStats opponentUserStats = statsByKey.get("opponent_user");

        // sanity check that these exist
        if (null == userOpponentStats || null == opponentUserStats) {
            return;
        }

        totalScoreMeAnimatable.setTargetValue(userOpponentStats.lastGameUserScore, true);
        UIUtils.setTextViewSize(totalScoreMeText, userOpponentStats.lastGameUserScore, 32, 6, 32);

        totalScoreThemAnimatable.setTargetValue(userOpponentStats.lastGameOpponentScore, true);
        UIUtils.setTextViewSize(totalScoreThemText, userOpponentStats.lastGameOpponentScore, 32, 6, 32);

        int dlPercentUs = percentOrDefault(userOpponentStats.percentLastGameDLPlayed, opponentUserStats.percentLastGameDLPlayed);
        int dwPercentUs = percentOrDefault(userOpponentStats.percentLastGameDWPlayed, opponentUserStats.percentLastGameDWPlayed);
        int tlPercentUs = percentOrDefault(userOpponentStats.percentLastGameTLPlayed, opponentUserStats.percentLastGameTLPlayed);
        int twPercentUs = percentOrDefault(userOpponentStats.percentLastGameTWPlayed, opponentUserStats.percentLastGameTWPlayed);
        dlBarAnimatable.setTarget(dlPercentUs, true);
        dwBarAnimatable.setTarget(dwPercentUs, true);
        tlBarAnimatable.setTarget(tlPercentUs, true);
        twBarAnimatable.setTarget(twPercentUs, true);
    }

    /**
     * In the all-time window each side's total comes from its own entry: user_opponent for the
     * current user and opponent_user for the viewed user. The bars use the all-time percentages.
     */
    final void applyAllTimeStats() {
        if (null == statsByKey) {
            // not quite ready to apply stats. These get applied once the stats fetch completes too.
            return;
        }
        UserStats userOpponentStats = statsByKey.get("user_opponent");
        UserStats opponentUserStats = statsByKey.get("opponent_user");

        // sanity check that these exist
        if (null == userOpponentStats || null == opponentUserStats) {
            return;
        }

        totalScoreMeAnimatable.setTargetValue(userOpponentStats.totalScoreAllTime, true);
        UIUtils.setTextViewSize(totalScoreMeText, userOpponentStats.totalScoreAllTime, 32, 6, 32);

        totalScoreThemAnimatable.setTargetValue(opponentUserStats.totalScoreAllTime, true);
        UIUtils.setTextViewSize(totalScoreThemText, opponentUserStats.totalScoreAllTime, 32, 6, 32);

        int dlPercentUs = percentOrDefault(userOpponentStats.percentDL, opponentUserStats.percentDL);
        int dwPercentUs = percentOrDefault(userOpponentStats.percentDW, opponentUserStats.percentDW);
        int tlPercentUs = percentOrDefault(userOpponentStats.percentTL, opponentUserStats.percentTL);
        int twPercentUs = percentOrDefault(userOpponentStats.percentTW, opponentUserStats.percentTW);
        dlBarAnimatable.setTarget(dlPercentUs, true);
        dwBarAnimatable.setTarget(dwPercentUs, true);
        tlBarAnimatable.setTarget(tlPercentUs, true);
        twBarAnimatable.setTarget(twPercentUs, true);
    }

    /**
     * Returns the current user's percentage, or 50 when the two values sum to zero so an empty bar
     * splits evenly. For example, 0 and 0 give 50, 30 and 70 give 30, and 0 and 40 give 0. Only
     * the sum is checked, so 5 and -5 would also give 50.
     */
    private static int percentOrDefault(int dlPercentUs, int dlPercentThem) {
        if (dlPercentUs + dlPercentThem == 0) {
            return 50;
        } else {
            return dlPercentUs;
        }
    }

    @Override
    public void onConnected() {
        // no-op
    }

    /**
     * Shows the offline dialog on disconnect only when the injected flag allows it.
     */
    @Override
    public void onDisconnected() {
        if (showOfflineDialog) {
            offlineDialogNavigator.execute(null);
        }
    }

    /**
     * Stops the connectivity callbacks registered in onCreateView and lets the profile section
     * release what it holds. The section is null if the view was never created.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
        if(profileSection != null) {
            profileSection.onDestroy();
        }
    }

    /**
     * Needs the view created, since scrollView, the avatars and the profile section are
     * dereferenced. It logs a profile view, scrolls to the top, stores both users, loads their
     * avatars, points the badges presenter and profile section at the viewed user, and starts the
     * stats fetch.
     */
    public void initWithUser(User theirUser, User myUser) {
        // Presence is reported as present or not_present, depending on whether the user center
        // says the viewed user is online.
        String status = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(theirUser.getUserId()) ? "present" : "not_present";
        Words2ZTrackHelper.getInstance().countFlowsProfile("other_profile_screen", "viewed", status, null, Long.toString(theirUser.getUserId()));
        scrollView.scrollTo(0, 0);
        this.userId = theirUser.getUserId();
        this.theirUser = theirUser;
        this.myUser = myUser;
        loadUserAvatar(theirUser, theirAvatarView);
        loadUserAvatar(myUser, myAvatarView);
        if (null != badgesPresenter) {
            badgesPresenter.setUser(this.theirUser);
        }
        profileSection.initWithUser(theirUser, false);
        updateStats(theirUser);

        // For a known branded solo-play bot, the name, close button, create button and padding are
        // all removed through initWithSettings.
        BrandedSoloPlayManager brandedSoloPlayManager = W2ComponentProvider.get().provideBrandedSoloPlayManager();
        if (brandedSoloPlayManager.isKnownBrandSoloPlayBotId(this.userId)) {
            // Known solo-play bot profiles hide the name, the menu button, the create button and
            // padding. rootView must be non-null by this point.
            initWithSettings(true, true, true);
        }
    }

    /**
     * Builds avatar data from the user's id, picture URL and tile letter. The default 45-size icon
     * serves as both the resource and the loading placeholder, sized to the 45 metrics.
     */
    private static void loadUserAvatar(User user, AvatarView avatarView) {
        AvatarViewData.Builder avatarDataBuilder = AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_default_45)
                .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                .avatarWidth(Words2UXMetrics.icon45Width)
                .avatarHeight(Words2UXMetrics.icon45Height)
                .letterText(user.getTileDisplayLetter());
        avatarView.loadAvatar(avatarDataBuilder.build());
    }

    /**
     * Replaces the listener. A value set before onCreateView is kept instead of the no-op
     * fallback.
     */
    public void setListener(TheirProfileFragment.TheirProfileFragmentListener stateListener){
        listener = stateListener;
    }

    /**
     * Stores only positive ids, so zero or a negative id keeps the previous gameId.
     */
    public void initWithGame(long gameId) {
        if (gameId > 0) {
            this.gameId = gameId;
            WFApplication.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(this.gameId);
        }
    }

    /**
     * Requests rival stats for the viewed user and renders them on the UI thread. The current
     * user's id is read first. If the user center has no current user, UserNotFoundException is
     * caught, no fetch starts, and the stats keep their cleared values.
     */
    public void updateStats(User user) {
        List<Long> userIds = new ArrayList<>();
        userIds.add(user.getUserId());
        try {
            userIds.add(WFApplication.getInstance().getUserCenter().getUser().getUserId());
            Words2Application.getInstance().getUserStatsManager().fetchBigDataRivalStats(user.getUserId(), new AppModelCallback<HashMap<String, UserStats>>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String debugMessage) {
                    // An error still starts the animation, using whatever targets are already set.
                    startStatsAnimation();
                }

                @Override
                public void onComplete(final HashMap<String, UserStats> response) {
                    // Drops the result if the fragment is no longer added or nothing came back;
                    // statsByKey keeps its previous value.
                    if (!isAdded() || null == response) {
                        return;
                    }
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        public void run() {
                            // Stored before applying, so the toggle handlers can reuse it later
                            // without another fetch.
                            statsByKey = response;
                            UserStats myUserStats = statsByKey.get("user_user");
                            UserStats theirUserStats = statsByKey.get("opponent_opponent");
                            UserStats compareUserStats = statsByKey.get("user_opponent");
                            UserStats compareTheirUserStats = statsByKey.get("opponent_user");

                            // A missing entry is replaced by a fresh UserStats, so the target
                            // assignments below never dereference null.
                            if(null == myUserStats){
                                myUserStats = new UserStats();
                            }
                            if(null == theirUserStats){
                                theirUserStats = new UserStats();
                            }
                            if(null == compareUserStats){
                                compareUserStats = new UserStats();
                            }
                            if(null == compareTheirUserStats){
                                compareTheirUserStats = new UserStats();
                            }

                            // The overall block compares user_user with opponent_opponent. The
                            // head-to-head block below uses user_opponent and opponent_user.
                            winsMeAnimatable.setTargetValue(myUserStats.numWins);
                            winsThemAnimatable.setTargetValue(theirUserStats.numWins);
                            highGameScoreMeAnimatable.setTargetValue(myUserStats.highestGameScore);
                            highGameScoreThemAnimatable.setTargetValue(theirUserStats.highestGameScore);
                            // Averages are cast to float before being passed as targets.
                            averageGameScoreMeAnimatable.setTargetValue((float) myUserStats.averageGameScore);
                            averageGameScoreThemAnimatable.setTargetValue((float) theirUserStats.averageGameScore);
                            comparativeMoveScoreGraph.setGraphData(0, myUserStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                            comparativeMoveScoreGraph.setGraphData(1, theirUserStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                            uniquePlayedMeAnimatable.setTargetValue(myUserStats.uniqueWordsCount);
                            uniquePlayedThemAnimatable.setTargetValue(theirUserStats.uniqueWordsCount);
                            headToHeadWinsMeAnimatable.setTargetValue(compareUserStats.numWins);
                            headToHeadWinsThemAnimatable.setTargetValue(compareTheirUserStats.numWins);
                            headToHeadHighScoreMeAnimatable.setTargetValue(compareUserStats.highestGameScore);
                            headToHeadHighScoreThemAnimatable.setTargetValue(compareTheirUserStats.highestGameScore);
                            headToHeadAverageMeAnimatable.setTargetValue((float) compareUserStats.averageGameScore);
                            headToHeadAverageThemAnimatable.setTargetValue((float) compareTheirUserStats.averageGameScore);
                            headToHeadMoveScoreGraph.setGraphData(0, compareUserStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                            headToHeadMoveScoreGraph.setGraphData(1, compareTheirUserStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                            longestStreakMeAnimatable.setTargetValue(compareUserStats.bestWinStreak);
                            longestStreakThemAnimatable.setTargetValue(compareTheirUserStats.bestWinStreak);
                            currentStreakMeAnimatable.setTargetValue(compareUserStats.currentWinStreak);
                            currentStreakThemAnimatable.setTargetValue(compareTheirUserStats.currentWinStreak);

                            // apply whatever the selected stats are by the toggle
                            if (statsToggleIndex == 0) {
                                applyCurrentGameStats();
                            } else if (statsToggleIndex == 1) {
                                applyLastGameStats();
                            } else {
                                applyAllTimeStats();
                            }

                            // The first applied response forces one scroll view update and clears
                            // needsScrollRefresh. Clearing it also stops onResume from refetching.
                            if (needsScrollRefresh) {
                                scrollView.forceUpdate();
                                needsScrollRefresh = false;
                            }
                            // Tablets animate every registered view to its target at once.
                            if(Words2Application.getInstance().isTablet()){
                                scrollView.animateAllViewsToTarget();
                            }
                            // On every device, startStatsAnimation then enables the animation and
                            // refreshes the scroll view.
                            startStatsAnimation();
                            // show a flag for each language the user has enabled
                            if (null != theirUser) {
                                // Clearing first keeps repeated responses from stacking duplicate
                                // flags. Each flag is an ImageView with the large icon on tablets
                                // and the small one on phones, 10dp of right padding, added in the
                                // set's iteration order.
                                enabledFlagsContainer.removeAllViews();
                                Set<Game.GameLanguage> supportedEnabledLanguagesForUser = LocalizationManager.getSupportedEnabledLanguagesForUser(theirUser);
                                int index = 0;
                                for (Game.GameLanguage lang : supportedEnabledLanguagesForUser) {
                                    ImageView view = new ImageView(scrollView.getContext());
                                    view.setImageResource(Words2Application.getInstance().isTablet() ? lang.getLargeFlagIconResource() : lang.getSmallFlagIconResource());
                                    view.setPadding(0, 0, Words2UXMetrics.size10dp, 0);
                                    enabledFlagsContainer.addView(view, index);
                                    index++;
                                }
                            }
                        }
                    });
                }
            });
        } catch (UserNotFoundException e) {
        }
    }

    /**
     * After a successful block, navigates through the activity navigator with 0 and skips the
     * refresh. Otherwise it restarts the animation once any earlier start happened, and refetches
     * while the first response has not been applied.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(blockSucceeded){
            activityNavigator.execute(0);
        }
        else {
            if(animationPending) {
                startStatsAnimation();
            }
            if (needsScrollRefresh) {
                reapplyUsers();
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses the scroll view animation while the fragment is not in the foreground;
        // startStatsAnimation turns it back on.
        super.onPause();
        if(scrollView != null) {
            scrollView.setAnimationEnabled(false);
        }
    }

    /**
     * Marks the animation as wanted so onResume can restart it. If the view exists, it enables
     * animation and forces the scroll view to update.
     */
    final void startStatsAnimation() {
        animationPending = true;
        if (null != scrollView) {
            scrollView.setAnimationEnabled(true);
            scrollView.forceUpdate();
        }
    }

    /**
     * Customizes the profile view.
     * @param removeUserName: Clears the user name
     * @param removeCloseButton: Hides the close button
     * @param removePadding: Hides the create game button and removes the top and bottom padding
     */
    public void initWithSettings(boolean removeUserName, boolean removeCloseButton, boolean removePadding) {
        if (removeCloseButton) {
            header.setCloseButtonVisible(View.GONE);
        }
        if (removeUserName) {
            // Clears the name shown in the profile section by setting an empty username.
            profileSection.setUsername("");
        }
        // Requires the fragment view to exist, because rootView is dereferenced here.
        if (removePadding) {
            // The outer layout loses all of its padding. The container and profile section keep
            // their left and right padding and lose only top and bottom.
            createGameButton.setVisibility(View.GONE);
            rootView.findViewById(R.id.linearlayout_theirprofile).setPadding(0,0,0,0);
            View theirProfileContainer = rootView.findViewById(R.id.theirprofile_container);
            theirProfileContainer.setPadding(theirProfileContainer.getPaddingLeft(), 0, theirProfileContainer.getPaddingRight(), 0);
            profileSection.setPadding(profileSection.getPaddingLeft(), 0, profileSection.getPaddingRight(), 0);
        }
    }

    /**
     * Callbacks the host implements: back pressed, block confirmed, and create game with the
     * viewed user's id, which is 0 if no user was shown.
     */
    public interface TheirProfileFragmentListener
    {
      public abstract void onTheirProfileBackClicked();
  
      public abstract void onBlockUserConfirmClicked();
  
      public abstract void onTheirProfileCreateClicked(Long paramLong);
    }
}
