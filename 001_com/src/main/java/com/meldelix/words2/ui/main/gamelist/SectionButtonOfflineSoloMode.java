/*
 * Wraps an inflated offline solo-mode layout as one game-list button. Click listeners go to the
 * inner solo-mode layout, not to this container. Disabling shows a covering overlay view.
 * setEnabled updates the overlay, clickability and the base enabled state, then calls
 * refreshLayout.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.meldelix.words2.common.widget.MeasuredLinearLayout;
import com.meldelix.wwf2.free.R;

public class SectionButtonOfflineSoloMode extends MeasuredLinearLayout {
  private View soloModeLayout;
  private View overlay;

  public SectionButtonOfflineSoloMode(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.gl_section_button_offline_solo_mode, this);
    this.soloModeLayout = findViewById(R.id.layout_gamelist_solo_mode_offline);
    this.overlay = findViewById(R.id.common_section_overlay);
  }

  /**
   * Forwards the listener to the inner layout found in the constructor, so taps on that layout
   * trigger it; the container itself gets no listener.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    this.soloModeLayout.setOnClickListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (this.overlay != null) {
      // The overlay is GONE when enabled and VISIBLE when disabled; the null check covers layouts
      // that have no overlay id.
      this.overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    setClickable(enabled);

    super.setEnabled(enabled);

    // refreshLayout runs last so it sees the new overlay visibility and enabled state.
    refreshLayout();
  }
}
