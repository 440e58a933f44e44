/*
 * Base presenter for a settings row with a title and a link-style cell, supplying the title, text
 * color and offline state that SettingsOptionWithLinkViewHolder reads when binding. Both
 * constructors resolve the title, read the left margin from a dimension resource, apply it to the
 * left and right sides, and turn off the offline overlay.
 */
package com.meldelix.wwf3.settings.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.utils.CurrentDevice;

public abstract class SettingsOptionWithLinkPresenter
    extends RecyclerViewPresenter<Void>
    implements SettingsOptionWithLinkViewHolder.Presenter {

  public int marginLeft = 0;
  public String title2;

  public SettingsOptionWithLinkPresenter(@StringRes int titleStringResId) {
    super(SettingsOptionWithLinkViewHolder.class);

    // context is used right after super returns, so the superclass constructor must already have
    // set it.
    this.title2 = context.getString(titleStringResId);
    // getDimension returns pixels as a float and the cast truncates, e.g. 16.8 becomes 16.
    marginLeft = (int) context.getResources().getDimension(R.dimen.settings_layout_margin_left);
    this.showOverlayWhenOffline = false;
    this.setMargins(marginLeft, 0, marginLeft, 0);
  }

  /********************************************
   * Overrides
   *******************************************/

  @Override
  public String getTitleString() {
    return this.title2;
  }


  @Override
  public int getTextColor() {
    return context.getResources().getColor(R.color.common_section_toggle_text_color);
  }

  @Override
  public boolean isOffLine() {
    return !CurrentDevice.hasActiveNetwork(context);
  }

  public SettingsOptionWithLinkPresenter(String title) {
    super(SettingsOptionWithLinkViewHolder.class);

    this.title2 = title;
    marginLeft = (int) context.getResources().getDimension(R.dimen.settings_layout_margin_left);
    this.showOverlayWhenOffline = false;
    this.setMargins(marginLeft, 0, marginLeft, 0);
  }
}
