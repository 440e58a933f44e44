/*
 * Binds a standard list cell from a DefaultViewHolder.Presenter: title and subtitle text,
 * background, avatar, and a set of optional decorations. Each decoration is turned on when the
 * presenter also implements one of the small nested interfaces (badge, ribbon, right icon, title
 * icon, top-right tag, image URL, user). Every bind either fills or resets the matching view,
 * because a recycled holder keeps whatever the previous presenter set. Clicks on the container and
 * on the title icon are passed back to the presenter. In one bind the avatar can be loaded up to
 * three times: from the icon resource, from user data, and later from a downloaded bitmap.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder.Presenter> {
    /**
     * URL of the image this holder currently expects. The download callback compares against it so
     * that a late image from an earlier bind is dropped.
     */
    private String mImageUrl;

    @BindView(R.id.cell_icon)
    AvatarView mAvatarView;

    @BindView(R.id.cell_title_text)
    TextView mTextViewMain;

    @BindView(R.id.cell_subtitle_text)
    TextView mTextViewSubtitle;

    @BindView(R.id.cell_title_right_imageview)
    ImageView mTitleRightImageView;

    @BindView(R.id.cell_badge)
    TextView mBadge;

    @BindView(R.id.imageview_ribbon)
    ImageView mRibbonImageView;

    @BindView(R.id.icon_right)
    ImageView mRightIcon;

    @BindView(R.id.cell_title_right_tag)
    TextView mTopRightTag;

    /**
     * The layout may leave the separator out. In that case this stays null and setupDivider skips
     * it.
     */
    @BindView(R.id.cell_separator)
    @Nullable
    protected View mSeparator;

    public DefaultViewHolder(@NonNull final ViewGroup viewGroup) {
        super(viewGroup, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);

        final Resources resources = Words2Application.getInstance().getResources();

        setupText(resources);
        setupTitleTextDrawable();
        setupCellBackground();
        setupCellBadge();
        setupTopRightRibbon();
        setupRightImageIcon();
        setupTopRightTag();
        setupDivider();
        // The same builder is handed to the download callback and to setupUserImage. Both start
        // from the icon, size and padding set here.
        AvatarViewData.Builder avatarBuilder = setAvatarSizeAndIcon();
        setupImageDownload(avatarBuilder);

        // Runs after the download request starts. A presenter that supplies a non-null user
        // therefore replaces the icon avatar right away, and a downloaded bitmap may arrive
        // afterwards.
        setupUserImage(avatarBuilder);
    }

    private AvatarViewData.Builder setAvatarSizeAndIcon() {
        Drawable drawableIcon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawableIcon = getContext().getDrawable(mPresenter.getIconResource());
        } else {
            drawableIcon = getContext().getResources().getDrawable(mPresenter.getIconResource());
        }
        AvatarViewData.Builder builder = AvatarViewData.builder()
                .avatarResource(mPresenter.getIconResource())
                .avatarWidth(mPresenter.getAvatarSize())
                .avatarHeight(mPresenter.getAvatarSize())
                .avatarPadding(Words2UXMetrics.cellAvatarPadding)
                .shouldShowLevel(false);
        // Shows the icon-only avatar immediately, replacing whatever a previous bind left in the
        // view.
        mAvatarView.loadAvatar(builder.build());
        return builder;
    }

    private void setupText(Resources resources) {
        mTextViewMain.setText(mPresenter.getTitle());
        mTextViewMain.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));
        // getDimension already returns pixels, so the size is applied in px units and is not
        // scaled again.
        mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mPresenter.getTitleTextSize()));

        mTextViewSubtitle.setText(mPresenter.getSubtitle());
        mTextViewSubtitle.setTextColor(resources.getColor(mPresenter.getSubtitleTextColor()));
    }

    private void setupImageDownload(final AvatarViewData.Builder builder) {
        if (mPresenter instanceof ImageUrlPresenter) {
            final String imageUrl = ((ImageUrlPresenter) mPresenter).getImageUrl();
            // Recorded before the load starts, so the callback can tell whether the holder was
            // rebound in the meantime.
            this.mImageUrl = imageUrl;

            if (!TextUtils.isEmpty(imageUrl)) {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (mAvatarView != null) {
                            if (bitmap != null) {
                                // Case-insensitive match. If the holder has been rebound to
                                // another URL, or to a presenter without one (mImageUrl null), the
                                // bitmap is ignored.
                                if (imageUrl.equalsIgnoreCase(mImageUrl)) {
                                    AvatarViewData data = builder.avatarBitmap(bitmap).build();
                                    mAvatarView.loadAvatar(data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                        // Only decoding errors are reported. Other failure types and a null reason
                        // are ignored.
                        if (failReason != null && failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
                            Words2Application.getInstance().caughtException(new Exception("Loading of " + imageUri + " failed for reason " + failReason.getType().name()));
                        }
                    }
                });
            }
        } else {
            // Clearing the expected URL stops a pending download from an earlier bind from
            // overwriting this cell.
            this.mImageUrl = null;
        }
    }

    private void setupTitleTextDrawable() {
        if (mPresenter instanceof TitleIconPresenter) {
            mTitleRightImageView.setImageResource(((TitleIconPresenter) mPresenter).getTitleRightDrawableResource());
        } else {
            // Clears the icon left by an earlier bind. The view still receives clicks, but
            // onTitleRightImageViewClicked checks the presenter type first.
            mTitleRightImageView.setImageDrawable(null);
        }
    }

    @OnClick(R.id.cell_title_right_imageview)
    void onTitleRightImageViewClicked() {
        if (mPresenter instanceof TitleIconPresenter) {
            ((TitleIconPresenter) mPresenter).onTitleRightDrawableClicked();
        }
    }

    private void setupCellBackground() {
        mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());
        // Removes any padding that the background drawable applied, so the content reaches the
        // cell edges.
        mBaseContainer.setPadding(0, 0, 0, 0); // full bleed
    }

    private void setupCellBadge() {
        // Presenters without BadgingPresenter count as zero. A count of zero or below hides the
        // badge and leaves its old text in place.
        int badgeCount = 0;

        if (mPresenter instanceof BadgingPresenter) {
            badgeCount = ((BadgingPresenter) mPresenter).getBadgeCount();
        }

        mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        if (badgeCount > 0) {
            mBadge.setText(String.valueOf(badgeCount));
        }
    }

    private void setupTopRightRibbon() {
        final boolean shouldDisplayRibbon = mPresenter instanceof TopRightRibbonPresenter;
        mRibbonImageView.setVisibility(shouldDisplayRibbon ? View.VISIBLE : View.GONE);
        // When the ribbon is hidden, resource 0 clears the image left by a previous bind.
        int ribbonResource = 0;
        if (shouldDisplayRibbon) {
            ribbonResource = ((TopRightRibbonPresenter) mPresenter).getRibbonImageResource();
        }
        mRibbonImageView.setImageResource(ribbonResource);
    }

    private void setupTopRightTag() {
        // Null or empty text hides the tag, the same as a presenter without TopRightTagPresenter.
        final boolean shouldDisplayTag = mPresenter instanceof TopRightTagPresenter &&
                !TextUtils.isEmpty(((TopRightTagPresenter) mPresenter).getTopRightTagText());
        mTopRightTag.setVisibility(shouldDisplayTag ? View.VISIBLE : View.GONE);
        // The text is reset to empty when hidden, so a recycled cell never carries an old tag.
        mTopRightTag.setText(shouldDisplayTag ? ((TopRightTagPresenter) mPresenter).getTopRightTagText() : "");
    }

    private void setupRightImageIcon() {
        final boolean isRightIconPresenter = mPresenter instanceof RightIconPresenter;
        mRightIcon.setVisibility(isRightIconPresenter ? View.VISIBLE : View.GONE);
        // As with the ribbon, 0 clears the icon when the presenter does not supply one.
        int iconResource = 0;
        if (isRightIconPresenter) {
            iconResource = ((RightIconPresenter) mPresenter).getRightImageIconResource();
        }
        mRightIcon.setImageResource(iconResource);
    }

    private void setupDivider() {
        final DefaultPresenter.Divider divider = mPresenter.getDivider();
        if (null != mSeparator) {
            // Only Partial shows the separator; every other value hides it.
            mSeparator.setVisibility(divider == DefaultPresenter.Divider.Partial ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    private void setupUserImage(AvatarViewData.Builder builder) {
        if (mPresenter instanceof UserImagePresenter) {
            User user = ((UserImagePresenter) mPresenter).getUser();
            // A null user keeps whichever avatar is already showing, either the icon or a
            // downloaded image.
            if (user == null) {
                return;
            }
            AvatarViewData data = builder
                    .userId(user.getUserId())
                    .avatarUrl(user.getProfilePictureURL())
                    .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                    .avatarPadding(Words2UXMetrics.cellAvatarPadding)
                    .build();
            mAvatarView.loadAvatar(data);
        }
    }

    /**
     * Adds a tappable icon to the right of the title. The holder both shows the drawable and
     * forwards clicks on it.
     */
    public interface TitleIconPresenter {
        @DrawableRes
        int getTitleRightDrawableResource();

        void onTitleRightDrawableClicked();
    }

    /**
     * A positive count shows the badge with that number.
     */
    public interface BadgingPresenter {
        int getBadgeCount();
    }

    public interface TopRightRibbonPresenter {
        @DrawableRes
        int getRibbonImageResource();
    }

    public interface RightIconPresenter {
        @DrawableRes
        int getRightImageIconResource();
    }

    public interface TopRightTagPresenter {
        String getTopRightTagText();
    }

    /**
     * A non-empty URL starts a download whose bitmap replaces the icon avatar, as long as the
     * holder still expects that URL.
     */
    public interface ImageUrlPresenter {
        String getImageUrl();
    }

    /**
     * Supplies a user whose id and profile picture URL are passed to the avatar view.
     */
    public interface UserImagePresenter {
        User getUser();
    }

    /**
     * The core contract every cell presenter must meet. DefaultPresenter implements it with
     * default styling.
     */
    public interface Presenter {
        int getAvatarSize();

        void onCellClicked();

        @DrawableRes
        int getBackgroundResource();

        @DrawableRes
        int getIconResource();

        String getTitle();

        @ColorRes
        int getTitleTextColor();

        String getSubtitle();

        @ColorRes
        int getSubtitleTextColor();

        DefaultPresenter.Divider getDivider();

        @DimenRes
        int getImagePadding();

        @DimenRes
        int getTitleTextSize();
    }
}
