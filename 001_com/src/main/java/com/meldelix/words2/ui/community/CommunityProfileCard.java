/*
 * Shows one community user as a swipeable card with vote buttons, a drag overlay, fly-out
 * animations, first-time tutorial dialogs and analytics events. setBrowseUser, setPlayUser or
 * setNullUser binds a user and sets currentPlayerType, which decides how every later vote is
 * handled. Button taps and onDragFinished go through onUpvote and onDownvote to a browse or play
 * handler. That handler records the vote with the community manager, pops the user from its
 * stream, flies the card out and reports onStartVote and onPostVote to the listener. setPosition
 * stores the drag offset, rotation and overlay alpha; resetPosition and the vote handlers read
 * them back to choose and start their animations.
 */
package com.meldelix.words2.ui.community;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants.CommunitySkillType;
import com.meldelix.wwf3.Words2Constants.CommunityStreamType;
import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

public class CommunityProfileCard extends FrameLayout {
    /**
     * Outer card container; setSize swaps its width and height between the portrait and landscape
     * dimensions.
     */
    protected ViewGroup cardLayout;
    private View profileInfoLayout;
    private View profilePicLayout;

    protected ImageView avatarImage;
    protected TextView avatarLetter;
    protected TextView usernameText;
    private TextView locationText;
    private TextView skillText;
    private View avgScoreLayout;
    private TextView avgPointsText;
    private TextView ptsText;
    private TextView avgPointsPlusText;
    private View nullLayout;
    /**
     * Loader for the avatar currently being fetched; startLoadingAvatar replaces it, and
     * stopLoadingAvatar cancels it and sets it to null when a different user is bound.
     */
    protected AvatarViewLoader avatarLoader;

    /**
     * Icon drawn over the card showing whether the pending vote is interested or not interested;
     * setPosition drives its alpha from the drag scale.
     */
    ImageView overlayImage;

    private ViewGroup voteButtons;
    private View leftButton;
    private View rightButton;
    private View upvoteButton;
    private View acceptButton;

    /**
     * User shown on the card; it is null after setNullUser.
     */
    protected CommunityUser currentPlayer;
    /**
     * Chooses the browse or play branch in onUpvote, onDownvote and onReportUser; it stays null
     * until one of the set*User methods runs, so before that no branch is taken.
     */
    protected CommunityUserType currentPlayerType;
    ProfileCardListener listener;

    /**
     * Last rotation in degrees applied by setPosition; resetPosition animates from it back to
     * zero.
     */
    private float rotation;
    /**
     * Last overlay alpha from setPosition, already clamped to at most 1; resetPosition fades out
     * from this value.
     */
    private float overlayAlpha;
    /**
     * Last drag offset in pixels; zero on both axes means the card sits at its resting spot, so
     * votes use the XML fly-out instead of the drag-based one.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Kind of user bound to the card; Null marks the empty placeholder card with no user data.
     */
    public static enum CommunityUserType {
        BrowseUser,
        PlayUser,
        Null
    }

    /**
     * How a vote was triggered, used to build the analytics source; buildZTrackSource has no case
     * for Report, so a Report source ends right after the "|" separator.
     */
    public static enum CommunityActionType {
        Click,
        Fling,
        Drag,
        Report,
    }

    /**
     * Host callbacks: onStartVote and onPostVote bracket each fly-out animation, and
     * onCreateCommunityGame runs after the play confirmation dialog is accepted. A listener must
     * be set before any vote, because these calls are made without a null check.
     */
    public interface ProfileCardListener {
        void onStartVote();
        void onPostVote();
        void onCreateCommunityGame(CommunityUser player);
    }

    /**
     * Each constructor finishes in initialize, so every card inflates the same layout whichever
     * constructor the framework uses.
     */
    public CommunityProfileCard(Context context) {
        super(context);
        initialize(context);
    }

