/*
 * Shows one suggested player in a discover list cell: an avatar, an initials tile, a presence dot,
 * a name, a subtitle and a call-to-action button. The constructors inflate the layout, bind the
 * views, and use remote config flags to decide which parts are visible. setupForDiscoverUser swaps
 * the shown user by fading out the old one and then, after a delay, filling in the text, presence
 * and avatar before fading in. Taps go to a weakly held listener, where remote config picks
 * between player-selected and CTA-selected, and every tap is also reported to analytics.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.ButterFork;
import butterfork.OnClick;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.AnimationListenerAdapter;
import com.meldelix.wwf2.free.AvatarImageLoader;
import com.meldelix.wwf2.free.AvatarLetters;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.DiscoverUserListener;
import com.meldelix.wwf2.free.ImageLoadCallback;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.RemoteConfig2;
import com.meldelix.wwf2.free.ViewUtils;

import java.lang.ref.WeakReference;

public class DiscoverOldGamelistUserEntry extends LinearLayout {
    /**
     * Stays null until setupForDiscoverUser receives a non-null user; the delayed runnable reads
     * this field, so the most recent assignment is what gets rendered.
     */
    DiscoverUser discoverUser;
    /**
     * Held weakly, so this entry does not keep the listener alive; if the listener was never set
     * or has been collected, taps skip it.
     */
    private WeakReference<DiscoverUserListener> listenerRef;
    @Bind("button_discover_user_cta")
    Button mCTAButton;
    @Bind("imageview_discover_user")
    DimmableImageView mPlayerImage;
    @Bind("textview_discover_user_name")
    TextView mPlayerName;
    @Bind("imageview_discover_user_presence")
    View mPlayerPresence;
    @Bind("textview_discover_entry_avatar_tile")
    TextView mPlayerTile;
    @Bind("textview_discover_user_subtitle")
    TextView mSubtitle;
    Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    AvatarImageLoader imageLoader;

    public DiscoverOldGamelistUserEntry(Context context) {
        super(context);
        initViews(context);
    }

    public DiscoverOldGamelistUserEntry(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    private void initViews(Context context) {
        // 4 is View.INVISIBLE: the entry keeps its layout space but shows nothing until a user has
        // been rendered.
        setVisibility(4);
        setOrientation(1);
        setGravity(1);
        LayoutInflater.from(context).inflate(R.layout.discover_old_gamelist_player_entry, this);
        ButterFork.bind(this);
        this.mPlayerImage.setShouldDimOnTouch(true);
        this.mCTAButton.setText(RemoteConfig2.getInstance().getCtaButtonText());
        // 0 shows a view and 8 (GONE) removes it. With the defaults, the name is shown and the
        // subtitle and CTA are hidden unless their config flags are true.
        this.mPlayerName.setVisibility(RemoteConfig2.getInstance().getBoolean("gl_is_name_visible", true) ? 0 : 8);
        this.mSubtitle.setVisibility(RemoteConfig2.getInstance().getBoolean("gl_is_subtitle_visible", false) ? 0 : 8);
        this.mCTAButton.setVisibility(RemoteConfig2.getInstance().getBoolean("gl_is_cta_visible", false) ? 0 : 8);
        this.fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        this.fadeInAnimation.setDuration(200);
        this.fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.fadeOutAnimation.setDuration(200);
        // Hides the entry once the fade-out finishes, so the old user's content is gone during the
        // delay before the new user appears.
        this.fadeOutAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                DiscoverOldGamelistUserEntry.this.setVisibility(4);
            }
        });
        // The loader draws into mPlayerImage with icon_default_90 as its default image; its
        // imageUrl is assigned per user in setupForDiscoverUser.
        this.imageLoader = new AvatarImageLoader(null, this.mPlayerImage, R.drawable.icon_default_90, null, null,
                Dimens.AVATAR_WIDTH, Dimens.AVATAR_HEIGHT);
        // The initials tile is hidden once the real avatar has loaded
        this.imageLoader.loadCallback = new ImageLoadCallback() {
            @Override
            public final void onImageLoaded() {
                DiscoverOldGamelistUserEntry.this.mPlayerTile.setVisibility(8);
            }
        };
    }

    /**
     * Only the four tappable views are affected; the presence dot and the initials tile have no
     * click handlers.
     */
    public void setUserClickEnabled(boolean enabled) {
        this.mPlayerImage.setClickable(enabled);
        this.mCTAButton.setClickable(enabled);
        this.mPlayerName.setClickable(enabled);
        this.mSubtitle.setClickable(enabled);
    }

    public void setListener(DiscoverUserListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Returns false when there is no user. A PLAYING_NOW user counts as online without asking the
     * presence manager; any other source type is looked up by user id.
     */
    public boolean getPresence() {
        return this.discoverUser != null ? this.discoverUser.getSourceSetType() ==
                DiscoverUser.SourceSetType.PLAYING_NOW ? true : Words2Application.getInstance().getPresenceManager().isUserOnline(this.discoverUser.getUser().getUserId()) : false;
    }

    /**
     * For example, an ACTIVE_FRIEND with an average move score of 25 gets the average-move string
     * formatted with 25, while a score of 0 gets the presence manager's last-seen text. A
     * MUTUAL_FRIEND gets a fixed string, and other types or no user get online-now.
     */
    public String getSubtitle() {
        String string;
        if (this.discoverUser != null) {
            switch (this.discoverUser.getSourceSetType()) {
                case PLAYING_NOW:
                    if (this.discoverUser.getAverageMoveScore() > 0) {
                        string = Words2Application.getInstance().getString(
                                R.string.discover_gl_cell_ave_move, this.discoverUser.getAverageMoveScore());
                        break;
                    } else {
                        string = Words2Application.getInstance().getString(R.string.discover_profile_online_now);
                        break;
                    }
                case ACTIVE_FRIEND:
                    if (this.discoverUser.getAverageMoveScore() > 0) {
                        string = Words2Application.getInstance().getString(
                                R.string.discover_gl_cell_ave_move, this.discoverUser.getAverageMoveScore());
                        break;
                    } else {
                        string = Words2Application.getInstance().getPresenceManager().getLastSeenText(
                                this.discoverUser.getUser().getUserId());
                        break;
                    }
                case MUTUAL_FRIEND:
                    string = Words2Application.getInstance().getString(R.string.discover_profile_mutual_friend_cell);
                    break;
                default:
                    string = Words2Application.getInstance().getString(R.string.discover_profile_online_now);
                    break;
            }
        } else {
            string = Words2Application.getInstance().getString(R.string.discover_profile_online_now);
        }
        return string;
    }

    /**
     * When gl_non_cta_destination is 1 the listener gets onPlayerSelected; any other value,
     * including the default 0, sends onCtaSelected.
     */
    @OnClick({"imageview_discover_user"})
    public void onPlayerImageClicked(View view) {
        if (!(this.discoverUser == null || this.listenerRef == null)) {
            DiscoverUserListener ref = this.listenerRef.get();
            if (ref != null) {
                if (RemoteConfig2.getInstance().getInt("gl_non_cta_destination", 0) == 1) {
                    ref.onPlayerSelected(this.discoverUser);
                } else {
                    ref.onCtaSelected(this.discoverUser);
                }
            }
        }
        // The tap is tracked after the listener dispatch, and it is tracked even when the listener
        // was missing or had been collected.
        AnalyticsTracker.ensureSession();
        AnalyticsTracker.trackPlayerTap(null, this.discoverUser.getUser().getUserId());
    }

    /**
     * Name taps behave exactly like avatar taps, including being tracked as a player tap.
     */
    @OnClick({"textview_discover_user_name"})
    public void onPlayerNameClicked(View view) {
        onPlayerImageClicked(view);
    }

    /**
     * Subtitle taps also reuse the avatar path and are tracked as player taps.
     */
    @OnClick({"textview_discover_user_subtitle"})
    public void onPlayerSubtitleClicked(View view) {
        onPlayerImageClicked(view);
    }

    /**
     * Uses the same value mapping as the avatar tap but reads gl_cta_destination and tracks the
     * tap as a CTA tap.
     */
    @OnClick({"button_discover_user_cta"})
    public void onCTAButtonClicked(View view) {
        if (!(this.discoverUser == null || this.listenerRef == null)) {
            DiscoverUserListener ref = this.listenerRef.get();
            if (ref != null) {
                if (RemoteConfig2.getInstance().getInt("gl_cta_destination", 0) == 1) {
                    ref.onPlayerSelected(this.discoverUser);
                } else {
                    ref.onCtaSelected(this.discoverUser);
                }
            }
        }
        AnalyticsTracker.ensureSession();
        AnalyticsTracker.trackCtaTap(null, this.discoverUser.getUser().getUserId());
    }

    /**
     * Does nothing when given the same instance. The first user renders after a delay of 0 with no
     * fade-out; a replacement first fades out over 200 ms and then renders after 200 ms. A null
     * argument only fades out the current user.
     */
    public void setupForDiscoverUser(DiscoverUser discoverUser2) {
        if (this.discoverUser != discoverUser2) {
            // Wait for the fade-out when replacing a user already shown
            long delay = 0;
            if (this.discoverUser != null) {
                delay = 200;
            }
            if (this.discoverUser != null) {
                startAnimation(this.fadeOutAnimation);
            }
            if (discoverUser2 != null) {
                // The field is assigned right away, before the runnable runs, so if a second call
                // lands within the delay, both runnables render the latest user.
                this.discoverUser = discoverUser2;
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (DiscoverOldGamelistUserEntry.this.discoverUser != null) {
                            String shortDisplayName = DiscoverOldGamelistUserEntry.this.discoverUser.getUser()
                                    .getShortDisplayName();
                            DiscoverOldGamelistUserEntry.this.setVisibility(0);
                            DiscoverOldGamelistUserEntry.this.mPlayerName.setText(shortDisplayName);
                            DiscoverOldGamelistUserEntry.this.mSubtitle.setText(DiscoverOldGamelistUserEntry.this.getSubtitle());
                            // The initials tile is shown first and stays visible until the
                            // loader's onImageLoaded callback hides it.
                            DiscoverOldGamelistUserEntry.this.mPlayerTile.setVisibility(0);
                            DiscoverOldGamelistUserEntry.this.mPlayerTile.setText(AvatarLetters.getInitials(shortDisplayName));
                            DiscoverOldGamelistUserEntry.this.mPlayerPresence.setVisibility(
                                    DiscoverOldGamelistUserEntry.this.getPresence() ? 0 : 8);
                            if (DiscoverOldGamelistUserEntry.this.discoverUser != null) {
                                String imageUrl = DiscoverOldGamelistUserEntry.this.discoverUser.getImageUrl();
                                // With a null or empty URL the loader is not called, so the tile
                                // stays up over the default icon.
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    DiscoverOldGamelistUserEntry.this.imageLoader.imageUrl = imageUrl;
                                    DiscoverOldGamelistUserEntry.this.imageLoader.load();
                                } else {
                                    DiscoverOldGamelistUserEntry.this.mPlayerTile.setVisibility(0);
                                    DiscoverOldGamelistUserEntry.this.mPlayerImage.setImageResource(R.drawable.icon_default_90);
                                }
                            }
                            // The fade-in starts only after every view has been filled, so the new
                            // content appears all at once.
                            DiscoverOldGamelistUserEntry.this.startAnimation(DiscoverOldGamelistUserEntry.this.fadeInAnimation);
                        }
                    }
                }, delay);
            }
        }
    }
}
