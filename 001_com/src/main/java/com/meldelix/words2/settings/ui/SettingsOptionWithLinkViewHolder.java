/*
 * Displays a settings row whose background, title and text color come from its presenter on every
 * bind. When the presenter reports being both offline and disabled-when-offline, the row is greyed
 * out and disabled. A click disables the row before telling the presenter, so further taps on the
 * same bound row are ignored until the next bind enables it again.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * PRESENTATION LAYER: Used to display a single clickable row in the settings list.
 */

public class SettingsOptionWithLinkViewHolder extends ViewHolder<SettingsOptionWithLinkViewHolder.Presenter> implements View.OnClickListener {

  @BindView(R.id.settings_toggle_title_chevron)
  TextView mChevronCellTitle;

  @BindView(R.id.settings_section_entry_no_padding)
  FrameLayout mFrameLayout;

  /**
   * Contract the row's presenter must meet, supplying its text, color, background, offline state
   * and click handling.
   */
  public interface Presenter {
    void onCellClicked();
    String getTitleString();
    int getTextColor();
    boolean isOffLine();
    boolean isDisabledWhenOffline();
    int getBackgroundResource();
  }

  @Inject public SettingsOptionWithLinkViewHolder(ViewGroup parent) {
    super(parent, R.layout.game_settings_manage_block);
  }

  @Override
  public void bindPresenterData(final Presenter presenter) {
    super.bindPresenterData(presenter);

    // Only tablets use the presenter's own background. Phones always get the middle-cell drawable,
    // and getBackgroundResource is not called for them.
    if (Words2Application.getInstance().isTablet()) {
      mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
    } else {
      mFrameLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
    }

    mChevronCellTitle.setText(presenter.getTitleString());
    mFrameLayout.setOnClickListener(this);
    // Enabling here undoes any disable left from an earlier click or offline state, since a holder
    // can be bound again.
    mFrameLayout.setEnabled(true);
    mChevronCellTitle.setTextColor(mPresenter.getTextColor());
    // Both conditions must hold. An offline row whose presenter does not opt in stays enabled and
    // keeps its normal color.
    if (mPresenter.isOffLine() && mPresenter.isDisabledWhenOffline()) {
      mChevronCellTitle.setTextColor(
          mChevronCellTitle.getResources().getColor(R.color.light_grey_full_opacity));
      mFrameLayout.setEnabled(false);
    }
  }

  @Override
  public void onClick(View v) {
    mFrameLayout.setEnabled(false);
    mPresenter.onCellClicked();
  }
}
