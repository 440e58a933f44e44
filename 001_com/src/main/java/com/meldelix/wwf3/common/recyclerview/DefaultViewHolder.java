/*
 * Binds a generic list cell to a Presenter. Each bind restyles every child view: title and
 * subtitle text and colors, background, badge, ribbon, right icon, tag, divider and avatar.
 * Optional features are enabled by the presenter also implementing one of the small nested
 * interfaces, which are checked with instanceof. Any feature the presenter lacks is explicitly
 * hidden or cleared, because recycled holders keep the previous cell's state. The avatar is built
 * in stages on one AvatarViewData.Builder: first the icon, then an optional downloaded bitmap,
 * then an optional user picture.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.user.data.User;

/**
 * Generic cell view holder that lays out a title, subtitle, icon and optional decorations
 * (badge, ribbon, tags, right icons, divider) supplied by its presenter and the optional
 * presenter interfaces it implements.
 */
public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder.Presenter> {

    /**
     * Required contract for every presenter bound here. DefaultPresenter supplies defaults for all
     * of it except onCellClicked.
     */
    public interface Presenter {
        String getTitle();
        String getSubtitle();
        @DrawableRes int getIconResource();
        int getAvatarSize();
        @DrawableRes int getBackgroundResource();
        @ColorRes int getTitleTextColor();
        @ColorRes int getSubtitleTextColor();
        @DimenRes int getTitleTextSize();
        DefaultPresenter.Divider getDivider();
        @DimenRes int getImagePadding();

        void onCellClicked();
    }

    /**
     * Each interface below is optional. A presenter opts into a feature just by implementing it.
     */
    public interface TitleIconPresenter {
        @DrawableRes int getTitleRightDrawableResource();
        void onTitleRightDrawableClicked();
    }
    public interface ImageUrlPresenter {
        String getImageUrl();
    }
    public interface TopRightRibbonPresenter {
        @DrawableRes int getRibbonImageResource();
    }
    public interface BadgingPresenter {
        int getBadgeCount();
    }
    public interface RightIconPresenter {
        @DrawableRes int getRightImageIconResource();
    }
    public interface TopRightTagPresenter {
        String getTopRightTagText();
    }
    public interface UserImagePresenter {
        User getUser();
    }

    @BindView(R.id.cell_title_text)
    public TextView mTextViewMain;
    @BindView(R.id.cell_subtitle_text)
    public TextView mTextViewSubtitle;
    @BindView(R.id.cell_icon)
    public AvatarView mAvatarView;
    @BindView(R.id.cell_title_right_imageview)
    public ImageView mTitleRightImageView;
    @BindView(R.id.cell_badge)
    public TextView mBadge;
    @BindView(R.id.imageview_ribbon)
    public ImageView mRibbonImageView;
    @BindView(R.id.icon_right)
    public ImageView mRightIcon;
    @BindView(R.id.cell_title_right_tag)
    public TextView mTopRightTag;

    @Nullable
    @BindView(R.id.cell_separator)
    public View mSeparator;

    /**
     * Holds the URL requested by the latest bind. The async load callback compares against it to
     * drop results that belong to an earlier binding.
     */
    private String mImageUrl;

    public DefaultViewHolder(final ViewGroup parent)
    {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        // The setup helpers below all read mPresenter.
        super.bindPresenterData(presenter);

        Words2Application app = Words2Application.getInstance();
        Resources resources = app.getResources();

        setupText(resources);
        setupTitleTextDrawable();
        setupCellBackground();
        setupCellBadge();
        setupTopRightRibbon();
        setupRightImageIcon();
        setupTopRightTag();
        setupDivider();

        // The returned builder already holds the icon, size and padding. The image and user steps
        // extend this same builder, so their avatars keep those settings.
        AvatarViewData.Builder builder = setAvatarSizeAndIcon();

        // The URL image and the user image are applied in this order. When both apply, the user
        // avatar is loaded immediately, while the URL bitmap arrives later and then replaces it.
        setupImageDownload(builder);
        setupUserImage(builder);
    }

    private AvatarViewData.Builder setAvatarSizeAndIcon() {
        // Throws if the icon resource cannot be loaded.
        Drawable avatarDrawable = getContext().getDrawable(mPresenter.getIconResource());

        AvatarViewData.Builder avatarViewData = AvatarViewData.builder()
                .avatarResource(mPresenter.getIconResource())
                .avatarWidth(mPresenter.getAvatarSize())
                .avatarHeight(mPresenter.getAvatarSize())
                .avatarPadding(Words2UXMetrics.fiveDp)
                .shouldShowLevel(false);

        // The icon resource is shown right away, so the cell has an avatar while any remote image
        // is still loading.
        mAvatarView.loadAvatar(avatarViewData.build());

        return avatarViewData;
    }

    private void setupDivider() {
        DefaultPresenter.Divider divider = mPresenter.getDivider();
        // mSeparator is optional in the layout and can be null, so the divider setting is ignored
        // when it is missing.
        if (mSeparator != null) {
            mSeparator.setVisibility(divider == DefaultPresenter.Divider.Partial ? View.VISIBLE : View.GONE);
        }
    }

    private void setupText(Resources resources) {
        mTextViewMain.setText(mPresenter.getTitle());
        mTextViewMain.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));
        // getDimension returns pixels, so the size is applied in pixel units to avoid scaling it a
        // second time.
        mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mPresenter.getTitleTextSize()));
        mTextViewSubtitle.setText(mPresenter.getSubtitle());
        mTextViewSubtitle.setTextColor(resources.getColor(mPresenter.getSubtitleTextColor()));
    }

    private void setupTitleTextDrawable() {
        if (mPresenter instanceof TitleIconPresenter) {
            mTitleRightImageView.setImageResource(((TitleIconPresenter)mPresenter).getTitleRightDrawableResource());
        } else {
            // The drawable is cleared so a recycled cell does not keep the previous presenter's
            // title icon.
            mTitleRightImageView.setImageDrawable(null);
        }
    }
    private void setupCellBackground() {
        mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());
        // The padding is reset to zero after setting the background, since applying a background
        // drawable can change the view's padding.
        mBaseContainer.setPadding(0,0,0,0);
    }

    private void setupTopRightRibbon() {
        boolean hasRibbon = mPresenter instanceof TopRightRibbonPresenter;
        mRibbonImageView.setVisibility(hasRibbon ? View.VISIBLE : View.GONE);
        // Resource id 0 clears the image when there is no ribbon.
        mRibbonImageView.setImageResource(hasRibbon ?
                ((TopRightRibbonPresenter) mPresenter).getRibbonImageResource() : 0);
    }

    private void setupTopRightTag() {
        // The tag is shown only when the presenter supplies non-empty text. Null or "" hides it
        // and blanks the old text.
        boolean shouldShowTag = mPresenter instanceof TopRightTagPresenter &&
                 !TextUtils.isEmpty(((TopRightTagPresenter)mPresenter).getTopRightTagText());
        mTopRightTag.setVisibility(shouldShowTag ? View.VISIBLE : View.GONE);
        mTopRightTag.setText(shouldShowTag ? ((TopRightTagPresenter)mPresenter).getTopRightTagText() : "");
    }

    private void setupRightImageIcon() {
        boolean hasRightIcon = mPresenter instanceof RightIconPresenter;
        mRightIcon.setVisibility(hasRightIcon ? View.VISIBLE : View.GONE);
        mRightIcon.setImageResource(hasRightIcon ?
                ((RightIconPresenter) mPresenter).getRightImageIconResource() : 0);
    }

    private void setupCellBadge() {
        // Presenters without badging count as 0. Any count of 0 or below hides the badge. A count
        // of 5, for example, shows the text "5".
        int badgeCount = mPresenter instanceof BadgingPresenter ?
            ((BadgingPresenter) mPresenter).getBadgeCount() : 0;
        mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        if (badgeCount > 0) {
            mBadge.setText(String.valueOf(badgeCount));
        }
    }

    private void setupImageDownload(final AvatarViewData.Builder builder) {
        if (mPresenter instanceof ImageUrlPresenter) {
            final String url = ((ImageUrlPresenter)mPresenter).getImageUrl();
            // The URL is recorded before loading starts, so that only the most recent request
            // passes the check in onLoadingComplete.
            mImageUrl = url;
            if (!TextUtils.isEmpty(url)) {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(url, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(final String loadedUrl, final View view, final Bitmap loadedImage) {
                        // Skip stale results when the holder was rebound to another image meanwhile
                        if (mAvatarView != null && loadedImage != null && url.equalsIgnoreCase(mImageUrl)) {
                            // This adds the bitmap to the builder shared with this bind, so the
                            // icon, size and padding set earlier are kept.
                            AvatarViewData avatarViewData = builder.avatarBitmap(loadedImage).build();
                            mAvatarView.loadAvatar(avatarViewData);
                        }
                    }

                    @Override
                    public void onLoadingFailed(final String url, final View view, final W2ImageFailReason failReason) {
                        // Only decoding errors are reported as caught exceptions. Other failures
                        // leave the icon avatar in place.
                        if (failReason != null && failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
                            Words2Application.getInstance().caughtException(new Exception("Loading of " + url + " failed for reason " +
                                    failReason.getType().name()));
                        }
                    }
                });
            }
        } else {
            // Setting this to null makes a pending callback from an earlier bind fail its
            // equalsIgnoreCase check, so it is discarded.
            mImageUrl = null;
        }
    }

    private void setupUserImage(final AvatarViewData.Builder builder) {
        if (!(mPresenter instanceof UserImagePresenter))
        {
            return;
        }

        User user = ((UserImagePresenter)mPresenter).getUser();
        // With a null user, the avatar from the earlier steps stays as it is.
        if (user != null)
        {
            // The builder still carries the icon, size and any bitmap from the earlier steps. This
            // call adds the user id and the picture URL, with a default image to show while
            // loading.
            AvatarViewData avatarViewData = builder.userId(user.getUserId())
                    .avatarUrl(user.getProfilePictureURL())
                    .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                    .avatarPadding(Words2UXMetrics.fiveDp)
                    .build();

            mAvatarView.loadAvatar(avatarViewData);
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @OnClick(R.id.cell_title_right_imageview)
    public void onTitleRightImageViewClicked() {
        // Taps on the title icon are forwarded only when the presenter implements
        // TitleIconPresenter. Otherwise they are ignored.
        if (mPresenter instanceof TitleIconPresenter) {
            ((TitleIconPresenter)mPresenter).onTitleRightDrawableClicked();
        }
    }
}
