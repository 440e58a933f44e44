/*
 * Screen contract the referrals presenter drives. It sets up a sender or recipient dialog, toggles
 * the invite options, gift images and background people, loads the avatar, shows the reward rows
 * and closes the activity.
 */
package com.meldelix.words2.ui.referrals;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface W2ReferralsView extends FragmentView {
    void setupForTablet();

    /**
     * The title and subtitle are passed straight from the manager and may be null.
     */
    void setupSenderDialog(@Nullable CharSequence titleText, @Nullable CharSequence subTitleText);

    /**
     * Takes a drawable resource id from the manager; the presenter sets it only when event images
     * are enabled.
     */
    void setMainGiftDrawable(@DrawableRes int drawableId);

    void setSecondaryGiftDrawable(@DrawableRes int drawableId);

    void setBackgroundPeopleVisible(boolean visible);

    void setEmailInviteVisible(boolean isVisible);

    void setSmsInviteVisible(boolean isVisible);

    void setupRecipientDialog(@Nullable CharSequence titleText, @Nullable CharSequence subTitleText);

    void finishActivity();

    void loadAvatar(AvatarViewData data);

    void setThanksButtonText(@Nullable String thanksText);

    void setRecyclerViewVisible(boolean isVisible);

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);
}
