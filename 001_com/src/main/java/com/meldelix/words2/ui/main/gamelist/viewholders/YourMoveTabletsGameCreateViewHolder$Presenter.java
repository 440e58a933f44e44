package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.DrawableRes;

public interface YourMoveTabletsGameCreateViewHolder$Presenter {
  String getTitle();
  String getBottomTitle();
  String getBottomSubtitle();
  /**
   * Must be a drawable resource id; the holder passes it to setImageResource.
   */
  @DrawableRes
  int getIcon();
  void onContainerClicked();
}
