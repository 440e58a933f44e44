/*
 * Shows a game creation entry in the tablet Your Move list: on bind it fills a title, a bottom
 * title, a subtitle and an icon from its nested Presenter, and passes container taps back to that
 * presenter. The presenter must be bound before its data is read; a tap that arrives with no
 * presenter bound is ignored.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import android.support.annotation.DrawableRes;

public class YourMoveTabletsGameCreateViewHolder extends ClickableViewHolder<YourMoveTabletsGameCreateViewHolder.Presenter> {

  @BindView(R.id.textview_title)
  public TextView mTitleTextView;

  @BindView(R.id.textview_bottom_title)
  public TextView mBottomTitleTextView;

  @BindView(R.id.textview_bottom_subtitle)
  public TextView mBottomSubtitleTextView;

  @BindView(R.id.imageview_common_section_entry_normal_avatar)
  public ImageView mIconImageView;

  public YourMoveTabletsGameCreateViewHolder(final ViewGroup parent) {
    super(parent, R.layout.new_tablet_game_create_cell);
  }

  @Override
  public void bindPresenterData(YourMoveTabletsGameCreateViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);

    mTitleTextView.setText(presenter.getTitle());
    mBottomTitleTextView.setText(presenter.getBottomTitle());
    mBottomSubtitleTextView.setText(presenter.getBottomSubtitle());
    // The icon is a drawable resource id, set directly rather than loaded from a URL.
    mIconImageView.setImageResource(presenter.getIcon());
  }

  @Override
  public void onContainerClicked() {
    // Guards taps that arrive before a presenter has been bound.
    if (mPresenter != null) {
      mPresenter.onContainerClicked();
    }
  }

    /**
     * Gives the cell its three strings, its icon resource and a callback for taps on the whole
     * cell.
     */
    public interface Presenter {
      String getTitle();
      String getBottomTitle();
      String getBottomSubtitle();
      @DrawableRes
      int getIcon();
      void onContainerClicked();
    }
}
