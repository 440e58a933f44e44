/*
 * Game-list row for game settings. It inflates a layout, sends click listeners to the inner
 * settings layout and underlines the settings text. On phones it also gives the layout a black
 * cell background and clears the text's background. refreshLayout only calls the base version and
 * is made final here.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.MeasuredLinearLayout;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;

public class SectionGameSettings extends MeasuredLinearLayout {
  private ViewGroup settingsLayout;
  private TextView settingsText;

  public SectionGameSettings(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.gl_game_settings, this);
    this.settingsLayout = ((ViewGroup)view.findViewById(R.id.layout_gamelist_game_settings));
    this.settingsText = ((TextView)view.findViewById(R.id.game_settings_text));

    // Underlined text
    this.settingsText.setPaintFlags(0x8);

    // Only phones change backgrounds; tablets keep those from the inflated layout.
    if (!Words2Application.getApp().isTablet) {
      ViewUtils.setBackground(this.settingsLayout, getResources().getDrawable(R.drawable.cell_bg_black));
      ViewUtils.setBackground(this.settingsText, null);
    }
  }

  /**
   * The listener goes to the inner settings layout, not to the outer container.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener)
  {
    this.settingsLayout.setOnClickListener(listener);
  }

  @Override
  public final void refreshLayout() {
    super.refreshLayout();
  }
}
