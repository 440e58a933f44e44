/*
 * Shows one settings row as a tappable frame with a title, taking its text, colors, background and
 * enabled state from a Presenter. bindPresenterData attaches this holder as the frame's click
 * listener and fills the views, so it must run before any click. onClick disables the frame and
 * hands the tap to the presenter's onCellClicked, and the next bind enables it again.
 */
package com.meldelix.wwf3.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;

public class SettingsOptionWithLinkViewHolder
    extends ViewHolder<SettingsOptionWithLinkViewHolder.Presenter>
    implements View.OnClickListener {

  public interface Presenter {
    int getTextColor();

    String getTitleString();

    void onCellClicked();

    boolean isOffLine();

    boolean isDisabledWhenOffline();

    int getBackgroundResource();
  }

  @BindView(R.id.settings_section_entry_no_padding)
  public FrameLayout mFrameLayout;

  @BindView(R.id.settings_toggle_title_chevron)
  public TextView mChevronCellTitle;

  @Inject
  public SettingsOptionWithLinkViewHolder(ViewGroup parent) {
    super(parent, R.layout.game_settings_manage_block);
  }

  @Override
  public void onClick(View v) {
    // Disabling first blocks repeat taps until the next bind.
    mFrameLayout.setEnabled(false);
    mPresenter.onCellClicked();
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    // Only tablets use the presenter's background; phones always get the same white middle-cell
    // drawable.
    if (Words2Application.getInstance().isTablet()) {
      mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
    } else {
      mFrameLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
    }

    mChevronCellTitle.setText(presenter.getTitleString());
    mFrameLayout.setOnClickListener(this);
    mFrameLayout.setEnabled(true);
    mChevronCellTitle.setTextColor(mPresenter.getTextColor());

    // Offline greying applies only when the presenter also opts in, and it overrides the text
    // color and enabled state set just above.
    if (mPresenter.isOffLine() && mPresenter.isDisabledWhenOffline()) {
      mChevronCellTitle.setTextColor(
          mChevronCellTitle.getContext().getResources().getColor(R.color.light_grey_full_opacity));
      mFrameLayout.setEnabled(false);
    }
  }
}