    public CommunityProfileCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CommunityProfileCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Inflates community_card directly into this FrameLayout and caches the child views that the
     * rest of the class uses; every id below must exist in that layout, or later calls on the
     * field fail.
     */
    public void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.community_card, this);

        cardLayout = (ViewGroup)findViewById(R.id.layout_community_profile);

        profileInfoLayout = findViewById(R.id.layout_community_profile_info);
        profilePicLayout = findViewById(R.id.layout_community_profile_pic);

        avatarImage = (ImageView)findViewById(R.id.imageview_community_card_pic);
        avatarLetter = (TextView) findViewById(R.id.textview_community_avatar_letter);

        usernameText = (TextView)findViewById(R.id.textview_community_card_username);
        locationText = (TextView)findViewById(R.id.textview_community_card_location);
        skillText = (TextView)findViewById(R.id.textview_community_card_skill);

        avgScoreLayout = findViewById(R.id.layout_community_card_avg_score);
        avgPointsText = (TextView)findViewById(R.id.textview_community_card_avg_points);
        ptsText = (TextView)findViewById(R.id.textview_community_card_pts);
        avgPointsPlusText = (TextView)findViewById(R.id.textview_community_card_avg_points_plus);

        voteButtons = (ViewGroup)findViewById(R.id.layout_vote_buttons);
        leftButton = findViewById(R.id.layout_community_card_button_left);
        rightButton = findViewById(R.id.layout_community_card_button_right);

        upvoteButton = findViewById(R.id.imageview_community_card_upvote);

        acceptButton = findViewById(R.id.textview_community_card_button_accept);

        nullLayout = findViewById(R.id.layout_community_profile_null);

        overlayImage = (ImageView)findViewById(R.id.imageview_community_card_overlay);

        // Only when Utils reports KitKat is the whole card drawn on a hardware layer; other
        // versions keep the default layer type.
        if (Utils.isVersionEqualToKitKat()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Landscape and portrait each set the card, picture area, avatar and button row from their own
     * dimension resources; the picture and avatar use the pic width for both sides, so they stay
     * square.
     */
    public void setSize(boolean isPortrait) {
        if (!isPortrait) {
            cardLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.community_card_width_landscape);
            cardLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_card_height_landscape);
            profilePicLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.community_pic_width_landscape);
            profilePicLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_pic_width_landscape);

            avatarImage.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.community_pic_width_landscape);
            avatarImage.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_pic_width_landscape);

            voteButtons.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_button_height_landscape);
        } else {
            cardLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.community_card_width);
            cardLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_card_height);
            profilePicLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.community_pic_width);
            profilePicLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_pic_width);

            avatarImage.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.community_pic_width);
            avatarImage.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_pic_width);

            voteButtons.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.community_button_height);
        }
    }

    public void setCardBackground(int resid){
        profilePicLayout.setBackgroundResource(resid);
    }

    /**
     * Rotates about the card centre by twice the given angles; for example rotateBetween(0, 2)
     * turns from 0 to 4 degrees over 250 ms, and fill-after holds the card at 4 degrees when the
     * animation ends.
     */
    public void rotateBetween(int fromDeg, int toDeg) {
        Animation hoverRotation = new RotateAnimation(2 * fromDeg, 2 * toDeg,Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        hoverRotation.setFillEnabled(true);
        hoverRotation.setFillAfter(true);
        hoverRotation.setDuration(250);
        hoverRotation.setInterpolator(new DecelerateInterpolator());

        startAnimation(hoverRotation);
    }

    /**
     * Called while dragging with the offset and a signed scale. For example, scale 0.2 gives a
     * rotation of 4 degrees and an overlay alpha of 0.5, while scale -0.6 gives -12 degrees and an
     * alpha of 1.5, which is clamped to 1.
     */
    public void setPosition(int x, int y, float scale) {
        offsetX = x;
        offsetY = y;

        // Rotation grows with the drag scale; the overlay is fully opaque from a scale of 0.4
        rotation = 20f * scale;
        overlayAlpha = Math.abs(scale) / 0.4f;

        UIUtils.setViewRotation(this, rotation);

        // The clamp runs after the raw value is computed, so any |scale| at or above 0.4 gives a
        // fully opaque overlay.
        overlayAlpha = Math.min(overlayAlpha, 1f);
        // A zero scale leaves the overlay image and its alpha unchanged; resetPosition clears the
        // image when its fade ends instead.
        if (scale != 0) {
            // Negative scale means dragging toward not interested and positive toward interested,
            // matching onDragFinished's downvote and upvote split.
            if (scale < 0) {
                overlayImage.setImageResource(R.drawable.icon_not_interested_overlay);
            } else {
                overlayImage.setImageResource(R.drawable.icon_interested_overlay);
            }

            UIUtils.setImageViewAlpha(overlayImage, overlayAlpha);
        }
    }

    /**
     * Snaps the card back to centre. The rotate and translate animations are built from the stored
     * rotation and offsets before setPosition zeroes them at the end; reversing that order would
     * animate from zero and the card would jump.
     */
    public void resetPosition() {
        AnimationSet resetAnims = new AnimationSet(true);
        RotateAnimation rotateBack = new RotateAnimation(rotation, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Moves from the stored drag offset back to 0 on each axis over the shared 250 ms with
        // deceleration.
        TranslateAnimation translateBack = new TranslateAnimation(offsetX, 0f, offsetY, 0f);

        resetAnims.setDuration(250);
        resetAnims.setInterpolator(new DecelerateInterpolator());
        resetAnims.addAnimation(rotateBack);
        resetAnims.addAnimation(translateBack);
        resetAnims.setFillEnabled(true);
        resetAnims.setFillAfter(true);
        startAnimation(resetAnims);

        // Fades the overlay from its current alpha to zero, then drops its drawable so the next
        // card does not show a leftover icon.
        Animation overlayFadeOut = new AlphaAnimation(overlayAlpha, 0);
        overlayFadeOut.setDuration(250);
        overlayFadeOut.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                overlayImage.setImageDrawable(null);
            }
        });
        overlayImage.startAnimation(overlayFadeOut);

        // The cast needs the parent to give this view FrameLayout layout params; gravity CENTER
        // with zero margins undoes any margin-based drag placement.
        LayoutParams lp = (LayoutParams)getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = 0;
        lp.topMargin = 0;
        setLayoutParams(lp);

        setPosition(0, 0, 0f);
    }

    /**
     * Recentres the card and zeroes the drag state without animating back, then tilts it 4 degrees
     * at once and fades it in over 250 ms. The set does not share an interpolator, so each child
     * keeps its own duration; fill-after holds the tilt and full opacity.
     */
    public void resetToBottom() {
        LayoutParams lp = (LayoutParams)getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = 0;
        lp.topMargin = 0;
        setLayoutParams(lp);

        setPosition(0, 0, 0f);

        AnimationSet setAnim = new AnimationSet(false);
        Animation rotateAnim = new RotateAnimation(0f, 4f,
                                                   Animation.RELATIVE_TO_SELF, 0.5f,
                                                   Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(0);

        Animation fadeAnim = new AlphaAnimation(0, 1);
        fadeAnim.setDuration(250);

        setAnim.addAnimation(rotateAnim);
        setAnim.addAnimation(fadeAnim);
        setAnim.setFillEnabled(true);
        setAnim.setFillAfter(true);

        startAnimation(setAnim);
    }

    public CommunityUser getCurrentPlayer() {
        return currentPlayer;
    }

    public CommunityUserType getCurrentPlayerType() {
        return currentPlayerType;
    }

    public void setListener(ProfileCardListener listener) {
        this.listener = listener;
    }

    /**
     * Enabling wires the right button to upvote and the left to downvote as taps. Disabling turns
     * both buttons off and removes any touch listener on the avatar; both fly-out animations call
     * this with false so further clicks are not taken while the card leaves.
     */
    public void setButtonEnabled(boolean isEnabled) {
        setFocusable(isEnabled);

        if (isEnabled) {
            rightButton.setEnabled(true);
            rightButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUpvote(CommunityActionType.Click);
                }
            });

            leftButton.setEnabled(true);
            leftButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDownvote(CommunityActionType.Click);
                }
            });
        } else {
            rightButton.setEnabled(false);
            leftButton.setEnabled(false);

            avatarImage.setOnTouchListener(null);
        }
    }

    // Actions
    protected void onReportUser() {
        if (currentPlayerType == CommunityUserType.BrowseUser) {
            doDownVote();
        } else if (currentPlayerType == CommunityUserType.PlayUser) {
            doSkipPlay();
        }

        // Resource id 0 removes the overlay icon, so the card leaves without an interested or
        // not-interested mark.
        overlayImage.setImageResource(0);
        startVoteAnimation(R.anim.fly_out_to_left_90);
    }

    protected void onDownvote(final CommunityActionType actionType) {
        if (currentPlayerType == CommunityUserType.BrowseUser) {
            onBrowseDownvote(actionType);
        } else if (currentPlayerType == CommunityUserType.PlayUser) {
            onPlayDownvote(actionType);
        }
    }

    protected void onUpvote(final CommunityActionType actionType) {
        if (currentPlayerType == CommunityUserType.BrowseUser) {
            onBrowseUpvote(actionType);
        } else if (currentPlayerType == CommunityUserType.PlayUser) {
            onPlayUpvote(actionType);
        }
    }

    /**
     * Only the sign of the final drag scale matters; a scale of exactly 0 casts no vote.
     */
    protected void onDragFinished(float scale) {
        if (scale < 0) {
            onDownvote(CommunityActionType.Drag);
        } else if (scale > 0) {
            onUpvote(CommunityActionType.Drag);
        }
    }

    /**
     * The first browse downvote only marks the tutorial as seen and shows the explanation dialog.
     * Pressing OK calls this method again, and with the flag now set it takes the else branch and
     * casts the real vote. Cancel or back leaves the vote uncast and resets the card through
     * showDialog's listeners.
     */
    protected void onBrowseDownvote(final CommunityActionType actionType) {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();

        // The source is built before branching, so both the tutorial event and the vote event use
        // the same "browse_downvoted|..." value.
        String source = buildZTrackSource(CommunityStreamType.Browse, false, actionType);
        // Show tutorial dialog if this is the first downvote
        if (!communityManager.isCommunityFtueDownSeen()) {
            communityManager.setCommunityFtueDownSeen(true);

            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onClick(View arg0) {
                    getDialog().dismiss();

                    // Redo the vote
                    onBrowseDownvote(actionType);
                }
            };

            showDialog(getContext().getString(R.string.community_dialog_not_interest),
                       R.drawable.icon_not_interested_overlay,
                       getContext().getString(R.string.community_ftue_downvote),
                       getContext().getString(R.string.dialog_ok),
                       getContext().getString(R.string.dialog_cancel),
                       listener);

            // Tutorial display is logged under a fixed category, with the vote source placed among
            // the remaining arguments.
            Words2ZTrackHelper.getInstance().countCommunity("feature_ftue", "post_vote_dialog", null, source, null, null, null);
        } else {
            // Records the vote and pops the browse stream before the animation starts, so the
            // stream has already moved on when the listener's callbacks fire.
            doDownVote();

            if (overlayImage != null) {
                overlayImage.setImageResource(R.drawable.icon_not_interested_overlay);
            }

            // A card still at its resting spot, such as after a button tap, uses the left fly-out
            // resource; a dragged card keeps moving from its current offset.
            if (offsetX == 0 && offsetY == 0) {
                startVoteAnimation(chooseVoteAnimation(false));
            } else {
                startVoteAnimation(offsetX, offsetY);
            }

            // An average move score of 0 or less is reported as "na"; otherwise the number is sent
            // as text, along with the skill, gender, location, user id and CLO value.
            String skillLevel = communityManager.getSkillType(currentPlayer).getZTrackValue();
            String gender = currentPlayer.getGenderIdentity().getZTrackValue();
            String avgScore = currentPlayer.getAvgMoveScore() > 0 ? String.valueOf(currentPlayer.getAvgMoveScore()) : "na";
            String playerUid = String.valueOf(currentPlayer.getUserId());
            String progress = String.valueOf(currentPlayer.getCLO());
            Words2ZTrackHelper.getInstance().countCommunity(source, skillLevel, gender, avgScore, currentPlayer.getLocation(),
                    playerUid, progress);
        }
    }

    /**
     * Same flow as onBrowseDownvote, using the upvote tutorial flag and dialog: the first call
     * only shows the tutorial, and OK repeats the call to cast the vote.
     */
    protected void onBrowseUpvote(final CommunityActionType actionType) {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();

        String source = buildZTrackSource(CommunityStreamType.Browse, true, actionType);
        // Show tutorial dialog if this is the first upvote
        if (!communityManager.isCommunityFtueUpSeen()) {
            communityManager.setCommunityFtueUpSeen(true);

            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onClick(View arg0) {
                    getDialog().dismiss();

                    // Redo the vote
                    onBrowseUpvote(actionType);
                }
            };

            showDialog(getContext().getString(R.string.community_dialog_interest_sent),
                       R.drawable.icon_interested_overlay,
                       getContext().getString(R.string.community_ftue_upvote),
                       getContext().getString(R.string.dialog_ok),
                       getContext().getString(R.string.dialog_cancel),
                       listener);

            Words2ZTrackHelper.getInstance().countCommunity("feature_ftue", "post_vote_dialog", null, source, null, null, null);
        } else {
            doUpVote();

            if (overlayImage != null) {
                overlayImage.setImageResource(R.drawable.icon_interested_overlay);
            }

            // With zero offsets, chooseVoteAnimation(true) picks the right-hand fly-out.
            if (offsetX == 0 && offsetY == 0) {
                startVoteAnimation(chooseVoteAnimation(true));
            } else {
                startVoteAnimation(offsetX, offsetY);
            }

            String skillLevel = communityManager.getSkillType(currentPlayer).getZTrackValue();
            String gender = currentPlayer.getGenderIdentity().getZTrackValue();
            String avgScore = currentPlayer.getAvgMoveScore() > 0 ? String.valueOf(currentPlayer.getAvgMoveScore()) : "na";
            String playerUid = String.valueOf(currentPlayer.getUserId());
            String progress = String.valueOf(currentPlayer.getCLO());
            Words2ZTrackHelper.getInstance().countCommunity(source, skillLevel, gender, avgScore, currentPlayer.getLocation(),
                    playerUid, progress);
        }
    }

    /**
     * Play-stream downvote shares the downvote tutorial flag with browse, so after a first
     * downvote in either stream the other stream skips its tutorial. The vote itself is a skip
     * through doSkipPlay.
     */
    protected void onPlayDownvote(final CommunityActionType actionType) {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();

        String source = buildZTrackSource(CommunityStreamType.Play, false, actionType);
        // Show tutorial dialog if this is the first downvote
        if (!communityManager.isCommunityFtueDownSeen()) {
            communityManager.setCommunityFtueDownSeen(true);

            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onClick(View arg0) {
                    getDialog().dismiss();

                    // Redo the vote
                    onPlayDownvote(actionType);
                }
            };

            showDialog(getContext().getString(R.string.community_dialog_not_interest),
                       R.drawable.icon_not_interested_overlay,
                       getContext().getString(R.string.community_ftue_downvote),
                       getContext().getString(R.string.dialog_ok),
                       getContext().getString(R.string.dialog_cancel),
                       listener);

            Words2ZTrackHelper.getInstance().countCommunity("feature_ftue", "post_vote_dialog", null, source, null, null, null);
        } else {
            doSkipPlay();

            if (overlayImage != null) {
                overlayImage.setImageResource(R.drawable.icon_not_interested_overlay);
            }

            if (offsetX == 0 && offsetY == 0) {
                startVoteAnimation(chooseVoteAnimation(false));
            } else {
                startVoteAnimation(offsetX, offsetY);
            }

            String skillLevel = communityManager.getSkillType(currentPlayer).getZTrackValue();
            String gender = currentPlayer.getGenderIdentity().getZTrackValue();
            String avgScore = currentPlayer.getAvgMoveScore() > 0 ? String.valueOf(currentPlayer.getAvgMoveScore()) : "na";
            String playerUid = String.valueOf(currentPlayer.getUserId());
            String progress = String.valueOf(currentPlayer.getCLO());
            Words2ZTrackHelper.getInstance().countCommunity(source, skillLevel, gender, avgScore, currentPlayer.getLocation(),
                    playerUid, progress);
        }
    }

    /**
     * A play upvote has no tutorial step. It always asks whether to start a game with the named
     * player, and only Play runs doCreateGame. The analytics event is sent as soon as the dialog
     * is shown, before the user answers, so it is counted even if the dialog is cancelled.
     */
    protected void onPlayUpvote(final CommunityActionType actionType) {
        String source = buildZTrackSource(CommunityStreamType.Play, true, actionType);
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onClick(View arg0) {
                this.getDialog().dismiss();

                doCreateGame();
            }
        };

        showDialog(getContext().getString(R.string.community_dialog_title),
                   0,
                   getContext().getString(R.string.community_dialog_create_game, currentPlayer.getTruncatedName()),
                   getContext().getString(R.string.dialog_play),
                   getContext().getString(R.string.dialog_cancel),
                   listener);

        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        String skillLevel = communityManager.getSkillType(currentPlayer).getZTrackValue();
        String gender = currentPlayer.getGenderIdentity().getZTrackValue();
        String avgScore = currentPlayer.getAvgMoveScore() > 0 ? String.valueOf(currentPlayer.getAvgMoveScore()) : "na";
        String playerUid = String.valueOf(currentPlayer.getUserId());
        String progress = String.valueOf(currentPlayer.getCLO());
        Words2ZTrackHelper.getInstance().countCommunity(source, skillLevel, gender, avgScore, currentPlayer.getLocation(),
                playerUid, progress);
    }

    /**
     * Records an interested vote for the browse stream, then pops that user from the browse
     * stream.
     */
    protected void doUpVote() {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        communityManager.vote(currentPlayer, CommunityStreamType.Browse, true);
        communityManager.popBrowseCommunityUser();
    }

    /**
     * Records a not-interested vote for the browse stream, then pops that user from the browse
     * stream.
     */
    protected void doDownVote() {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        communityManager.vote(currentPlayer, CommunityStreamType.Browse, false);
        communityManager.popBrowseCommunityUser();
    }

    /**
     * Records a negative vote for the play stream and pops that user from the play stream.
     */
    protected void doSkipPlay() {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        communityManager.vote(currentPlayer, CommunityStreamType.Play, false);
        communityManager.popPlayCommunityUser();
    }

    /**
     * Records the accepted play vote, marks the card as interested, pops the play stream and hands
     * the same user to the listener to start a game. No fly-out animation runs on this path.
     */
    protected void doCreateGame() {
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        communityManager.vote(currentPlayer, CommunityStreamType.Play, true);

        if (overlayImage != null) {
            overlayImage.setImageResource(R.drawable.icon_interested_overlay);
        }

        communityManager.popPlayCommunityUser();

        listener.onCreateCommunityGame(currentPlayer);
    }

    // UIs
    protected void startVoteAnimation(int id) {
        setButtonEnabled(false);

        Animation animFlyLeft = AnimationUtils.loadAnimation(getContext(), id);
        animFlyLeft.setDuration(250);
        animFlyLeft.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                listener.onStartVote();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onPostVote();
            }
        });

        startAnimation(animFlyLeft);
    }

    /**
     * Drag fly-out: the card spins to +90 degrees when offsetX is positive, otherwise to -90,
     * while moving twice the offset further over 125 ms. For example, an offset of (120, -30)
     * turns it 90 degrees and moves it by (240, -60); fill-after keeps it there.
     */
    protected void startVoteAnimation(int offsetX, int offsetY) {
        setButtonEnabled(false);

        int fixedRotation = offsetX > 0 ? 90 : -90;
        AnimationSet dragAnim = new AnimationSet(true);
        RotateAnimation rotateAnim = new RotateAnimation(0, fixedRotation,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation translateAnim = new TranslateAnimation(0f, offsetX * 2, 0f, offsetY * 2);

        dragAnim.setDuration(125);
        dragAnim.addAnimation(rotateAnim);
        dragAnim.addAnimation(translateAnim);
        dragAnim.setFillEnabled(true);
        dragAnim.setFillAfter(true);

        dragAnim.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                listener.onStartVote();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onPostVote();
            }
        });

        startAnimation(dragAnim);
    }

    // Data Binding
    public void setBrowseUser(CommunityUser user) {
        bindUser(user);

        currentPlayerType = CommunityUserType.BrowseUser;

        upvoteButton.setVisibility(View.VISIBLE);
        acceptButton.setVisibility(View.GONE);
    }

    public void setPlayUser(CommunityUser user) {
        bindUser(user);

        currentPlayerType = CommunityUserType.PlayUser;

        upvoteButton.setVisibility(View.GONE);
        acceptButton.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the empty placeholder card; with type Null the vote routers take no branch.
     */
    public void setNullUser() {
        bindUser(null);

        currentPlayerType = CommunityUserType.Null;
    }

    /**
     * Cancels the avatar load only when a different user object is bound, so rebinding the same
     * user does not stop its load. The overlay is cleared and the score badge hidden on every
     * bind; showScore reveals the badge later.
     */
    private void bindUser(CommunityUser user) {
        if (currentPlayer != user) {
            stopLoadingAvatar();
        }

        currentPlayer = user;
        overlayImage.setImageDrawable(null);
        avgScoreLayout.setVisibility(View.GONE);

        // The empty card dims both buttons to half opacity, removes the avatar and initial letter,
        // and shows the null layout in place of the profile info.
        if (user == null) {
            UIUtils.setViewAlpha(rightButton, 0.5f);
            UIUtils.setViewAlpha(leftButton, 0.5f);

            avatarImage.setImageDrawable(null);

            profileInfoLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            avatarLetter.setVisibility(View.GONE);
        } else {
            UIUtils.setViewAlpha(rightButton, 1f);
            UIUtils.setViewAlpha(leftButton, 1f);

            nullLayout.setVisibility(View.GONE);
            profileInfoLayout.setVisibility(View.VISIBLE);

            setAvatar(user);
            setName(user.getTruncatedName());
            String location = user.getLocation();
            // A non-empty location L is shown as "L | " so that the skill text follows it; a null
            // or empty location shows nothing.
            locationText.setText((TextUtils.isEmpty(location) ? "" : location + " | "));
            locationText.invalidate();

            Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
            CommunitySkillType skillLevel = communityManager.getSkillType(user);

            String skillText;
            int color;
            // Any skill type other than Easy or Similar, including null, falls to the tough text
            // and colour; the chosen colour also tints the score texts.
            if (skillLevel == CommunitySkillType.Easy) {
                skillText = getResources().getString(R.string.community_browse_skill_easy);
                color = getResources().getColor(R.color.community_skill_easy);
            } else if (skillLevel == CommunitySkillType.Similar) {
                skillText = getResources().getString(R.string.community_browse_skill_similar);
                color = getResources().getColor(R.color.community_skill_similar);
            } else {
                skillText = getResources().getString(R.string.community_browse_skill_tough);
                color = getResources().getColor(R.color.community_skill_tough);
            }

            this.skillText.setText(skillText);
            this.skillText.setTextColor(color);
            avgPointsText.setTextColor(color);
            ptsText.setTextColor(color);
            avgPointsPlusText.setTextColor(color);
            this.skillText.invalidate();

            // A score of 0 shows the "not available" text with no unit. Above 99, the capped
            // display text is shown with the plus sign. Anything else, such as 45, is shown as
            // "45" with the points label; a negative score also takes this last branch.
            int avgScore = user.getAvgMoveScore();
            if (avgScore == 0) {
                avgPointsText.setText(getResources().getString(R.string.community_avg_score_na));
                ptsText.setVisibility(View.GONE);
                avgPointsPlusText.setVisibility(View.GONE);
            } else if (avgScore > 99) {
                avgPointsText.setText(getResources().getString(R.string.max_community_displayed_move_average));
                avgPointsPlusText.setVisibility(View.VISIBLE);
                ptsText.setVisibility(View.VISIBLE);
            } else {
                avgPointsText.setText(String.valueOf(avgScore));
                ptsText.setVisibility(View.VISIBLE);
                avgPointsPlusText.setVisibility(View.GONE);
            }
            avgPointsText.invalidate();
        }
    }

    /**
     * Reveals the score badge only for a bound user with a positive average; a user must be bound
     * first, because only type Null skips reading currentPlayer.
     */
    public void onBecomeTopCard() {
        if (getCurrentPlayerType() != CommunityUserType.Null) {
            if (currentPlayer.getAvgMoveScore() > 0) {
                showScore();
            }
        }
    }

    /**
     * Makes the badge visible and pops it in from zero size at its centre over 250 ms, with an
     * overshoot that briefly grows past full size.
     */
    public void showScore() {
        avgScoreLayout.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(250);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        avgScoreLayout.startAnimation(scaleAnimation);
    }

    /**
     * Starts an asynchronous avatar load for the user through startLoadingAvatar.
     */
    public void setAvatar(CommunityUser user) {
        startLoadingAvatar(user);
    }

    /**
     * Sets a drawable resource directly; any avatar loader already running is not cancelled here.
     */
    public void setAvatar(final int drawable) {
        avatarImage.setImageResource(drawable);
    }

    public void setName(String username) {
        usernameText.setText(username);
        usernameText.invalidate();
    }

    /**
     * Builds and shows a confirmation dialog. Negative, cancel and back each dismiss it and snap
     * the card back with resetPosition. A null positive listener reuses that negative handler, so
     * only a given positive listener leaves the card where it is.
     */
    protected void showDialog(String title, int iconId, String description, String positive, String negative, DialogClickListener positiveListener) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(getContext(), title, null, iconId, description, positive, negative);

        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();

        DialogClickListener negativeListener = new DialogClickListener() {
            @Override
            public void onClick(View v) {
                this.getDialog().dismiss();
                resetPosition();
            }
        };

        dialogBuilder.setNegativeListener(negativeListener);

        if (positiveListener == null) {
            dialogBuilder.setPositiveListener(negativeListener);
        } else {
            dialogBuilder.setPositiveListener(positiveListener);
        }

        dialogBuilder.setBasicData(data);

        Dialog dialog = dialogBuilder.getResult();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetPosition();
            }
        });

        dialog.show();
    }

    /**
     * Upvotes fly out to the right and downvotes to the left.
     */
    protected int chooseVoteAnimation(boolean isUpvote) {
        if (isUpvote) {
            return R.anim.fly_out_to_right_90;
        } else {
            return R.anim.fly_out_to_left_90;
        }
    }

    /**
     * Builds the analytics source from stream, direction and trigger; for example, Browse, upvote
     * and Click give "browse_upvoted|tapped", and Play, downvote and Fling give
     * "play_downvoted|swiped". Drag and Fling both map to "swiped".
     */
    protected String buildZTrackSource(CommunityStreamType streamType, boolean isUpvote, CommunityActionType actionType) {
        StringBuilder sb = new StringBuilder();
        switch (streamType) {
            case Browse:
                sb.append("browse_");
                break;
            case Play:
                sb.append("play_");
                break;
        }

        if (isUpvote) {
            sb.append("upvoted|");
        } else {
            sb.append("downvoted|");
        }

        switch (actionType) {
            case Click:
                sb.append("tapped");
                break;
            case Drag:
            case Fling:
                sb.append("swiped");
                break;
        }

        return sb.toString();
    }

    /**
     * Requests the best image URL for the portrait picture size, which is truncated to whole
     * pixels whatever orientation setSize applied. The loader falls back to the round tile and the
     * user's initial, and replaces any loader reference held before.
     */
    public void startLoadingAvatar(CommunityUser user) {
        int width = (int) getResources().getDimension(R.dimen.community_pic_width);
        int height = (int) getResources().getDimension(R.dimen.community_pic_height);
        String url = user != null ? user.getBestImageUrl(width, height) : null;
        avatarLoader = new AvatarViewLoader(url, avatarImage, R.drawable.round_rect_avatar_tile, avatarLetter,
                user.getInitial(), width, height, Words2UXConstants.metricValue, 0, null);
        avatarLoader.load();
    }

    /**
     * Does nothing when no loader is held; otherwise it cancels the loader and clears the
     * reference so the next bind starts fresh.
     */
    protected void stopLoadingAvatar() {
        if (avatarLoader != null) {
            avatarLoader.cancel();
            avatarLoader = null;
        }
    }
}
