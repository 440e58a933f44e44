/*
 * Shows one store item as a grid cell and routes taps on its buy button into a purchase. On each
 * bind the cell is reset to its default state: cost with currency icon, description, new badge,
 * and the avatar and active frame hidden. It then shows either a profile-frame avatar or a plain
 * item icon. Every instance sends taps into one static subject, which passes the first tap in each
 * 600 ms window to that presenter's purchase() on the main thread.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.StoreItemCost;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * ViewHolder for showing a store item in cell form.
 */
public class StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder.Presenter> extends ViewHolder<StoreItemPresenter> {
    /**
     * Throttle window shared by all cells. With taps at 0, 300 and 650 ms, the taps at 0 and 650
     * purchase and the tap at 300 is dropped, even if it was on a different item.
     */
    public static final long BUTTON_WINDOW_DURATION_MILLIS = 600L;

    @BindView(R.id.store_item_icon_imageview)
    ImageView mIcon;

    @BindView(R.id.store_item_avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.store_item_description_textview)
    TextView mDescription;

    @BindView(R.id.store_item_button_framelayout)
    FrameLayout mButton;

    @BindView(R.id.store_item_currency_textview)
    TextView mCurrencyText;

    @BindView(R.id.store_item_new_badge)
    TextView mNewBadge;

    /**
     * Optional in the layout: the binding looks it up without requiring it, so it may be null.
     */
    @BindView(R.id.store_item_active_frame)
    @Nullable
    View mActiveFrame;

    /**
     * One subject for the whole class, so the throttle spans every store item on screen, not each
     * cell separately.
     */
    private static final PublishSubject<StoreItemViewHolder.Presenter> BUTTON_PUBLISH_SUBJECT =
            PublishSubject.create();

    public interface Presenter {
        com.meldelix.words2.economy.domain.Package getPackage();

        @SuppressWarnings("unused")
        void purchase();

        @DrawableRes
        @SuppressWarnings("unused")
        int getIconResId();

        @StringRes
        @SuppressWarnings("unused")
        int getDisplayStringResId();

        @SuppressWarnings("unused")
        int getQuantity();

        StoreItemCost getCost();

        boolean shouldShowNewBadge();

        String getBadgeTagText();
        String getBadgeTagTextColor();
        String getBadgeBackgroundColor();

        String getBannerTagText();
        String getBannerTagTextColor();
        String getBannerBackgroundColor();

        void setInMiniStore(boolean enabled);

        void setStoreViewContext(StoreView.StoreViewContext storeViewContext);

        void setFromInventoryItemType(InventoryItemType from);

        String getProfilePicUrl();

        String getProfileFrameId();

        String getTileInitial();

        boolean shouldShowFrame();
    }

    static {
        // Throttle purchase clicks across all store items
        BUTTON_PUBLISH_SUBJECT.throttleFirst(BUTTON_WINDOW_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Presenter::purchase, e -> {
                });
    }

    public StoreItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_item_viewholder);
    }

    @Override
    public void bindPresenterData(StoreItemPresenter presenter) {
        // The helpers below read mPresenter, not the parameter.
        super.bindPresenterData(presenter);

        // Runs before the frame/icon choice so that a recycled cell drops the avatar or frame
        // state from its previous item.
        setupDefaultBuyView();

        // A frame is shown only when the presenter asks for one and also supplies a frame id that
        // is neither null nor empty. Otherwise the cell falls back to the item icon.
        final boolean shouldShowProfileFrame = presenter.shouldShowFrame() && !TextUtils.isEmpty(presenter.getProfileFrameId());

        if (shouldShowProfileFrame) {
            showProfileFrame();
        } else {
            showItemIcon();
        }
    }

    private void setupDefaultBuyView() {
        // Hidden on every bind; only showProfileFrame makes it visible again.
        mAvatarView.setVisibility(View.GONE);

        if (mActiveFrame != null) {
            mActiveFrame.setVisibility(View.GONE);
        }

        mButton.setBackgroundResource(R.drawable.store_item_button);
        // The currency icon goes on the left of the price text. The zeros leave the other three
        // sides without a drawable.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getCost().currencyType.mIconResource, 0, 0, 0);
        mCurrencyText.setText(mPresenter.getCost().toString());
        mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.store_currency_text));
        setDescription();

        final boolean shouldShowNewBadge = mPresenter.shouldShowNewBadge();

        mNewBadge.setVisibility(shouldShowNewBadge ? View.VISIBLE : View.GONE);
    }

    private void setDescription() {
        // A boolean resource picks the string. If it is true, the item's own display string is
        // used; if false, the generic package description is used. Either string is formatted with
        // getQuantity() as its argument.
        final int descriptionStringResId = getContext().getResources().getBoolean(R.bool.store_show_item_name_as_description)
                ? mPresenter.getDisplayStringResId() : R.string.default_package_description;
        String descriptionText = itemView.getResources().getString(descriptionStringResId, mPresenter.getQuantity());
        mDescription.setText(descriptionText);
    }

    /**
     * Swaps the icon for an 80dp avatar that draws the profile frame. The same default drawable is
     * used as both the fallback image and the loading image, and the tile initial supplies the
     * letter text.
     */
    private void showProfileFrame() {
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);

        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarResource(R.drawable.icon_default_50)
                .avatarDefaultLoadingResource(R.drawable.icon_default_50)
                .avatarWidth(Words2UXMetrics.eightyDp)
                .avatarHeight(Words2UXMetrics.eightyDp)
                .profileFrameId(mPresenter.getProfileFrameId())
                .letterText(mPresenter.getTileInitial())
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    private void showItemIcon() {
        // Does not hide the avatar itself; it relies on setupDefaultBuyView having done so.
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(mPresenter.getIconResId());
    }

    @OnClick(R.id.store_item_button_framelayout)
    public void onClick() {
        // Purchases only through the shared throttled subject, never by calling purchase()
        // directly.
        BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
    }
}
