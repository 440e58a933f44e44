/*
 * Shows one cross-promo cell in a game list. bindPresenterData copies the title, body and icon URL
 * from the Presenter, starts an asynchronous icon load, and, when the presenter asks for it, fills
 * a facepile of up to four avatars with a summary line. A tap on the whole cell and a tap on the
 * call-to-action both reach the same presenter callback. The image listener checks against the
 * currently bound presenter, so an icon that arrives late for an earlier binding is dropped.
 */
package com.meldelix.words2.xpromo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.xpromo.domain.XPromoFacepileData;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class XPromoWidgetViewHolder extends ClickableViewHolder<XPromoWidgetViewHolder.Presenter> {
  @BindView(R.id.xpromo_facepile_textview)
  TextView mFacepileTextview;

  @BindView(R.id.xpromo_facepile_view)
  LinearLayout mFacepileView;

  @BindView(R.id.xpromo_cell_divider)
  View mCellDivider;

  @BindView(R.id.xpromo_app_icon_imageview)
  ImageView mIconImageView;

  @BindView(R.id.xpromo_cta)
  TextView mCTAButton;

  @BindView(R.id.xpromo_game_body_textview)
  TextView mBodyTextView;

  @BindView(R.id.xpromo_game_title_textview)
  TextView mTitleTextView;

  Context mContext = getContext();

  /**
   * Number of avatar slots. populateFacepileView casts children 0 to 3 of mFacepileView to
   * AvatarView and hides the unused ones, so the layout needs at least this many avatar children.
   */
  private static final int MAX_FACEPILE_COUNT = 4;

  public XPromoWidgetViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.xpromo_gamelist_cell);
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  @Override
  public int getOverlayHeight(ViewGroup parent) {
    return parent.getHeight();
  }

  @OnClick(R.id.xpromo_cta)
  public void onCTAClicked(View view) {
    mPresenter.onCellClicked();
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    // Bind header data
    mTitleTextView.setText(presenter.getTitleText());
    mBodyTextView.setText(presenter.getBodyText());
    // Clearing the old drawable first keeps a recycled holder from showing the previous cell's
    // icon while the new one loads.
    mIconImageView.setImageDrawable(null);
    Words2Application.getInstance().getImageLoader().loadImageFromURL(presenter.getIconUrl(), mAppIconLoadingListener);

    // Bind facepile data
    List<XPromoFacepileData> facepileUsers = presenter.getFacepileUsers();

    // populateFacepileView reads element 0 of the list, so a true answer here needs a non-empty
    // getFacepileUsers.
    if (presenter.shouldShowFacepile()) {
      mCellDivider.setVisibility(View.VISIBLE);
      mFacepileView.setVisibility(View.VISIBLE);

      populateFacepileView(facepileUsers);
    } else {
      mCellDivider.setVisibility(View.GONE);
      mFacepileView.setVisibility(View.GONE);
    }
  }

  private void populateFacepileView(@NonNull List<XPromoFacepileData> facepileUsers) {
    // Build the text shown next to the facepile
    XPromoFacepileData facepileData = facepileUsers.get(0);
    int usersAddedCount = facepileUsers.size();
    String facepileTextString;

    // With one user, the singular string takes only that user's name. Otherwise the plural uses
    // usersAddedCount - 1 as its quantity and passes the first name and getTotalFacepileCount() -
    // 1. For example, 3 users with a total of 10 gives quantity 2 and the arguments name and 9.
    if (usersAddedCount == 1) {
      facepileTextString = mContext.getResources().getString(R.string.xpromo_facepile_text_singular, facepileData.name());
    } else {
      facepileTextString = mContext.getResources().getQuantityString(
              R.plurals.xpromo_facepile_text_plural,
              usersAddedCount - 1,
              facepileData.name(),
              mPresenter.getTotalFacepileCount() - 1);
    }

    // The formatted string is parsed as HTML, so markup inside the resources is rendered rather
    // than shown literally.
    mFacepileTextview.setText(Html.fromHtml(facepileTextString));

    // With 2 users, slots 0 and 1 get avatars and the loop below hides slots 2 and 3. With 6
    // users, only the first 4 are shown.
    int numAvatarsToPopulate = Math.min(MAX_FACEPILE_COUNT, usersAddedCount);

    for (int i = 0; i < numAvatarsToPopulate; i++) {
      AvatarView avatarView = (AvatarView)mFacepileView.getChildAt(i);
      avatarView.setVisibility(View.VISIBLE);
      avatarView.setClickable(false);

      XPromoFacepileData userData = facepileUsers.get(i);

      avatarView.loadAvatar(AvatarViewData.builder()
              .userId(userData.userId())
              .avatarUrl(userData.profilePictureUrl())
              .avatarWidth(Words2UXMetrics.size26dp)
              .avatarHeight(Words2UXMetrics.size26dp)
              .letterText(userData.tileDisplayLetter())
              .letterTextSizeRes(R.dimen.xpromo_facepile_letter_size)
              .build());
    }

    // Hide any remaining unused views
    for (int i = numAvatarsToPopulate; i < MAX_FACEPILE_COUNT; i++) {
      mFacepileView.getChildAt(i).setVisibility(View.GONE);
    }
  }

  W2ImageLoadingListener mAppIconLoadingListener = new W2ImageLoadingListener() {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      // The URL comparison drops a bitmap requested by an earlier binding of this recycled holder.
      // The null check covers a load that finishes while no presenter is bound.
      if (mPresenter != null && TextUtils.equals(imageUri, mPresenter.getIconUrl())) {
        mIconImageView.setImageBitmap(loadedImage);
      }
    }
  };

  /**
   * Contract the cell relies on. The facepile list supplies names and avatars, while
   * getTotalFacepileCount only feeds the count in the summary text.
   */
  public interface Presenter {
    int getCellIndex();
    String getIconUrl();
    String getTitleText();
    String getBodyText();
    List<XPromoFacepileData> getFacepileUsers();
    boolean shouldShowFacepile();
    int getTotalFacepileCount();
    void onCellClicked();
  }
}
