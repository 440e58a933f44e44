/*
 * Row view holder for the invite-friends cell. On bind it shows the presenter's title on the
 * button, and it forwards button clicks to the presenter.
 */
package com.meldelix.words2.ui.friendslist;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class FriendsListInviteFriendsViewHolder
  extends ViewHolder<FriendsListInviteFriendsViewHolder$Presenter>
{
  @BindView(R.id.facebook_button)
  Button mFacebookButton;
  
  public FriendsListInviteFriendsViewHolder(ViewGroup parent)
  {
    super(parent, R.layout.friends_list_invite_friends_view);
  }
  
  public void bindPresenterData(FriendsListInviteFriendsViewHolder$Presenter presenter)
  {
    // super must run first because it sets mPresenter, which the next line reads.
    super.bindPresenterData(presenter);
    setButtonString(this.mPresenter.getTitle());
  }
  
  @OnClick({R.id.facebook_button})
  void onFacebookClicked()
  {
    // A click can arrive before any presenter is bound, so a null presenter ignores it.
    if (this.mPresenter != null) {
      this.mPresenter.onFacebookConnectClicked();
    }
  }
  
  /**
   * Also callable directly to replace the text without binding again.
   */
  public void setButtonString(String text)
  {
    this.mFacebookButton.setText(text);
  }
}
