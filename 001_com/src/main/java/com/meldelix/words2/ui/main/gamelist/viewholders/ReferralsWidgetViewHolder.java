/*
 * Shows a referral promotion cell whose title, body, button text, optional event image and
 * optional background colour all come from the presenter. A tap on the cell area goes to
 * handleCellClicked, and a tap on the button goes to handleCTAButtonClicked; the binding class
 * wires both.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder extends ClickableViewHolder<ReferralsWidgetViewHolder.Presenter> {

  @BindView(R.id.cell_click_viewgroup) FrameLayout mCellViewgroup;
  @BindView(R.id.textview_referrals_title) TextView mTextViewTitle;
  @BindView(R.id.textview_referrals_text) TextView mTextViewText;
  @BindView(R.id.button_referrals_cta) Button mButtonCTA;
  @BindView(R.id.imageview_common_section_entry_normal_avatar) ImageView mImageViewAvatar;

  public ReferralsWidgetViewHolder(ViewGroup parent) {
    super(parent, R.layout.referrals_gamelist_cell);
  }

  @Override
  public void bindPresenterData(ReferralsWidgetViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);

    // A hidden title is removed from the layout (GONE), but its text is still set so it is ready
    // if a later bind shows it.
    mTextViewTitle.setVisibility(presenter.shouldShowTitle() ? View.VISIBLE : View.GONE);
    mTextViewTitle.setText(presenter.getTitle());
    mTextViewText.setText(presenter.getSubtitle());
    mButtonCTA.setText(presenter.getCTAText());

    if (presenter.shouldShowEventImage()) {
      // getEventImageId must return a drawable resource id, which is resolved through the
      // application context.
      mImageViewAvatar.setImageDrawable(ContextCompat.getDrawable(
          Words2Application.getInstance(), presenter.getEventImageId()));
    }

    if (presenter.shouldChangeBackground()) {
      mCellViewgroup.setBackgroundColor(mPresenter.getBackgroundColor());
    }
  }

  @Override
  @OnClick(R.id.cell_click_viewgroup)
  public void onContainerClicked() {
    mPresenter.handleCellClicked();
  }

  @OnClick(R.id.button_referrals_cta)
  public void onCTAClicked(View view) {
    mPresenter.handleCTAButtonClicked();
  }

  public interface Presenter {
    String getTitle();
    String getSubtitle();
    String getCTAText();

    boolean shouldShowTitle();
    boolean shouldShowEventImage();
    boolean shouldChangeBackground();

    int getBackgroundColor();
    int getEventImageId();

    void handleCellClicked();
    void handleCTAButtonClicked();
  }
}
