/*
 * Shows one user's profile header and keeps it current. initWithUser is the entry point: it stores
 * the user, fills the avatar, name, username, message and location views, starts a profile fetch
 * when the user has no profile or a refresh is forced, and registers an update listener with the
 * ZLMC manager keyed by the account id. Fetch results and listener updates both lead back into
 * initWithUser, so every redraw takes the same path. setSelfProfile must run before initWithUser
 * for the avatar hint and placeholder texts to match, since both read mIsSelfProfile while
 * drawing. The listener is unregistered when the view leaves the window.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Profile header view showing avatar, name, username, message line and a location line, and
 * keeping one user-update listener per Meldelix account id.
 */
public class SectionEntryYourProfile extends RelativeLayout {

    /**
     * The user last passed to initWithUser. setLocationGender reads its playing-since value and
     * the overlay click shows its avatar, so it must be set before either of those runs.
     */
    protected User mUser;
    protected View overlayView;
    protected TextView avatarHintView;
    protected TextView nameView;
    protected TextView usernameView;
    protected TextView messageView;
    protected TextView locationView;
    protected AvatarView avatarView;
    protected View editIconView;
    /**
     * Read once in init from a boolean resource. Together with mIsSelfProfile it decides whether
     * setAvatar shows the avatar hint.
     */
    protected boolean showHintWhenEditable;
    /**
     * Defaults to true, so a view that never gets setSelfProfile draws self-profile placeholders
     * such as the add-location text.
     */
    protected boolean mIsSelfProfile = true;
    /**
     * Kept so showLargeAvatarDialog can tell whether a dialog is already showing and skip opening
     * a second one.
     */
    protected AvatarDialog avatarDialog;
    /**
     * The one listener currently registered under meldelixAccountId. initWithUser unregisters it
     * and replaces it whenever it sees a different account id.
     */
    protected Words2ZLMCManager.UserUpdateListener userUpdateListener;
    /**
     * -1 means nothing is registered yet, so the first user with an account id other than -1
     * triggers registration.
     */
    protected long meldelixAccountId = -1;
    @Inject
    protected AchievementsManager achievementsManager;
    @Inject
    protected FacebookManager facebookManager;
    @Inject
    protected StoreNavigator storeNavigator;
    @Inject
    protected Words2ZLMCManager zlmcManager;

    public SectionEntryYourProfile(Context context) {
        super(context);
        init(context);
    }

