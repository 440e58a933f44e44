package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

/**
 * Cell offering to start a game with one player; the button and the whole cell both go to the same
 * presenter call.
 */
public class ReactNewGameViewHolder extends ClickableViewHolder<ReactNewGameViewHolder.Presenter> {
  @BindView(R.id.avatarview_player) AvatarView mAvatarView;
  @BindView(R.id.text_player_name) TextView mTextPlayerName;
  @BindView(R.id.text_player_description) TextView mTextDescription;
  @BindView(R.id.text_player_call_to_action) TextView mTextCallToAction;
  @BindView(R.id.button_create_game) Button mButtonCreate;

  private AvatarViewData mAvatarViewData;

  public ReactNewGameViewHolder(ViewGroup parent) {
    super(parent, R.layout.react_cell_creategame);
  }

  @Override
  public void bindPresenterData(final Presenter presenter) {
    super.bindPresenterData(presenter);
    // The avatar size is read from the view's layout params, so the layout must give a fixed width
    // and height. A size that is not fixed, such as match_parent or wrap_content, would pass a
    // negative value here.
    mAvatarViewData = AvatarViewData.builder().userId(presenter.getUserId())
        .avatarUrl(presenter.getProfilePicUrl())
        .avatarResource(R.drawable.icon_default_90)
        .avatarDefaultLoadingResource(R.drawable.icon_default_90)
        .avatarWidth(mAvatarView.getLayoutParams().width)
        .avatarHeight(mAvatarView.getLayoutParams().height)
        .avatarPadding(Words2UXMetrics.size5dp)
        .letterText(StringUtils.firstLetterUpper(presenter.getName()))
        .letterTextSizeRes(R.dimen.avatar_letter_size_90).build();
    mAvatarView.loadAvatar(mAvatarViewData);
    mTextPlayerName.setText(presenter.getName());
    mTextDescription.setText(presenter.getDescription());
    mTextCallToAction.setText(presenter.getMessageCallToAction());
  }

  @OnClick(R.id.button_create_game) public void onCreateClicked() {
    // The presenter may be null before the first bind, so clicks before binding do nothing.
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }

  @Override public void onContainerClicked() {
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }

  public interface Presenter {
    String getName();
    String getDescription();
    long getUserId();
    String getProfilePicUrl();
    String getMessageCallToAction();
    void onCellClicked();
  }
}
