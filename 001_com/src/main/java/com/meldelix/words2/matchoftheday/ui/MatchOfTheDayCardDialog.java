/*
 * Dialog presenting the match-of-the-day opponent. Its constructor fills in the name, avatars,
 * friend type, reward lines and average move scores, then subscribes to app-disconnect events. The
 * card offers three actions: start a game through the create-game navigator, open the opponent's
 * profile, or show a larger avatar. Analytics go through taxonomyHelper: true when a game is
 * started, and false from onStop when the dialog closes without one. Closing by dismiss or cancel
 * runs the overridden dismiss, which deregisters the event handler before the window goes away.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {

    @BindView(R.id.avatarview_player) AvatarView mAvatarView;
    @BindView(R.id.matchoftheday_dialog_text_name) TextView mTextUserName;
    @BindView(R.id.matchoftheday_image_friend_type) ImageView mIconFriendType;
    @BindView(R.id.matchoftheday_text_friend_type) TextView mTextFriendType;

    @BindView(R.id.avatarview_compare_you) AvatarView mAvatarCompareYou;
    @BindView(R.id.matchoftheday_compare_youscore) TextView mTextCompareScoreYours;
    @BindView(R.id.avatarview_compare_friend) AvatarView mAvatarCompareFriend;
    @BindView(R.id.matchoftheday_compare_friendscore) TextView mTextCompareScoreFriend;

    @BindView(R.id.matchoftheday_dialog_text_instructions) TextView mTextInstructions;

    @BindView(R.id.matchoftheday_dialog_reward_noads) TextView mTextRewardNoAds;
    @BindView(R.id.matchoftheday_dialog_reward_currency) TextView mTextRewardCoins;
    @BindView(R.id.matchoftheday_dialog_image_reward_coins) ImageView mImageRewardCoins;
    @BindView(R.id.matchoftheday_section_reward_noads) View mViewRewardNoAds;
    @BindView(R.id.matchoftheday_section_reward_coins) View mViewRewardCoins;

    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final EventBus eventBus;
    private final MatchOfTheDayManager matchOfTheDayManager;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final TheirProfileNavigator theirProfileNavigator;
    private final DiscoverUser discoverUser;
    private final Words2Application application;
    private final UserStatsManager userStatsManager;
    private Activity activity;
    /**
     * Set only by the start-game click, before dismiss, so onStop can tell a dialog closed without
     * playing from one that launched a game.
     */
    private boolean startedGame = false;

    public MatchOfTheDayCardDialog(Activity activity, Words2Application application, EventBus eventBus, MatchOfTheDayEOSConfig eosConfig,
                                   MatchOfTheDayManager matchOfTheDayManager, MatchOfTheDayTaxonomyHelper taxonomyHelper, CreateGameAgainstUserNavigator createGameNavigator,
                                   TheirProfileNavigator theirProfileNavigator, UserStatsManager userStatsManager, DiscoverUser discoverUser) {
        super(activity);

        // Window features must be requested before setContentView adds content, which Android
        // enforces with an exception; the transparent drawable removes the default window
        // background so only the layout draws.
        final Window window = this.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.activity = activity;
        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigator = createGameNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.userStatsManager = userStatsManager;
        this.discoverUser = discoverUser;

        setContentView(R.layout.dialog_matchoftheday_create);
        // Binding needs the views inflated by setContentView, so every @BindView field stays null
        // until this line runs.
        ButterKnife.bind(this);

        // generate the reward strings
        eosConfig.generateRewardStrings();

        // show the user name
        String displayName = this.discoverUser.getDisplayName();
        mTextUserName.setText(displayName);

        // show the user avatar
        AvatarViewData userAvatarData = AvatarViewData.builder()
                .userId(this.discoverUser.getUser().getUserId())
                .avatarUrl(this.discoverUser.getImageUrl())
                .avatarResource(R.drawable.icon_default_90)
                .avatarDefaultLoadingResource(R.drawable.icon_default_90)
                .avatarWidth(mAvatarView.getLayoutParams().width)
                .avatarHeight(mAvatarView.getLayoutParams().height)
                .letterText(this.discoverUser.getUser().getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .build();
        // Width and height come from the view's layout params, so they match the sizes declared in
        // the layout; MATCH_PARENT or WRAP_CONTENT there would arrive as negative constants.
        mAvatarView.loadAvatar(userAvatarData);

        // comparison avatars
        User user = null;
        // A missing local user is logged and not rethrown, leaving user null; the "you" comparison
        // avatar is then not loaded while the rest of the card still shows.
        try {
            user = application.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            this.application.getExceptionLogger().caughtException(new Exception("Can't find local user."));
        }
        if (user != null) {
            AvatarViewData userAvatarViewData = AvatarViewData.builder()
                    .avatarHeight(Words2UXMetrics.icon40Width)
                    .avatarUrl(user.getProfilePictureURL())
                    .avatarWidth(Words2UXMetrics.icon40Width)
                    .letterText(user.getTileDisplayLetter())
                    .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                    .userId(user.getUserId()).build();
            mAvatarCompareYou.loadAvatar(userAvatarViewData);
        }

        AvatarViewData motdAvatarData = AvatarViewData.builder()
                .avatarHeight(Words2UXMetrics.icon40Width)
                .avatarUrl(this.discoverUser.getImageUrl())
                .avatarWidth(Words2UXMetrics.icon40Width)
                .letterText(this.discoverUser.getUser().getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                .userId(this.discoverUser.getUser().getUserId()).build();
        mAvatarCompareFriend.loadAvatar(motdAvatarData);

        // show the friend type
        int iconResource;
        String smallText;
        // The friend-type flag is read from the manager's state rather than from discoverUser;
        // friends get a fixed localized label, others the subtitle computed by
        // DiscoverUserUtilities.
        if (matchOfTheDayManager.getIsMOTDUserFacebookFriend()) {
            iconResource = com.meldelix.wwf3.R.drawable.exo_controls_fullscreen_exit;
            smallText = application.getString(R.string.matchoftheday_dialog_facebook);
        } else {
            iconResource = com.meldelix.wwf3.R.drawable.exo_controls_pause;
            smallText = DiscoverUserUtilities.getSubtitle(application, this.discoverUser);
        }
        mIconFriendType.setImageDrawable(application.getResources().getDrawable(iconResource));
        mTextFriendType.setText(smallText);

        // show the instruction text
        mTextInstructions.setText(application.getString(R.string.matchoftheday_dialog_instructions, eosConfig.getRewardMoves()));

        // reward currency strings
        String noAdsText = eosConfig.getRewardTimeString();
        // Reads a string produced by generateRewardStrings earlier in the constructor; an empty
        // time string hides the whole no-ads section rather than showing the suffix alone.
        if (TextUtils.isEmpty(noAdsText)) {
            mViewRewardNoAds.setVisibility(View.GONE);
        } else {
            // The localized no-ads label is appended only to a non-empty string, joined by one
            // space.
            noAdsText = noAdsText + " " + application.getString(R.string.matchoftheday_dialog_reward_noads);
            mTextRewardNoAds.setText(noAdsText);
        }

        String coinText = eosConfig.getRewardCoinString();
        // Coins follow the same rule: an empty coin string hides the coin section, otherwise the
        // string is shown as is, with no suffix.
        if (TextUtils.isEmpty(coinText)) {
            mViewRewardCoins.setVisibility(View.GONE);
        } else {
            mTextRewardCoins.setText(coinText);
        }

        // Instructions are hidden only when both reward strings are empty. For example, an empty
        // time string with a non-empty coin string hides the no-ads section but keeps the
        // instructions. noAdsText may already carry its suffix here, which never makes it empty.
        if (TextUtils.isEmpty(noAdsText) && TextUtils.isEmpty(coinText)) {
            mTextInstructions.setVisibility(View.GONE);
        }

        // compare scores
        mTextCompareScoreFriend.setText(String.valueOf(this.discoverUser.getAverageMoveScore()));

        // hook up the score for the player
        userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            // Stats arrive through this callback; until one of its methods runs, the "yours" score
            // keeps whatever text the layout preset.
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                MatchOfTheDayCardDialog.this.application.getExceptionLogger().caughtException(new Exception("Can't read stats for local user."));
                // INVISIBLE rather than GONE keeps the score's space, so the comparison row does
                // not shift.
                mTextCompareScoreYours.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete(UserStats stats) {
                if (stats != null) {
                    // %1$.0f prints the first argument with no decimals, rounding half up (12.5
                    // becomes "13"); a null stats object leaves the text untouched.
                    mTextCompareScoreYours.setText(String.format("%1$.0f", stats.averageMoveScore));
                }
            }
        });

        // The handler dismisses on APP_DISCONNECTED; dismiss unregisters it.
        eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    @OnClick(R.id.button_create_game)
    public void onStartGameClicked() {
        // Must be set before dismiss, because dismiss leads to onStop, which would otherwise also
        // log a false click.
        this.startedGame = true;

        GameLanguage language = LocalizationManager.getDeviceDefaultGameLanguage();
        this.taxonomyHelper.trackClickDiscover(true);

        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(
            discoverUser.getUser().getUserId(),
            GameCreateType.Motd,
            language,
            "motd"
        );
        // The navigator runs before the manager records the staged game and before the dialog
        // closes; dismiss comes last, so its deregistration and onStop check follow the game
        // start.
        this.createGameNavigator.execute(data);
        matchOfTheDayManager.stageMOTDGameCreated();
        dismiss();
    }

    @OnClick(R.id.matchoftheday_dialog_view_full_profile)
    public void onViewProfileClicked() {
        // Opening the profile leaves this dialog showing, so startedGame stays false and a later
        // close still logs a false click.
        TheirProfileData data = TheirProfileData.create(discoverUser.getUser().getUserId());
        theirProfileNavigator.execute(data);
    }

    @OnClick(R.id.avatarview_player)
    public void onAvatarClicked() {
        // The avatar dialog uses this dialog's context and opens on top of it without dismissing
        // it.
        new AvatarDialog(this.getContext(), this.discoverUser.getUser()).show();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_DISCONNECTED is registered in the constructor; any other event type falls
        // through without action.
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Deregistering before super.dismiss stops disconnect events from reaching a closed
        // dialog; Android's cancel also calls dismiss, so back-button closes unsubscribe too.
        eventBus.deregisterHandler(this);
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // onStop runs when the dialog is dismissed; without a started game this records a false
        // click for every close, including one caused by a disconnect.
        if (!this.startedGame) {
            this.taxonomyHelper.trackClickDiscover(false);
        }
    }
}