    public SectionEntryYourProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionEntryYourProfile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get()
                .newSectionEntryYourProfileDxComponent(new SectionEntryYourProfileDxModule(this))
                .inject(this);
    }

    /**
     * Shared by all three constructors. The layout must be inflated into this view before the
     * lookups, because findViewById only finds children that already exist. Child clipping is
     * turned off so children may draw outside their bounds.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.profile_section_entry_yourprofile, this);
        buildObjectGraph();
        avatarView = (AvatarView)findViewById(R.id.avatarview);
        overlayView = findViewById(R.id.view_profile_section_yourprofile_avatar_overlay);
        avatarHintView = (TextView) findViewById(R.id.textview_profile_avatar_hint);
        // The hint starts hidden. setAvatar may show it, and a completed avatar load hides it
        // again.
        avatarHintView.setVisibility(View.GONE);
        nameView = (TextView)findViewById(R.id.textview_profile_section_yourprofile_name);
        usernameView = (TextView)findViewById(R.id.textview_profile_section_yourprofile_username);
        messageView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_message);
        locationView = (TextView)findViewById(R.id.textview_profile_section_yourprofile_location);
        editIconView = findViewById(R.id.imageview_profile_section_edit);
        showHintWhenEditable = getResources().getBoolean(R.bool.sectionentry_show_hint_when_editable);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setAvatar(User user) {
        // The hint appears only on the owner's profile and only where the resource enables it. It
        // stays visible after a failed or cancelled load, since only onComplete hides it.
        if (mIsSelfProfile && showHintWhenEditable) {
            avatarHintView.setVisibility(View.VISIBLE);
        }

        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(Words2UXMetrics.hundredDp)
                .avatarHeight(Words2UXMetrics.hundredDp)
                .letterText(user.getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .callback(new AvatarViewLoader.AvatarViewLoaderCallback() {
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onComplete() {
                        // A finished load hides the hint. If the navigator allows the
                        // frame-choosing store context, it also makes a tap on the avatar open the
                        // store there.
                        avatarHintView.setVisibility(View.GONE);

                        // Launch store.
                        final StoreView.StoreViewContext context = StoreView.StoreViewContext.CHOOSE_FRAME;
                        // The premium tab is set before the navigability check, so it is already
                        // in place when a later tap calls execute.
                        storeNavigator.setStoreTabContext(StoreTabEnum.PREMIUM);
                        if (storeNavigator.canNavigateToStoreContext(context)) {
                            avatarView.setOnClickListener(view -> navigateToStore(context, view));
                        }
                    }

                    // The view argument is not used; only the context decides where the store
                    // opens.
                    private void navigateToStore(StoreView.StoreViewContext context, final View view) {
                        storeNavigator.execute(context);
                    }
                })
                .build();

        avatarView.loadAvatar(avatarViewData);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setUsername(String username) {
        usernameView.setText(username);
    }

    /**
     * A null message hides the line with INVISIBLE, which keeps its space in the layout, unlike
     * GONE. initWithUser then sets the final visibility from hideYearJoined.
     */
    public void setMessage(String message) {
        if (message != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds "location | second part". The second part is the playing-since value when
     * showJoinDate is true and that value is non-empty; otherwise it is the gender. Empty values
     * become the add prompts on the owner's profile and the unknown text elsewhere. Example:
     * another user with location "Paris", no gender and showJoinDate false gives "Paris | "
     * followed by the unknown text. Another user with both values empty gets only the unknown
     * text, with no separator.
     */
    public void setLocationGender(String location, String gender, boolean showJoinDate) {
        if (!mIsSelfProfile && TextUtils.isEmpty(location) && TextUtils.isEmpty(gender)) {
            locationView.setText(getResources().getString(R.string.profile_unknown));
        } else {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(location)) {
                location = getResources().getString(mIsSelfProfile ? R.string.profile_add_location : R.string.profile_unknown);
            }
            sb.append(location);
            sb.append(" | ");
            // On this branch mUser must already be set, or this call throws a
            // NullPointerException.
            String playingSinceYear = mUser.getPlayingSince();
            if (!showJoinDate || TextUtils.isEmpty(playingSinceYear)) {
                if (TextUtils.isEmpty(gender)) {
                    gender = getResources().getString(mIsSelfProfile ? R.string.profile_add_gender : R.string.profile_unknown);
                }
                sb.append(gender);
            } else {
                sb.append(playingSinceYear);
            }
            locationView.setText(sb);
        }
    }

    /**
     * On the owner's profile, the caller's listener (when given) goes on the whole view and the
     * edit icon shows. Otherwise the edit icon is hidden and a tap on the avatar overlay opens the
     * large avatar dialog for mUser.
     */
    public void setSelfProfile(boolean isSelfProfile, OnClickListener clickListener) {
        if (isSelfProfile) {
            mIsSelfProfile = true;
            if (clickListener != null) {
                setOnClickListener(clickListener);
            }
            editIconView.setVisibility(View.VISIBLE);
        } else {
            mIsSelfProfile = false;
            editIconView.setVisibility(View.GONE);

            overlayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLargeAvatarDialog(mUser);
                }
            });
        }
    }

    /**
     * Same as the three-argument form with hideYearJoined false.
     */
    public void initWithUser(User user, boolean forceFetchProfile) {
        initWithUser(user, forceFetchProfile, false);
    }

    public void initWithUser(User user, boolean forceFetchProfile,
                             boolean hideYearJoined) {
        // The fetch starts before the fields are drawn. Its result redraws through initWithUser
        // when it arrives.
        if (user.getProfile() == null || forceFetchProfile) {
            fetchProfile(user, forceFetchProfile);
        }

        mUser = user;
        setAvatar(user);
        setName(user.getDisplayName());
        setUsername(user.getUsername());
        setMessage(user.getPlayingSince());

        String gender = user.getGender();
        // An empty gender becomes null. setLocationGender treats null and empty the same through
        // TextUtils.isEmpty.
        if (TextUtils.isEmpty(gender)) {
            gender = null;
        }
        setLocationGender(user.getLocation(), gender, hideYearJoined);

        // Registration happens only when the account id changes, so redraws triggered by fetch
        // results do not register again.
        if (user.hasMeldelixAccountId() && meldelixAccountId != user.getMeldelixAccountId()) {
            if (userUpdateListener != null) {
                // meldelixAccountId still holds the old id here, so the old listener is
                // unregistered under the id it was registered with.
                zlmcManager.unregisterForUserUpdates(getContext(), meldelixAccountId, userUpdateListener);
            }

            meldelixAccountId = user.getMeldelixAccountId();

            // The listener captures this user object, so each update refetches for it without
            // forcing.
            userUpdateListener = new Words2ZLMCManager.UserUpdateListener() {
                @Override
                public void onUserUpdated() {
                    fetchProfile(user, false);
                }
            };

            zlmcManager.registerForUserUpdates(getContext(), meldelixAccountId, userUpdateListener);
        }

        // The message line's final visibility follows hideYearJoined, overriding what setMessage
        // chose.
        if (hideYearJoined) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes each returned profile whose zid parses to this user's account id, stores it on the
     * user, and redraws through the two-argument initWithUser, with hideYearJoined false. The user
     * now has a profile, so that redraw starts no new fetch, and the id is unchanged, so no new
     * listener is registered.
     */
    protected void fetchProfile(final User user, boolean forceFetch) {
        Utils.fetchProfile(user, forceFetch, new SimpleProfileDataConsumer() {
            @Override
            public void onProfileUpdate(List<Profile> profiles) {
                for (Profile profile : profiles) {
                    try {
                        // A zid that is not a number is reported to the application and skipped;
                        // the loop continues with the remaining profiles.
                        if (Long.parseLong(profile.getZid()) == user.getMeldelixAccountId()) {
                            user.setProfile(profile);
                            initWithUser(user, false);
                            // The name check runs after the redraw and only when the config flag
                            // is on.
                            if (Words2Config.isProfileNamePopulateEnabled()) {
                                checkAndSaveNamesIfAppropriate(user);
                            }
                        }
                    } catch (NumberFormatException ex) {
                        Words2Application.getInstance().caughtException(ex);
                    }
                }
            }
        });
    }

    /**
     * Copies the Facebook first and last names into the profile only when three things hold: this
     * user is the same object as the user center's current user, a Facebook session is valid, and
     * the profile has neither name. The write runs in the background with its callback on the UI
     * thread, and no callback object is passed. If the user center has no user, the exception is
     * reported and nothing is saved.
     */
    protected void checkAndSaveNamesIfAppropriate(User user) {
        try {
            if (user == Words2Application.getInstance().getUserCenter().getUser()) {
                if (facebookManager.isSessionValid()) {
                    Profile profile = user.getProfile();
                    if (TextUtils.isEmpty(profile.getFirstName()) && TextUtils.isEmpty(profile.getLastName())) {
                        ProfilesDefs.ProfileField[] fields = {ProfilesDefs.ProfileField.FirstName, ProfilesDefs.ProfileField.LastName};
                        Object[] values = {facebookManager.getCurrentFacebookUser().getFirstName(),
                                facebookManager.getCurrentFacebookUser().getLastName()};
                        ProfilesController.getInstance().setProfileInfo(SocialUtil.SNID.GamesWithFriends, profile.getZid(), fields, values, false, null, ThreadMode.BackgroundThreadCallbackToUIThread);
                    }
                }
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Unregisters the current listener under the current id. Any exception raised while doing so
     * is caught and dropped, so teardown continues.
     */
    public void onDestroy() {
        try {
            if (userUpdateListener != null) {
                zlmcManager.unregisterForUserUpdates(getContext(), meldelixAccountId, userUpdateListener);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching from the window is the point where the update listener is removed.
        onDestroy();
        super.onDetachedFromWindow();
    }

    /**
     * A null user is ignored. A new dialog is built only when none exists or the last one is no
     * longer showing, so repeated taps open one dialog at a time.
     */
    protected void showLargeAvatarDialog(User fetchedUser) {
        if (fetchedUser != null) {
            if (avatarDialog == null || !avatarDialog.isShowing()) {
                avatarDialog = new AvatarDialog(getContext(), fetchedUser);
                avatarDialog.show();
            }
        }
    }
}
