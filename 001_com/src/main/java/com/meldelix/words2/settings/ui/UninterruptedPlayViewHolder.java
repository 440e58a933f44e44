/*
 * Shows the uninterrupted-play row with a title, an action button and a background, all taken from
 * the presenter on every bind. Button clicks are forwarded to the presenter.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class UninterruptedPlayViewHolder extends ViewHolder<UninterruptedPlayViewHolder.Presenter> {

  public interface Presenter {
    int getTitle();
    String getActionItem();
    int getBackgroundResource();
    void onActionButtonClicked();
  }

  @BindView(R.id.button_action_ads)
  Button mButton;

  @BindView(R.id.ads_section_title)
  TextView mTextView;

  @BindView(R.id.remove_ads_layout)
  FrameLayout mFrameLayout;

  /**
   * Skips the click while mPresenter is null rather than failing.
   */
  @OnClick(R.id.button_action_ads)
  void onActionButtonClicked() {
    if (mPresenter != null) {
      mPresenter.onActionButtonClicked();
    }
  }

  public UninterruptedPlayViewHolder(ViewGroup parent) {
    super(parent, R.layout.settings_uninterrupted_item);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
    // getTitle is a string resource id, so this uses the setText(int) overload. The action item is
    // a plain string, and a null one leaves the button without text.
    mTextView.setText(presenter.getTitle());
    mButton.setText(presenter.getActionItem());
  }
}
