/*
 * Base presenter for a settings row that shows a title and works as a link. Both constructors fix
 * the title and turn off the offline overlay. They also give the row equal left and right margins
 * from settings_layout_margin_left, with no top or bottom margin. onCellClicked,
 * isDisabledWhenOffline and getBackgroundResource from the row's Presenter interface are not
 * defined in this class.
 */
package com.meldelix.words2.settings.ui;
import com.meldelix.wwf3.settings.ui.SettingsOptionWithLinkViewHolder;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf2.free.R;

public abstract class SettingsOptionWithLinkPresenter extends RecyclerViewPresenter<Void>
    implements SettingsOptionWithLinkViewHolder.Presenter {
  private String title;
  private int marginLeft = 0;

  public SettingsOptionWithLinkPresenter(@StringRes int titleRes) {
    super(SettingsOptionWithLinkViewHolder.class);
    // context must be usable by this point. The title is resolved once, here.
    this.title = context.getString(titleRes);
    // getDimension returns a float in pixels, and the cast drops the fraction, so 16.6 becomes 16.
    marginLeft = (int)context.getResources().getDimension(R.dimen.settings_layout_margin_left);
    showOverlayWhenOffline = false;
    applyMargins();
  }

  /**
   * Uses the text as given, for titles that are not held as string resources.
   */
  public SettingsOptionWithLinkPresenter(String title) {
    super(SettingsOptionWithLinkViewHolder.class);
    this.title = title;
    marginLeft = (int)context.getResources().getDimension(R.dimen.settings_layout_margin_left);
    showOverlayWhenOffline = false;
    applyMargins();
  }

  @Override
  public String getTitleString() {
    return title;
  }

  @Override
  public boolean isOffLine() {
    // Checked again on every call rather than cached, so the answer reflects the network state at
    // the moment of the call.
    return !CurrentDevice.hasActiveNetwork(context);
  }

  @Override
  public int getTextColor() {
    return context.getResources().getColor(R.color.common_section_toggle_text_color);
  }

  private void applyMargins() {
    setMargins(marginLeft, 0, marginLeft, 0);
  }
}
