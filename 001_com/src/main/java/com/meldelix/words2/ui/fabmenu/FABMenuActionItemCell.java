/*
 * One row of the floating action menu: an icon button with a title and an optional subtitle. The
 * owner sets the texts, the icon resource and the image URL, then calls updateCell. updateCell
 * hides an empty subtitle and either shows the given drawable or hands the URL, the upper-cased
 * title and the letter view to an avatar loader.
 */
package com.meldelix.words2.ui.fabmenu;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class FABMenuActionItemCell extends LinearLayout {
  /**
   * Image source used only when no drawable resource is set.
   */
  String iconImageUrl;
  
  @BindView(2131755306)
  TextView mAvatarLetterTextView;
  
  @BindView(2131755517)
  ImageView mCellButton;
  
  /**
   * Optional in the layout, so the setters skip this view when it is absent.
   */
  @Nullable
  @BindView(2131755516)
  TextView mCellLabelTextViewSubtitle;
  
  @Nullable
  @BindView(2131755515)
  TextView mCellLabelTextViewTitle;
  
  @DrawableRes
  private int iconResourceId;
  
  public FABMenuActionItemCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  
  public FABMenuActionItemCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }
  
  public FABMenuActionItemCell(Context context) {
    super(context);
    init(context);
  }
  
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.fab_menu_action_item_cell, this);
    ButterKnife.bind(this);
  }
  
  /**
   * Does nothing when the layout has no title view.
   */
  public void setTitle(@NonNull String title) {
    if (this.mCellLabelTextViewTitle != null)
      this.mCellLabelTextViewTitle.setText(title); 
  }
  
  public void setSubtitle(@NonNull String subtitle) {
    if (this.mCellLabelTextViewSubtitle != null)
      this.mCellLabelTextViewSubtitle.setText(subtitle); 
  }
  
  public void setIconResourceId(@DrawableRes int iconResourceId) { this.iconResourceId = iconResourceId; }
  
  public void setIconImageUrl(String iconImageUrl) { this.iconImageUrl = iconImageUrl; }
  
  /**
   * Must run after setTitle and setSubtitle, because it reads the text the labels already hold.
   */
  public void updateCell() {
    if (TextUtils.isEmpty(this.mCellLabelTextViewSubtitle.getText()))
      this.mCellLabelTextViewSubtitle.setVisibility(8); 
    // Computed before the branch but used only by the avatar loader.
    String str = StringUtils.firstLetterUpper(this.mCellLabelTextViewTitle.getText().toString());
    // A set drawable wins over the URL: it becomes the button background and the letter view is
    // made invisible, with 4 meaning INVISIBLE.
    if (this.iconResourceId != FABMenuActionItem.defaultIconResourceId) {
      this.mCellButton.setBackgroundResource(this.iconResourceId);
      this.mAvatarLetterTextView.setVisibility(4);
      return;
    } 
    (new AvatarViewLoader(false, this.iconImageUrl, this.mCellButton, R.drawable.icon_fab_default, this.mAvatarLetterTextView, str, Words2UXMetrics.seventyFiveDp, Words2UXMetrics.eightyDp, Words2UXMetrics.seventyFiveDp / 2, 0, null)).load();
  }
}
