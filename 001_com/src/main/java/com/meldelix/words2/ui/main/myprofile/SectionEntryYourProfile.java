/*
 * Custom layout that shows a user's profile header: avatar, display name, username, joined
 * message, location and gender, and college. It keeps the header current after a user is shown.
 * initWithUser fills every view from a User and starts a fetch when the profile is missing. It
 * also registers an update listener for the account id, whose callback fetches again. The fetch
 * consumer then calls initWithUser once more with the fetched profile attached. setSelfProfile
 * chooses between the own-profile and other-user modes, and the placeholder texts read that mode
 * when they are set. The listener is unregistered when the view detaches.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.zlmc.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Profile
 */
public class SectionEntryYourProfile extends RelativeLayout {

    @Inject
    StoreNavigator storeNavigator;

    @Inject
    Words2ZLMCManager zlmcManager;

    @Inject
    FacebookManager facebookManager;

    AvatarView avatarView;
    private View avatarOverlay;
    TextView avatarHint;
    /**
     * Last dialog opened by the overlay click handler, kept so that a second tap is ignored while
     * it is still showing.
     */
    AvatarDialog avatarDialog;
    private TextView nameView;
    private TextView usernameView;
    private TextView messageView;
    private TextView locationView;
    private TextView collegeView;
    private View editIcon;

    /**
     * Read from a boolean resource in init. Together with selfProfile it decides whether setAvatar
     * shows the hint.
     */
    private boolean showHintWhenEditable;

    /**
     * Starts true, so until setSelfProfile(false) is called the section shows "add" placeholders
     * and may show the avatar hint.
     */
    private boolean selfProfile = true;
    /**
     * Account id the current update listener was registered under. The initial -1 makes the first
     * user with an id trigger registration.
     */
    protected long meldelixAccountId = -1;

    /**
     * Package-private so that the click and update callbacks can read the user currently shown.
     */
    User user;

    protected Words2ZLMCManager.UserUpdateListener userUpdateListener;

