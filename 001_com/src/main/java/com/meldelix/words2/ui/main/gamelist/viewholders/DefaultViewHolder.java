/*
 * Generic game-list row: a presenter supplies title, subtitle, colours, sizes, background, avatar
 * icon and divider, and optional interfaces it may also implement switch on a badge, a top-right
 * ribbon, a right icon, a tappable title icon, a downloaded image or a user's avatar.
 * bindPresenterData reapplies every part on each bind, hiding or clearing the parts the new
 * presenter lacks, so a reused holder keeps nothing from its previous row. The avatar is built on
 * one builder: the icon first, then a user avatar if the presenter has a user, and a downloaded
 * bitmap whenever its download finishes while its URL is still the bound one.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter.Divider;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder.Presenter> {
	@BindView(2131821683)
	AvatarView mAvatarView;
	
	@BindView(R.id.textview_common_section_entry_normal_badge)
	TextView mBadge;
	
	@BindView(R.id.textview_common_section_entry_normal_subtitle)
	TextView mTextViewSubtitle;
	
	@BindView(R.id.textview_common_section_entry_normal_main)
	TextView mTextViewMain;
	
	@BindView(R.id.imageview_common_section_entry_normal_arrow)
	ImageView mRightIcon;
	
	@BindView(R.id.imageview_common_section_entry_normal_right_title_icon)
	ImageView mTitleRightImageView;
	
	@BindView(R.id.imageview_common_section_entry_normal_top_right_ribbon)
	ImageView mRibbonImageView;
	
	@Nullable
	@BindView(R.id.divider)
	protected View mSeparator;
	
	/**
	 * URL of the download requested by the latest bind, or null if that presenter has no image
	 * URL; download callbacks compare against it to drop results meant for an earlier bind.
	 */
	String mImageUrl;
	
	public DefaultViewHolder(final ViewGroup container) {
		super(container, R.layout.new_common_section_entry_normal);
	}
	
	@Override
	public void bindPresenterData(final Presenter presenter) {
		super.bindPresenterData(presenter);
		
		final Resources resources = Words2Application.getInstance().getResources();
		this.setupText(resources);
		
		this.setupTitleTextDrawable();
		
		this.setupCellBackground();
		
		this.setupCellBadge();
		
		this.setupTopRightRibbon();
		
		this.setupRightImageIcon();
		
		this.setupDivider();
		
		// The builder returned here already holds icon, size and padding, so the later avatar
		// steps only add to it.
		final AvatarViewData.Builder avatarViewDataBuilder = this.setAvatarSizeAndIcon();
		this.setupImageDownload(avatarViewDataBuilder);
		//Overwriting image if available.
		this.setupUserImage(avatarViewDataBuilder);
	}
	
	private AvatarViewData.Builder setAvatarSizeAndIcon() {
		Drawable iconDrawable;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			iconDrawable = getContext().getDrawable(mPresenter.getIconResource());
		} else {
			iconDrawable = getContext().getResources().getDrawable(mPresenter.getIconResource());
		}
		
		// Width and height both come from getAvatarSize, so the avatar is square; a size of 45
		// gives 45 by 45.
		AvatarViewData.Builder avatarViewDataBuilder = AvatarViewData.builder()
				.avatarResource(mPresenter.getIconResource())
				.avatarWidth(mPresenter.getAvatarSize())
				.avatarHeight(mPresenter.getAvatarSize())
				.avatarPadding(Words2UXMetrics.size5dp);
		
		mAvatarView.loadAvatar(avatarViewDataBuilder.build());
		
		return avatarViewDataBuilder;
	}
	
	private void setupText(final Resources resources) {
		mTextViewMain.setText(mPresenter.getTitle());
		mTextViewMain.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));
		// getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
		// second time.
		mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mPresenter.getTitleTextSize()));
		
		mTextViewSubtitle.setText(mPresenter.getSubtitle());
		mTextViewSubtitle.setTextColor(resources.getColor(mPresenter.getSubtitleTextColor()));
	}
	
	private void setupImageDownload(final AvatarViewData.Builder avatarViewDataBuilder) {
		if (mPresenter instanceof ImageUrlPresenter) {
			final String imageUrl = ((ImageUrlPresenter)mPresenter).getImageUrl();
			mImageUrl = imageUrl;
			// An empty or null URL starts no download and leaves the icon avatar in place.
			if (!TextUtils.isEmpty(imageUrl)) {
				Words2Application.getInstance().getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
					@Override
					public void onLoadingComplete(final String url, final View view, final Bitmap bitmap) {
						// The download may finish after the holder was rebound: bound to X and
						// then rebound to Y, mImageUrl is Y, so X's bitmap is dropped; a null
						// mImageUrl drops it too.
						if (mAvatarView != null && bitmap != null && imageUrl.equalsIgnoreCase(mImageUrl)) {
							AvatarViewData avatarViewData = avatarViewDataBuilder.avatarBitmap(bitmap).build();
							mAvatarView.loadAvatar(avatarViewData);
						}
					}
					
					@Override
					public void onLoadingFailed(final String url, final View view, final W2ImageFailReason w2ImageFailReason) {
						// Only decode errors are reported to the application's exception handler;
						// other failures are ignored and the icon stays.
						if (w2ImageFailReason != null && w2ImageFailReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
							Words2Application.getInstance().caughtException(
									new Exception("Loading of " + url + " failed for reason " + w2ImageFailReason.getType()
											.name()));
						}
					}
				});
			}
		} else {
			mImageUrl = null;
		}
	}
	
	private void setupTitleTextDrawable() {
		if (mPresenter instanceof TitleIconPresenter) {
			mTitleRightImageView.setImageResource(((TitleIconPresenter)mPresenter).getTitleRightDrawableResource());
		} else {
			// Clear the image so a reused row does not keep another presenter's title icon.
			mTitleRightImageView.setImageDrawable(null);
		}
	}
	
	private void setupCellBackground() {
		mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());
		// Setting a background drawable can change the view's padding, so the padding is reset to
		// zero after it.
		mBaseContainer.setPadding(0, 0, 0, 0);
	}
	
	private void setupCellBadge() {
		// Presenters without BadgingPresenter count as 0. Example: a count of 3 shows a badge
		// reading 3; 0 or a negative count hides it and leaves its old text.
		final int badgeCount = mPresenter instanceof BadgingPresenter ?
				((BadgingPresenter)mPresenter).getBadgeCount() : 0;
		mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
		if (badgeCount > 0) {
			mBadge.setText(String.valueOf(badgeCount));
		}
	}
	
	private void setupTopRightRibbon() {
		final boolean isRibbonVisible = mPresenter instanceof TopRightRibbonPresenter;
		
		mRibbonImageView.setVisibility(isRibbonVisible ? View.VISIBLE : View.GONE);
		// Resource 0 clears the image when the presenter has no ribbon.
		mRibbonImageView.setImageResource(isRibbonVisible ? ((TopRightRibbonPresenter)mPresenter)
				.getRibbonImageResource() : 0);
	}
	
	private void setupRightImageIcon() {
		final boolean isRightIconVisible = mPresenter instanceof RightIconPresenter;
		
		mRightIcon.setVisibility(isRightIconVisible ? View.VISIBLE : View.GONE);
		// Same rule as the ribbon: hidden and cleared without RightIconPresenter.
		mRightIcon.setImageResource(isRightIconVisible ? ((RightIconPresenter)mPresenter)
				.getRightImageIconResource()
				: 0);
	}
	
	private void setupDivider() {
		final Divider divider = mPresenter.getDivider();
		// The divider view is optional in the layout; only Divider.Partial shows it, and every
		// other value hides it.
		if (mSeparator != null) {
			mSeparator.setVisibility(divider == Divider.Partial ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public void onContainerClicked() {
		mPresenter.onCellClicked();
	}
	
	private void setupUserImage(final AvatarViewData.Builder avatarViewDataBuilder) {
		// Without UserImagePresenter, or with a null user, the avatar from the earlier steps
		// stays.
		if (mPresenter instanceof UserImagePresenter) {
			final User user = ((UserImagePresenter)mPresenter).getUser();
			if (user != null) {
				// Adds the user's id and profile picture URL, with a default image while it loads,
				// to the same builder and shows the result.
				AvatarViewData avatarViewData = avatarViewDataBuilder.userId(user.getUserId()).avatarUrl(user.getProfilePictureURL())
						.avatarDefaultLoadingResource(R.drawable.icon_default_45).avatarPadding(Words2UXMetrics.size5dp).build();
				mAvatarView.loadAvatar(avatarViewData);
			}
		}
	}
	
	@OnClick(R.id.imageview_common_section_entry_normal_right_title_icon)
	void onTitleRightImageViewClicked() {
		// Title-icon taps reach the presenter only if it implements TitleIconPresenter.
		if (mPresenter instanceof TitleIconPresenter) {
			((TitleIconPresenter)mPresenter).onTitleRightDrawableClicked();
		}
	}
	
	public interface Presenter {
		public @DimenRes
		int getImagePadding();
		public @DrawableRes int getBackgroundResource();
		public @DrawableRes
		int getIconResource();
		public String getTitle();
		public @ColorRes
		int getTitleTextColor();
		public @DimenRes
		int getTitleTextSize();
		public String getSubtitle();
		public @ColorRes
		int getSubtitleTextColor();
		public int getAvatarSize();
		public Divider getDivider();
		public void onCellClicked();
	}
	
	public interface BadgingPresenter {
		public int getBadgeCount();
	}
	
	public interface RightIconPresenter {
		public @DrawableRes
		int getRightImageIconResource();
	}
	
	public interface TopRightRibbonPresenter {
		public @DrawableRes
		int getRibbonImageResource();
	}
	
	public interface TitleIconPresenter {
		public @DrawableRes
		int getTitleRightDrawableResource();
		
		public void onTitleRightDrawableClicked();
	}
	
	public interface ImageUrlPresenter {
		public String getImageUrl();
	}
	
	public interface UserImagePresenter {
		public User getUser();
	}
}
