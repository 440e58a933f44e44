/*
 * Binds one store item row in a RecyclerView from a StoreItemViewHolder.Presenter: the icon or
 * avatar frame, description, price, and the optional badge, banner and new tags. bindPresenterData
 * first resets the shared buy view, then applies the two tags, then chooses between the profile
 * frame avatar and the plain icon. Clicks do not purchase directly. They push the presenter into
 * one static PublishSubject shared by every instance, and its single subscription throttles the
 * events and calls purchase on the main thread.
 */
package com.meldelix.wwf3.store.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.store.ui.StoreItemViewHolder;
import com.meldelix.wwf3.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class W3StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder.Presenter> extends ViewHolder<StoreItemPresenter> {

  /**
   * Because the subject is static, the 600 ms throttle spans all store rows: a tap on one item at
   * 0 ms purchases it, a tap on another item at 400 ms is dropped, and a tap at 700 ms purchases
   * again.
   */
  private static final PublishSubject<StoreItemViewHolder.Presenter> BUTTON_PUBLISH_SUBJECT = PublishSubject.create();
  static {
    // this subscription purchases items, throttle the buy event to avoid the user double purchasing
    // an item
    BUTTON_PUBLISH_SUBJECT
        .throttleFirst(600L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Action1<StoreItemViewHolder.Presenter>() {
              @Override
              public void call(StoreItemViewHolder.Presenter presenter) {
                presenter.purchase();
              }
            },
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {;}
            });
  }

  @BindView(R.id.store_item_icon_imageview)
  ImageView mIcon;

  @BindView(R.id.store_item_avatarview)
  AvatarView mAvatarView;

  @BindView(R.id.store_item_description_textview)
  TextView mDescription;

  @BindView(R.id.store_item_button_framelayout)
  FrameLayout mButton;

  @BindView(R.id.banner_tag)
  TextView mBannerTag;

  @BindView(R.id.badge_tag)
  TextView mBadgeTag;

  @BindView(R.id.store_item_button_textview)
  TextView mButtonTextView;

  @BindView(R.id.store_item_currency_textview)
  TextView mCurrencyText;

  @BindView(R.id.store_item_active_checkbox)
  ImageView mActiveCheckbox;

  @BindView(R.id.store_item_new_badge)
  TextView   mNewBadge;

  public W3StoreItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.store_item_viewholder);
  }

  @Override
  public void bindPresenterData(final StoreItemPresenter presenter) {
    super.bindPresenterData(presenter);

    // must always setup fields in case views are reused
    setupDefaultBuyView();

    // The badge appears only with non-empty text on SDK levels above KITKAT; otherwise it is set
    // to GONE so a recycled row cannot keep an earlier badge. Color.parseColor throws
    // IllegalArgumentException on a colour string it cannot parse.
    if (!TextUtils.isEmpty(mPresenter.getBadgeTagText()) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)) {
      mBadgeTag.setVisibility(View.VISIBLE);
      mBadgeTag.setText(mPresenter.getBadgeTagText());
      mBadgeTag.setTextColor(Color.parseColor(mPresenter.getBadgeTagTextColor()));

      // The white drawable is recoloured through the tint list built from the presenter's
      // background colour.
      mBadgeTag.setBackground(this.getContext().getResources().getDrawable(R.drawable.tag_bonus_white));
      mBadgeTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(mPresenter.getBadgeBackgroundColor())));
    } else {
      mBadgeTag.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(mPresenter.getBannerTagText()) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)) {
      mBannerTag.setVisibility(View.VISIBLE);
      mBannerTag.setText(mPresenter.getBannerTagText());
      mBannerTag.setTextColor(Color.parseColor(mPresenter.getBannerTagTextColor()));

      mBannerTag.setBackground(this.getContext().getResources().getDrawable(R.drawable.tag_banner_white));
      mBannerTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(mPresenter.getBannerBackgroundColor())));
      // Unlike the badge, the banner multiplies the presenter's colour with the drawable instead
      // of using the default tint mode.
      mBannerTag.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
    } else {
      mBannerTag.setVisibility(View.GONE);
    }

    // Both conditions are needed: shouldShowFrame true with an empty frame id still shows the
    // plain icon.
    boolean showProfileFrame = presenter.shouldShowFrame() && !TextUtils.isEmpty(presenter.getProfileFrameId());

    if (showProfileFrame) {
      showProfileFrame();
    } else {
      showItemIcon();
    }
  }

  private void setupDefaultBuyView() {
    mAvatarView.setVisibility(View.GONE);
    mActiveCheckbox.setVisibility(View.GONE);

    mButton.setBackgroundResource(R.drawable.store_item_button);

    // The currency type supplies the left-hand icon; the zeros leave no drawable on the other
    // three sides.
    mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getCost().currencyType.mIconResource, 0, 0, 0);
    mCurrencyText.setText(String.valueOf(mPresenter.getCost().toString()));
    mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.store_currency_text));

    int stringId = R.string.default_package_description;
    // Coin packages swap to the coins string; either string is formatted with the presenter's
    // quantity.
    if (mPresenter.getPackage().subtab() == StoreSubtab.COINS) {
      stringId = R.string.package_coins;
    }
    String descriptionText = itemView.getResources().getString(stringId, mPresenter.getQuantity());
    mDescription.setText(descriptionText);

    boolean shouldShowNewBadge = mPresenter.shouldShowNewBadge();
    mNewBadge.setVisibility(shouldShowNewBadge ? View.VISIBLE : View.GONE);
  }

  private void showProfileFrame() {
    mIcon.setVisibility(View.GONE);
    mAvatarView.setVisibility(View.VISIBLE);

    // Overwrites the quantity-based description that setupDefaultBuyView set, using the
    // presenter's display string resource.
    mDescription.setText(mPresenter.getDisplayStringResId());

    // The avatar is drawn at eighty dp square with 0.3 opacity and falls back to the profile tile
    // drawable while loading.
    AvatarViewData data = AvatarViewData.builder()
        .avatarUrl(mPresenter.getProfilePicUrl())
        .avatarResource(R.drawable.icon_profile_tile)
        .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
        .avatarWidth(Words2UXMetrics.eightyDp)
        .avatarHeight(Words2UXMetrics.eightyDp)
        .profileFrameId(mPresenter.getProfileFrameId())
        .letterText(mPresenter.getTileInitial())
        .avatarOpacity(0.3f)
        .build();

    mAvatarView.loadAvatar(data);
  }

  private void showItemIcon() {
    mIcon.setVisibility(View.VISIBLE);
    mIcon.setImageResource(mPresenter.getIconResId());
  }

  @OnClick(R.id.store_item_container)
  public void onClick() {
    // Emitting through the static subject, not calling purchase here, is what lets the shared
    // throttle drop repeated taps.
    W3StoreItemViewHolder.BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
  }
}
