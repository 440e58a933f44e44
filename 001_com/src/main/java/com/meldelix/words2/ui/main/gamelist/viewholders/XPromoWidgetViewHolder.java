/*
 * Shows a cross-promotion row in the game list: binding sets the title, body and icon from the
 * presenter, then shows or hides the friend facepile. The icon loads asynchronously through the
 * shared image loader and is applied only if it still matches the bound presenter. The facepile
 * fills up to four avatar slots taken from the layout by position and hides the rest. Taps on the
 * cell or on its call-to-action button both go to the presenter's onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.image.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class XPromoWidgetViewHolder extends ClickableViewHolder<XPromoWidgetViewHolder$Presenter> {
  /**
   * Both facepile loops read child slots 0 to 3, so the facepile layout must hold at least this
   * many AvatarView children.
   */
  private static final int MAX_FACEPILE_COUNT = 4;

  @BindView(R.id.xpromo_app_icon_imageview)
  ImageView mIconImageView;
  @BindView(R.id.xpromo_cta)
  TextView mCTAButton;
  @BindView(R.id.xpromo_game_title_textview)
  TextView mTitleTextView;
  @BindView(R.id.xpromo_game_body_textview)
  TextView mBodyTextView;
  @BindView(R.id.xpromo_cell_divider)
  View mCellDivider;
  @BindView(R.id.xpromo_facepile_view)
  LinearLayout mFacepileView;
  @BindView(R.id.xpromo_facepile_textview)
  TextView mFacepileTextview;

  Context mContext = getContext();

  /**
   * A recycled holder can be rebound before an earlier load finishes, so a bitmap is applied only
   * when its URL equals the current presenter's icon URL, and dropped if no presenter is bound.
   */
  W2ImageLoadingListener mAppIconLoadingListener = new W2ImageLoadingListener() {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      if (mPresenter != null && TextUtils.equals(imageUri, mPresenter.getIconUrl())) {
        mIconImageView.setImageBitmap(loadedImage);
      }
    }
  };

  public XPromoWidgetViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.xpromo_gamelist_cell);
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  @Override
  public void bindPresenterData(XPromoWidgetViewHolder$Presenter data) {
    super.bindPresenterData(data);

    mTitleTextView.setText(data.getTitleText());
    mBodyTextView.setText(data.getBodyText());

    // Cleared first so a recycled row does not show the previous game's icon while the new one
    // loads.
    mIconImageView.setImageDrawable(null);
    Words2Application.getInstance().getImageLoader().loadImage(data.getIconUrl(), mAppIconLoadingListener);

    List<XPromoFacepileData> facepileDataList = data.getFacepileUsers();
    boolean shouldShowFacepile = data.shouldShowFacepile();

    // The divider only separates the body from the facepile, so it is shown and hidden together
    // with it.
    if (shouldShowFacepile) {
      mCellDivider.setVisibility(View.VISIBLE);
      mFacepileView.setVisibility(View.VISIBLE);
      populateFacepileView(facepileDataList);
    } else {
      mCellDivider.setVisibility(View.GONE);
      mFacepileView.setVisibility(View.GONE);
    }
  }

  /**
   * The list must hold at least one entry, since get(0) throws on an empty list; this is reached
   * only when the presenter says to show the facepile.
   */
  private void populateFacepileView(@NonNull List<XPromoFacepileData> facepileDataList) {
    XPromoFacepileData firstFriend = facepileDataList.get(0);
    int facepileSize = facepileDataList.size();
    String xpromoFacepileText;

    // Single friend: singular text with the first friend's name
    if (facepileSize == 1) {
      xpromoFacepileText = mContext.getResources().getString(R.string.xpromo_facepile_text_singular, firstFriend.name());
    } else { // Several friends: first friend's name plus a count of the others
      // The plural form is chosen by the shown list's remainder, while the number in the text
      // comes from the presenter's total: with 3 listed friends and a total of 10, the quantity is
      // 2 and the text names the first friend plus 9.
      int remainingFriends = facepileSize - 1; // Remaining friends is total facepile size minus the first friend
      int globalFriendCount = mPresenter.getTotalFacepileCount();
      int friendsLeftOnGlobal = globalFriendCount - 1;
      xpromoFacepileText = mContext.getResources().getQuantityString(R.plurals.xpromo_facepile_text_plural,
              remainingFriends, firstFriend.name(), friendsLeftOnGlobal);
    }

    // Parsed as HTML so any markup in the string resources is rendered as styling rather than
    // shown as text.
    mFacepileTextview.setText(Html.fromHtml(xpromoFacepileText));

    // With 6 friends only 4 avatars are filled; with 2, slots 0 and 1 are filled and the next loop
    // hides slots 2 and 3.
    int count = Math.min(MAX_FACEPILE_COUNT, facepileSize);
    for (int i=0; i<count; i++) {
      AvatarView facepile = ((AvatarView) mFacepileView.getChildAt(i));
      facepile.setVisibility(View.VISIBLE);
      // Keeps the avatar from taking taps for itself.
      facepile.setClickable(false);
      XPromoFacepileData facepileData = facepileDataList.get(i);
      facepile.loadAvatar(AvatarViewData.builder()
              .userId(facepileData.userId())
              .avatarUrl(facepileData.profilePictureUrl())
              .avatarWidth(Words2UXMetrics.size26dp)
              .avatarHeight(Words2UXMetrics.size26dp)
              .letterText(facepileData.tileDisplayLetter())
              .letterTextSizeRes(R.dimen.xpromo_facepile_letter_size)
              .build());
    }

    // Clear remaining unpopulated avatar containers
    for (int i=count; i<MAX_FACEPILE_COUNT; i++) {
      // Needed because a recycled row may still show avatars from a previous bind with more
      // friends.
      mFacepileView.getChildAt(i).setVisibility(View.GONE);
    }
  }

  @Override
  protected int getOverlayHeight(ViewGroup parent) {
    // The overlay covers the full height of the parent view.
    return parent.getHeight();
  }

  @OnClick(R.id.xpromo_cta)
  public void onCTAClicked(View view) {
    mPresenter.onCellClicked();
  }
}
