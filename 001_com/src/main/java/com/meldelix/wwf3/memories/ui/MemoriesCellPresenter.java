/*
 * Presents one memories list cell, giving the view holder the opponent's avatar, name and copy
 * text, plus background and color resources taken from the memory's type. A click shows a loading
 * dialog and starts two profile image loads, one for the current user and one for the opponent.
 * The two load listeners share the bitmap fields and the finished flags. When both loads have
 * reported, by success or failure, the last callback dismisses the dialog and opens the memories
 * dialog with the bitmaps added to the data. It then resets the shared state for the next click.
 */
package com.meldelix.wwf3.memories.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

@AutoFactory()
public class MemoriesCellPresenter extends RecyclerViewPresenter<Void> implements MemoriesCellViewHolder.Presenter {
    private static final String logTag = "MemoriesCellPresenter";
    /**
     * Results of the two loads; a bitmap stays null when its load fails or its image fails
     * validation.
     */
    private Bitmap currentUserBitmap;
    private Bitmap opponentBitmap;
    /**
     * Set when a load finishes, whatever the outcome; navigation waits until both flags are true.
     */
    private boolean currentUserLoaded;
    private boolean opponentLoaded;

    private final MemoriesDialogData data;
    private final MemoriesDialogNavigatorFactory navigatorFactory;
    private final Words2Application application;
    private final ImageLoaderManager imageLoader;
    private final MemoriesManager memoriesManager;
    private final MemoriesTaxonomyHelper taxonomyHelper;

    /**
     * Non-null only from a click until the dialog is dismissed after both loads; the callbacks do
     * not navigate while it is null.
     */
    private LoadingDialogView loadingDialog;

    public MemoriesCellPresenter(MemoriesDialogData data,
                                 @Provided MemoriesDialogNavigatorFactory navigatorFactory,
                                 @Provided Words2Application application,
                                 @Provided ImageLoaderManager imageLoader,
                                 @Provided MemoriesManager memoriesManager,
                                 @Provided MemoriesTaxonomyHelper taxonomyHelper) {
        super(MemoriesCellViewHolder.class);
        this.data = data;
        this.navigatorFactory = navigatorFactory;
        this.application = application;
        this.imageLoader = imageLoader;
        this.memoriesManager = memoriesManager;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onCellClicked() {
        Words2UXBaseActivity activity = this.application.getCurrentActivity();
        // Nothing is shown, loaded or tracked when there is no current activity or the activity is
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            // The dialog is created before the loads start because the callbacks navigate only
            // while loadingDialog is non-null. This also covers a load that reports back before
            // loadImageFromURL returns.
            loadingDialog = LoadingDialogView.create(activity,
                    LoadingDialogPresenterData.create());
            loadingDialog.show();
            loadProfileImage(
                    this.data.currentUser().getProfilePictureURL(), true);
            loadProfileImage(
                    this.data.opponent().getProfilePictureURLFromProfile(), false);

            // The tracked opponent id comes from the manager's opponent, not from the cell data,
            // and stays null when the manager has none.
            User opp = this.memoriesManager.getOpponent();
            String oppId = null;
            if (opp != null) {
                oppId = String.valueOf(opp.getMeldelixAccountId());
            }
            this.taxonomyHelper.trackGamesListCellViewedOrClicked(data.memory(), oppId, false);
        }
    }

    /**
     * Every avatar field comes from the cell's opponent; the tile size is the dimension in pixels,
     * truncated to an int.
     */
    @Override
    public AvatarViewData getAvatarViewData() {
        User user =  this.data.opponent();
        // The large avatar tile (its letter is avatar_large_initial_text_size).
        int avatarSize = (int) this.context.getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        return AvatarViewData.builder()
                .avatarUrl(user.getProfilePictureURLFromProfile())
                .avatarDimOnTouch(true)
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(StringUtils.firstLetterUpper(user.getProfileFirstName()))
                .userId(user.getUserId())
                .build();
    }

    @Override
    public int getBackgroundResource() {
        return this.data.memory().typeEnum().getCellBackgroundResource();
    }

    @Override
    public int getColorResource() {
        return this.data.memory().typeEnum().getCellColorIndicatorResource();
    }

    @Override
    public String getPlayerName() {
        return this.data.opponent().getDisplayName();
    }

    /**
     * The copy string resource depends on the memory type and is formatted with the opponent's
     * first name as its argument.
     */
    @Override
    public String getCopyText() {
        return this.context.getString(data.memory().typeEnum().getCellCopyTextResource(),
                this.data.opponent().getProfileFirstName());
    }

    /**
     * Each call loads one image. isCurrentUser decides which bitmap and which flag its listener
     * fills, so the two loads from a click share state only through these fields.
     */
    private void loadProfileImage(String url, final boolean isCurrentUser) {
        // Loaded at the extra-large avatar tile size, the largest of the avatar tile dimens.
        int imageSize = (int) this.context.getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);
        imageLoader.loadImageFromURL(url, imageSize, imageSize, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A result that fails validation still counts as finished, leaving its bitmap null
                // as in the failure path.
                if (!this.validateImage(imageUri, url, loadedImage)) {
                    loadedImage = null;
                }
                this.getLogTag(); new StringBuilder("Loaded Bitmap for url: ").append(url);

                if (isCurrentUser) {
                    currentUserBitmap = loadedImage;
                    currentUserLoaded = true;
                } else {
                    opponentBitmap = loadedImage;
                    opponentLoaded = true;
                }

                // Navigation needs a live activity, a dialog still pending and both flags set, so
                // only the second callback to finish can pass this check.
                Words2UXBaseActivity activity = application.getCurrentActivity();
                if (activity != null
                        && !activity.isFinishing()
                        && loadingDialog != null
                        && currentUserLoaded && opponentLoaded) {
                    loadingDialog.dismiss();
                    loadingDialog = null;

                    // Copies the cell data with the bitmaps added; the stored data keeps no
                    // bitmaps.
                    MemoriesDialogData newData = data.toBuilder()
                            .currentUserBitmap(currentUserBitmap)
                            .opponentBitmap(opponentBitmap)
                            .build();
                    navigatorFactory.create(activity).execute(newData);

                    // Reset so the next click starts with no bitmaps held and neither load marked
                    // as finished.
                    currentUserBitmap = null;
                    opponentBitmap = null;

                    currentUserLoaded = false;
                    opponentLoaded = false;
                }
            }

            // Marks this load as finished without setting its bitmap, which is null after a reset,
            // so the dialog gets null for that image. For example, if the opponent's image fails
            // and the current user's loads, only currentUserBitmap reaches the dialog.
            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                if (isCurrentUser) {
                    currentUserLoaded = true;
                } else {
                    opponentLoaded = true;
                }

                Words2UXBaseActivity activity = application.getCurrentActivity();
                if (activity != null
                        && !activity.isFinishing()
                        && loadingDialog != null
                        && currentUserLoaded && opponentLoaded) {
                    loadingDialog.dismiss();
                    loadingDialog = null;

                    MemoriesDialogData newData = data.toBuilder()
                            .currentUserBitmap(currentUserBitmap)
                            .opponentBitmap(opponentBitmap)
                            .build();
                    navigatorFactory.create(activity).execute(newData);

                    currentUserBitmap = null;
                    opponentBitmap = null;

                    currentUserLoaded = false;
                    opponentLoaded = false;
                }
            }

            @Override
            public String getLogTag() {
                return logTag;
            }
        });
    }

    /**
     * Reports the cell as viewed through the memories manager on each call, after the base
     * handling.
     */
    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
        this.memoriesManager.trackGamesListCellViewed(this.data.memory());
    }
}