    public SectionEntryYourProfile(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SectionEntryYourProfile(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionEntryYourProfile(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Order matters here. Inflation must come before the view lookups, and injection must come
     * before any use of the store, ZLMC or Facebook managers.
     */
    protected void init(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.profile_section_entry_yourprofile, this);

        W2ComponentProvider.get().newSectionEntryYourProfileDxComponent(new SectionEntryYourProfileDxModule(this)).inject(this);

        avatarView = (AvatarView) findViewById(R.id.avatarview);
        avatarOverlay = findViewById(R.id.view_profile_section_yourprofile_avatar_overlay);
        avatarHint = (TextView) findViewById(R.id.textview_profile_avatar_hint);
        // Stays hidden until setAvatar shows it for an editable own profile.
        avatarHint.setVisibility(GONE);
        nameView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_name);
        usernameView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_username);
        messageView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_message);
        locationView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_location);
        collegeView = (TextView) findViewById(R.id.textview_profile_section_yourprofile_college);
        editIcon = findViewById(R.id.imageview_profile_section_edit);

        showHintWhenEditable = getResources().getBoolean(R.bool.sectionentry_show_hint_when_editable);
    }


    public void setAvatar(User user) {
        // The hint is shown before loading starts. The load callback hides it again on success, so
        // it remains only when loading fails or is cancelled.
        if (selfProfile && showHintWhenEditable) {
            avatarHint.setVisibility(VISIBLE);
        }

        int profileAvatarSize = getResources().getDimensionPixelSize(R.dimen.profile_avatar_size);

        AvatarViewData data =
                AvatarViewData.builder().userId(user.getUserId())
                        .avatarUrl(user.getProfilePictureURL())
                        .avatarResource(R.drawable.default_avatar_background)
                        .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                        .avatarWidth(profileAvatarSize).avatarHeight(profileAvatarSize)
                        .letterText(user.getTileDisplayLetter())
                        .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                        .callback(new SectionEntryYourProfile$1(this)).build();
        avatarView.loadAvatar(data);
    }


    public void setName(String name) {
        nameView.setText(name);
    }

    public void setUsername(String username) {
        usernameView.setText(username);
    }

    /**
     * A null message hides the view but keeps its space, while an empty string is still shown.
     * initWithUser later overrides this visibility.
     */
    public void setMessage(String message) {
        if(message != null) {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Set the location and gender
     */
    public void setLocationGender(String location, String gender) {
        // on another user's profile with neither location nor gender, show only the unknown text

        if (!selfProfile
            && TextUtils.isEmpty(location) && TextUtils.isEmpty(gender)
            ) {
            locationView.setText(getResources().getString(R.string.profile_unknown));
            return;
        }

        // For example, on an own profile with location "Paris" and no gender, the text is "Paris |
        // " followed by the add-gender prompt. On another user's profile with only a gender, it is
        // the unknown text, " | ", then the gender.
        StringBuilder sb = new StringBuilder();
        String str = TextUtils.isEmpty(location) ? (selfProfile ? getResources().getString(R.string.profile_add_location) : getResources().getString(R.string.profile_unknown)) : location;
        sb.append(str);

        sb.append(" | ");

        str = TextUtils.isEmpty(gender) ? (selfProfile ? getResources().getString(R.string.profile_add_gender) : getResources().getString(R.string.profile_unknown)) : gender;
        sb.append(str);

        locationView.setText(sb);
    }

    public void setCollege(String college) {
        // When the college is empty, an own profile shows the add prompt. Another user's profile
        // hides the view and also clears its text, because initWithUser tests that text
        // afterwards.
        if (TextUtils.isEmpty(college)) {
            if (isSelfProfile()) {
                collegeView.setVisibility(VISIBLE);
                collegeView.setText(R.string.profile_add_college);
            } else {
                collegeView.setVisibility(GONE);
                collegeView.setText("");
            }
        } else {
            collegeView.setVisibility(VISIBLE);
            collegeView.setText(college);
        }
    }

    /**
     * With true, a non-null listener goes on the whole section; a null one keeps any listener
     * already set. With false, the dialog handler goes on the avatar overlay. Neither branch
     * removes a listener installed by the other.
     */
    public void setSelfProfile(boolean show, View.OnClickListener onClickListener) {
        if (show) {
            selfProfile = true;
            if (onClickListener != null) {
                setOnClickListener(onClickListener);
            }
            editIcon.setVisibility(VISIBLE);
        } else {
            selfProfile = false;
            editIcon.setVisibility(GONE);
            avatarOverlay.setOnClickListener(new SectionEntryYourProfile$2(this));
        }
    }

    public boolean isSelfProfile() {
        return selfProfile;
    }


    public void initWithUser(final User user, boolean androidDeviceContactsPref) {
        // A missing profile or a set contacts preference starts an asynchronous fetch. The views
        // below are still filled right away from whatever the user has now.
        if (user.getProfile() == null || androidDeviceContactsPref) {
            fetchProfile(user, androidDeviceContactsPref);
        }

        this.user = user;

        setAvatar(user);

        setName(user.getDisplayName());
        setUsername(user.getUsername());
        setMessage(user.getJoinedMeldelix());

        setCollege(user.getCollege());

        // Empty gender becomes null. setLocationGender treats empty and null the same way.
        String genderText = user.getGender();
        if (TextUtils.isEmpty(genderText)) {
            genderText = null;
        }

        setLocationGender(user.getLocation(), genderText);

        // Re-registers only when the id changes, so repeated calls from the fetch consumer and the
        // update listener do not pile up listeners. For example, a first call with id 42 finds -1
        // and registers for 42. A later call with 42 skips this block. A call with 7 unregisters
        // 42 and registers 7.
        if (user.hasMeldelixAccountId() && (meldelixAccountId != user.getMeldelixAccountId())) {
            // meldelixAccountId still holds the old id here, so the old listener is unregistered
            // under the id it was registered with.
            if (this.userUpdateListener != null) {
                this.zlmcManager.unregisterForUserUpdates(getContext(), this.meldelixAccountId, this.userUpdateListener);
            }

            this.meldelixAccountId = user.getMeldelixAccountId();

            this.userUpdateListener = new SectionEntryYourProfile$3(this, user);

            this.zlmcManager.registerForUserUpdates(getContext(), this.meldelixAccountId, this.userUpdateListener);
        }



        // This runs last, so it replaces the visibility setMessage chose, even for a null message.
        // The message shows only when the college text is empty, as it is for another user without
        // a college.
        messageView.setVisibility(TextUtils.isEmpty(collegeView.getText().toString()) ? VISIBLE : GONE);
    }

    /**
     * Protected and called from the update listener as well as from initWithUser. Each call
     * creates a new consumer bound to this view and the given user.
     */
    protected void fetchProfile(final User user, boolean androidDeviceContactsPref) {
        ProfileFetchAsyncTask.IProfileDataConsumer updateProfileDataConsumer = new SectionEntryYourProfile$4(this, user);

        Utils.fetchProfile(user, androidDeviceContactsPref, updateProfileDataConsumer);
    }

    /**
     * The listener field is not cleared, so every call unregisters under the stored id again. Any
     * exception is swallowed so teardown never throws.
     */
    public void onDestroy() {
        try {
            if (this.userUpdateListener != null) {
                this.zlmcManager.unregisterForUserUpdates(getContext(), this.meldelixAccountId, this.userUpdateListener);
            }
        } catch (Exception ignored) {}
    }

    /**
     * After detaching, a reattached view is not registered again until initWithUser sees a
     * different account id, because meldelixAccountId is left unchanged.
     */
    @Override
    protected void onDetachedFromWindow() {
        onDestroy();
        super.onDetachedFromWindow();
    }

}
