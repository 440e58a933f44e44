/*
 * Supplies the title, subtitle and avatar for one friend's cell in a find-more-games style list,
 * reading from a NewReactFriend and asking Words2UserCenter whether that friend is online. The
 * constructor stores both before calling setValues(). The subtitle depends on whether the friend
 * is new and on how many whole days have passed since the friend's date.
 */
package com.meldelix.words2.newreact.ui;

import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class NewReactCellPresenter extends FindMoreGamesCellPresenter {

  private final NewReactFriend friend;
  private final Words2UserCenter userCenter;

  @Inject
  public NewReactCellPresenter(@Provided Words2UserCenter userCenter, NewReactFriend friend, boolean topPadded) {
    super(topPadded);
    this.friend = friend;
    this.userCenter = userCenter;

    // friend and userCenter are assigned above so that any overridden getter reached from
    // setValues() already sees them set.
    cellType = FindMoreGamesCellType.NEW_REACT;
    setValues();
  }

  @Override
  public String getTitle() {
    return this.friend.name();
  }

  @Override
  public String getDescription() {
    if (this.friend.newFriend()) {
      long friendDateInMillis = this.friend.date().getTime();
      // Integer division by 86,400,000 ms rounds down to whole days: a date 36 hours ago gives 1,
      // and one 20 hours ago gives 0 and takes the today branch.
      int days = (int) ((System.currentTimeMillis() - friendDateInMillis) / (24 * 3600 * 1000));
      if (days == 0) {
        return context.getString(R.string.new_react_new_cell_today_subtitle);
      }
      // The plural form is chosen by days, and days is then formatted into that string.
      return String.format(
          context.getResources().getQuantityString(R.plurals.new_react_new_cell_x_days_subtitle, days),
          days);
    } else {
      return context.getString(R.string.new_react_react_cell_subtitle);
    }
  }

  @Override
  public void onCTAClicked() {
  }

  @Override
  public AvatarViewData getAvatarData() {
    // The presence indicator is made visible only when the user center reports this gwfId as
    // online; otherwise it is GONE.
    boolean isOnline = this.userCenter.isCurrentlyOnline(this.friend.gwfId());
    final int letterTextSize = R.dimen.find_more_games_avatar_letter_size;
    return getAvatarViewDataBuilder()
        .userId(this.friend.gwfId())
        .avatarUrl(this.friend.profilePicUrl())
        .letterText(StringUtils.firstLetterUpper(this.friend.name()))
        .letterTextSizeRes(letterTextSize)
        .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
        .build();
  }

  public NewReactFriend getFriend() {
    return this.friend;
  }
}
