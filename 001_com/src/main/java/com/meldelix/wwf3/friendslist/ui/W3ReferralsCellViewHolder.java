/*
 * Displays a referral cell. Binding reads the user and the searching flag from its Presenter,
 * loads that user's avatar into the AvatarView and chooses one of two messages based on the flag.
 * A tap on the cell container is forwarded to the presenter's onCellClicked. The two view fields
 * are filled in by the matching _ViewBinding class.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3ReferralsCellViewHolder extends W3ClickableViewHolder<W3ReferralsCellViewHolder.Presenter> {
    @BindView(R.id.textview_name) protected TextView mMessageText;
    @BindView(R.id.avatarview) protected AvatarView mAvatarView;

    public W3ReferralsCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.friends_referrals_view_holder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // getAppUser() is dereferenced here, so the presenter must return a non-null user on this
        // path. The URL argument then equals the one loadCell reads again from that user.
        loadCell(presenter.getAppUser(), presenter.getAppUser().getProfilePictureURL(), presenter.isSearching());
    }

    @Override
    public void onContainerClicked() {
        // mPresenter is inherited from W3ClickableViewHolder, so this relies on a presenter having
        // been bound first.
        mPresenter.onCellClicked();
    }

    private void loadCell(User user, String avatarUrl, boolean isSearching) {
        // Cancels any avatar load still pending on this view before a new one starts.
        mAvatarView.cancelAvatarLoad();
        // -1 is the user id used when no user is given; in that case the avatarUrl argument is
        // used as passed.
        long uid = -1;
        if (user != null) {
            avatarUrl = user.getProfilePictureURL();
            uid = user.getUserId();
        }
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(avatarUrl)
                .userId(uid)
                .avatarResource(R.drawable.round_rect_stroke_yellow)
                .avatarWidth(Words2UXMetrics.FRIENDS_ITEM_AVATAR_WIDTH)
                .avatarHeight(Words2UXMetrics.FRIENDS_ITEM_AVATAR_HEIGHT)
                .avatarVisibility(View.VISIBLE)
                .presenceVisibility(View.GONE)
                .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                .progressBarVisibility(View.GONE)
                .build();
        mAvatarView.loadAvatar(avatarViewData);
        // Searching shows friends_list_item_referrals_text; otherwise
        // referrals_widget_subtitle_sender_has_ads is shown.
        mMessageText.setText(isSearching
                ? getContext().getString(R.string.friends_list_item_referrals_text)
                : getContext().getString(R.string.referrals_widget_subtitle_sender_has_ads));
    }

    /**
     * The contract the holder reads from: the user and the searching flag at bind time, and
     * onCellClicked on a tap.
     */
    public interface Presenter {
        User getAppUser();
        boolean isSearching();
        void onCellClicked();
    }
}
