/*
 * Shows a welcome cell with two text lines from the presenter, and forwards a tap on the cell to
 * onCellClicked once a presenter has been bound.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;

public class ReactWelcomeViewHolder extends ClickableViewHolder<ReactWelcomeViewHolder.Presenter> {
  @BindView(R.id.text_welcome_banner) TextView mTextWelcome;
  @BindView(R.id.text_welcome_greeting) TextView mTextGreeting;

  public ReactWelcomeViewHolder(ViewGroup parent) {
    super(parent, R.layout.react_cell_welcome);
  }

  @Override public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    mTextWelcome.setText(presenter.getMessageCustomGreeting());
    mTextGreeting.setText(presenter.getMessageWelcome());
  }

  /**
   * mPresenter is null until the first bind, so a tap before then is ignored.
   */
  @Override public void onContainerClicked() {
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }

  public interface Presenter {
    String getMessageCustomGreeting();

    String getMessageWelcome();

    void onCellClicked();
  }
}
