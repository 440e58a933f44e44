/*
 * Recycler cell that shows a Facebook connect header and button. bindPresenterData puts the
 * presenter's title on the button and shows or hides the header and button together, based on
 * shouldShowFacebookConnect. Button clicks are passed on to the presenter's
 * onFacebookConnectClicked.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Invite friends to Words.
 */
public class FriendsListInviteFriendsViewHolder extends ViewHolder<FriendsListInviteFriendsViewHolder.Presenter> {

    /**
     * The contract this cell reads from; FriendsListInviteFriendsPresenter implements it.
     */
    public interface Presenter {
        String getTitle();
        boolean shouldShowFacebookConnect();
        void onFacebookConnectClicked();
    }

    @BindView(R.id.button_connection_header) TextView mFacebookButtonHeader;
    @BindView(R.id.facebook_button) Button mFacebookButton;

    public FriendsListInviteFriendsViewHolder(ViewGroup container) {
        super(container, R.layout.friends_list_invite_friends_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Reads through mPresenter rather than the argument, which relies on the super call above
        // having stored the presenter.
        setButtonString(this.mPresenter.getTitle());
        showFacebookButton(this.mPresenter.shouldShowFacebookConnect());
    }

    public void setButtonString(String buttonString) {
        mFacebookButton.setText(buttonString);
    }

    public void showFacebookButton(boolean showButton) {

        // GONE rather than INVISIBLE, so the hidden header and button take no layout space.
        mFacebookButtonHeader.setVisibility(showButton ? View.VISIBLE : View.GONE);
        mFacebookButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.facebook_button)
    void onFacebookClicked() {
        // Ignores clicks that arrive while no presenter is bound.
        if (this.mPresenter != null)
            this.mPresenter.onFacebookConnectClicked();
    }

}
