/*
 * Shows a modal card proposing a match against one discovered user. The constructor fills in the
 * opponent's avatar, name and friend type, both players' average move scores and the reward lines,
 * then registers for app-disconnect events. The buttons either create a game against that user and
 * dismiss the card, open the user's full profile, or show a larger avatar dialog. dismiss()
 * removes the event registration, and onStop reports a close without a game unless the create-game
 * handler set gameStarted first. Everything is wired in the constructor for one fixed opponent.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserData;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.TheirProfileData;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.ui.discover.DiscoverUserUtilities;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {
    private final EventBus eventBus;
    final Words2Application app;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager motdManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final TheirProfileNavigator theirProfileNavigator;
    private final DiscoverUser discoverUser;
    private final UserStatsManager userStatsManager;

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
    private Activity activity;
    /**
     * Set only by the create-game click, and read in onStop to tell a started match from a close
     * without one.
     */
    private boolean gameStarted = false;

    public MatchOfTheDayCardDialog(Activity activity, Words2Application app, EventBus eventBus,
                                   MatchOfTheDayEOSConfig eosConfig,
                                   MatchOfTheDayManager motdManager,
                                   MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                   CreateGameAgainstUserNavigator createGameNavigator,
                                   TheirProfileNavigator theirProfileNavigator,
                                   final UserStatsManager userStatsManager,
                                   DiscoverUser discoverUser) {
        super(activity);
        // Android requires window features to be requested before any content is set, so this call
        // must come before setContentView. The transparent drawable replaces the default dialog
        // window background.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        this.activity = activity;
        this.app = app;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.motdManager = motdManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigator = createGameNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.userStatsManager = userStatsManager;
        this.discoverUser = discoverUser;

        setContentView(R.layout.dialog_matchoftheday_create);
        // Binding must follow setContentView because the views are looked up in the content just
        // set; every bound field used below is null until this call.
        ButterKnife.bind(this);

        // Builds the strings that getRewardTimeString and getRewardCoinString return further down,
        // so it has to run before them.
        this.eosConfig.generateRewardStrings();

        String opponentDisplayName = this.discoverUser.getDisplayName();
        mTextUserName.setText(opponentDisplayName);

        // The large avatar takes its size from the view's layout params and falls back to the
        // default icon resource.
        AvatarViewData avatarViewData = AvatarViewData.builder()
            .userId(this.discoverUser.getUser().getUserId())
            .avatarUrl(this.discoverUser.getImageUrl())
            .avatarResource(R.drawable.icon_default_90)
            .avatarDefaultLoadingResource(R.drawable.icon_default_90)
            .avatarWidth(mAvatarView.getLayoutParams().width)
            .avatarHeight(mAvatarView.getLayoutParams().height)
            .letterText(this.discoverUser.getUser().getTileDisplayLetter())
            .letterTextSizeRes(R.dimen.avatar_letter_size_90)
            .build();

        mAvatarView.loadAvatar(avatarViewData);

        // A missing local user is logged but not rethrown. The dialog still opens, just without
        // the player's own comparison avatar.
        User localUser = null;
        try {
            localUser = app.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            app.getExceptionLogger().caughtException(new Exception("Can't find local user."));
        }
        if (localUser != null) {
            AvatarViewData localAvatarViewData = AvatarViewData.builder()
                .avatarHeight(Words2UXMetrics.icon40Width)
                .avatarUrl(localUser.getProfilePictureURL())
                .avatarWidth(Words2UXMetrics.icon40Width)
                .letterText(localUser.getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                .userId(localUser.getUserId())
                .build();
            mAvatarCompareYou.loadAvatar(localAvatarViewData);
        }

        AvatarViewData vsAvatarViewData = AvatarViewData.builder()
            .avatarHeight(Words2UXMetrics.icon40Width)
            .avatarUrl(this.discoverUser.getImageUrl())
            .avatarWidth(Words2UXMetrics.icon40Width)
            .letterText(this.discoverUser.getUser().getTileDisplayLetter())
            .letterTextSizeRes(R.dimen.avatar_letter_size_30)
            .userId(this.discoverUser.getUser().getUserId())
            .build();

        mAvatarCompareFriend.loadAvatar(vsAvatarViewData);

        int friendTypeIconResId;
        String friendTypeString;

        // Facebook friends get a fixed label, and other users get the subtitle that
        // DiscoverUserUtilities builds for them. Each branch also picks its own icon resource.
        if (this.motdManager.getIsMOTDUserFacebookFriend()) {
            friendTypeIconResId = 2130837992;
            friendTypeString = this.app.getString(R.string.matchoftheday_dialog_facebook);
        } else {
            friendTypeIconResId = 2130837994;
            friendTypeString = DiscoverUserUtilities.getSubtitle(this.app, this.discoverUser);
        }

        mIconFriendType.setImageDrawable(this.app.getResources().getDrawable(friendTypeIconResId));
        mTextFriendType.setText(friendTypeString);

        // The move count from the config fills the format argument of the instructions string.
        mTextInstructions.setText(this.app.getString(R.string.matchoftheday_dialog_instructions, this.eosConfig.getRewardMoves()));

        String rewardTimeString = this.eosConfig.getRewardTimeString();
        // An empty time string hides the whole no-ads section. Otherwise the localized suffix is
        // appended after a space.
        if (TextUtils.isEmpty(rewardTimeString)) {
            mViewRewardNoAds.setVisibility(View.GONE);
        } else {
            rewardTimeString = rewardTimeString + " " + this.app.getString(R.string.matchoftheday_dialog_reward_noads);
            mTextRewardNoAds.setText(rewardTimeString);
        }

        String rewardCoins = this.eosConfig.getRewardCoinString();
        // An empty coin string likewise hides the coin section and leaves its text unset.
        if (TextUtils.isEmpty(rewardCoins)) {
            mViewRewardCoins.setVisibility(View.GONE);
        } else {
            mTextRewardCoins.setText(rewardCoins);
        }

        // rewardTimeString is non-empty here only if it was non-empty before the suffix was added.
        // So the instructions hide exactly when both reward sections are hidden.
        if (TextUtils.isEmpty(rewardTimeString) && TextUtils.isEmpty(rewardCoins)) {
            mTextInstructions.setVisibility(View.GONE);
        }

        // The opponent's score is shown as String.valueOf renders it, while the player's own score
        // below is rounded to a whole number.
        mTextCompareScoreFriend.setText(String.valueOf(this.discoverUser.getAverageMoveScore()));

        // The player's own score is filled in only through this callback. Until it reports back,
        // that view keeps the text the layout gives it.
        this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public final void onComplete(UserStats userStats) {
                if (userStats != null) {
                    // %1$.0f drops the fraction with rounding, so 17.6 shows as 18. A null result
                    // leaves the text unchanged.
                    mTextCompareScoreYours.setText(String.format("%1$.0f", userStats.averageMoveScore));
                }
            }

            @Override
            public final void onError(AppModelErrorCode appModelErrorCode, String _text) {
                app.getExceptionLogger().caughtException(new Exception("Can't read stats for local user."));
                // INVISIBLE rather than GONE keeps the view's space, so the comparison row does
                // not shift.
                mTextCompareScoreYours.setVisibility(View.INVISIBLE);
            }
        });

        // Registered last; dismiss() is where the handler is removed again.
        this.eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    @OnClick(R.id.button_create_game)
    public void onStartGameClicked() {
        // Set before dismiss() so that onStop, which runs as the dialog closes, does not also
        // track the click with false.
        gameStarted = true;
        Game.GameLanguage gameLanguage = LocalizationManager.getDeviceDefaultGameLanguage();
        taxonomyHelper.trackClickDiscover(true);
        // Targets the discovered user with the MatchOfTheDay create type, the device's default
        // game language and the source tag "motd".
        CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(discoverUser.getUser().getUserId(), Game.CreateType.MatchOfTheDay, gameLanguage, "motd");
        createGameNavigator.execute(createGameData);
        motdManager.stageMOTDGameCreated();
        // Closing through dismiss() also deregisters the event handler.
        dismiss();
    }

    @OnClick(R.id.matchoftheday_dialog_view_full_profile)
    public void onViewProfileClicked() {
        // The profile opens without dismissing, so this card stays open.
        TheirProfileData data = TheirProfileData.create(discoverUser.getUser().getUserId());
        theirProfileNavigator.execute(data);
    }

    @OnClick(R.id.avatarview_player)
    public void onAvatarClicked() {
        // Opens a separate dialog for the opponent's avatar, and this card stays open underneath
        // it.
        AvatarDialog dialog = new AvatarDialog(getContext(), discoverUser.getUser());
        dialog.show();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_DISCONNECTED is registered, and any other event type falls through the switch
        // and is ignored.
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Deregistering here covers every close that goes through dismiss(), including the
        // disconnect handler and the create-game button.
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
        // Reached on any close that did not pass through the create-game handler, which tracks the
        // click with false.
        if (!gameStarted) {
            taxonomyHelper.trackClickDiscover(false);
        }
    }
}
