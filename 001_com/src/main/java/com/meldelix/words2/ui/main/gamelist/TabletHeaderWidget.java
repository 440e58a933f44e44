package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.ClippableImageView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

/**
 * Class responsible for managing the various game list Header sections.
 */
public class TabletHeaderWidget extends FrameLayout {
  /** Basic image view for those section icons that don't required clipping */
  private ImageView icon;

  /** Clippable image view used for header section icons */
  private ClippableImageView clippableIcon;

  private TextView title;
  private TextView subtitle;
  private TextView badge;

  private ViewGroup layoutContainer;

  private View divider;

  private View overlay;

  public TabletHeaderWidget(Context context) {
    super(context);
    init(context);
  }

  public TabletHeaderWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Must run once from each constructor before any setter, because every setter relies on these
   * lookups.
   */
  public void init(Context context) {
    LayoutInflater
        .from(context)
        .inflate(R.layout.common_tablet_header_widget, this);

    layoutContainer = (ViewGroup) findViewById(R.id.layout_tablet_header_widget);
    icon = (ImageView) findViewById(R.id.image_tablet_header_widget_icon);
    clippableIcon = (ClippableImageView) findViewById(R.id.image_tablet_header_widget_icon_clippable);
    title = (TextView) findViewById(R.id.text_tablet_header_widget_title);
    subtitle = (TextView) findViewById(R.id.text_tablet_header_widget_subtitle);
    divider = findViewById(R.id.tablet_header_widget_divider);
    overlay = findViewById(R.id.tablet_header_overlay);
    badge = (TextView) findViewById(R.id.text_tablet_header_widget_badge);
  }

  public void setBadgeCount(int badgeCount) {
    // A negative count keeps the badge visible but leaves its old text in place.
    badge.setVisibility(badgeCount == 0 ? View.GONE : View.VISIBLE);
    if (badgeCount > 0) {
      badge.setText(String.valueOf(badgeCount));
    }
  }

  public void setIcon(int iconResourceBooked, int clippableIconResourceId) {
    icon.setImageResource(iconResourceBooked);
    clippableIcon.setImageResource(clippableIconResourceId);
  }

  public ClippableImageView getClippableImageIcon() {
    return clippableIcon;
  }

  public void setTitle(int titleResourceId) {
    // Upper-cased with the English locale so the result does not change with the device locale.
    title.setText(getResources().getString(titleResourceId).toUpperCase(Locale.ENGLISH));
  }

  public void setSubTitle(int subTitleResourceId) {
    subtitle.setText(getResources().getString(subTitleResourceId));
  }

  public void setSubTitle(String subTitle) {
    subtitle.setText(subTitle);
  }

  public void hideDivider() {
    divider.setVisibility(GONE);

    // The cast assumes the container's parent is a FrameLayout.
    FrameLayout.LayoutParams params = (LayoutParams) layoutContainer.getLayoutParams();
    params.setMargins(0, 0, 0, 0);
    layoutContainer.setLayoutParams(params);
  }

  public void showDivider() {
    divider.setVisibility(VISIBLE);

    FrameLayout.LayoutParams params = (LayoutParams) layoutContainer.getLayoutParams();
    // Right margin for the divider
    params.setMargins(0, 0, Words2UXMetrics.size2dp, 0);
    layoutContainer.setLayoutParams(params);
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (overlay != null) {
      if (enabled) {
        // Resource 0 clears the overlay background.
        overlay.setBackgroundResource(0);
      } else {
        UIUtils.setBackground(overlay, getResources().getDrawable(R.drawable.cell_bg_black_offline));
      }
    }
    // When disabled, the overlay takes the clicks so they do not reach the content below it.
    overlay.setClickable(!enabled);
    setClickable(enabled);
    super.setEnabled(enabled);
  }
}
