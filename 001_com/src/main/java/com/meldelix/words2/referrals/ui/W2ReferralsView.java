package com.meldelix.words2.referrals.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * View contract used by the referrals presenter; every call is made on the main thread.
 */
public interface W2ReferralsView extends FragmentView {
    void finishActivity();

    void setRecyclerViewVisible(boolean visible);

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void setReferralsAvatarGiftDrawable(@DrawableRes int giftDrawable);

    void setupForTablet();

    /**
     * Title and subtitle may be null.
     */
    void setupRecipientDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle);

    void setupSenderDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle);

    /**
     * Set sender flow button and info visibilities
     *
     * @param isVisible  'true' indicates the indicated button / info group should be visible; 'false' indicates it should NOT be visible
     */
    void setBackgroundPeopleVisible(boolean isVisible);

    void setSmsInviteVisible(boolean isVisible);

    void setFBMessengerInviteVisible(boolean isVisible);

    /**
     * Set the main gift drawable
     *
     * @param giftDrawable  the id of the drawable resource to be set as the main image
     */
    void setMainGiftDrawable (@DrawableRes int giftDrawable);

    /**
     * Set the secondary gift drawable
     *
     * @param secondaryGiftDrawable  the id of the drawable resource to be set as the secondary image
     */
    void setSecondaryGiftDrawable (@DrawableRes int secondaryGiftDrawable);

    void setEmailInviteVisible(boolean isVisible);

    /*
       Recipient flow
    */
    void setThanksButtonText(@Nullable String buttonText);

    /**
     * Called first with a placeholder, then again once the sender is loaded.
     */
    void loadAvatar(AvatarViewData avatarViewData);
}
