/*
 * Holds what a badge grid cell needs to show one badge: its identifier, localized title and
 * description, image URL and a fallback drawable. All of it is read once from a BadgeController
 * when the presenter is constructed. The dialog texts and any image override come from the
 * localized custom data, chosen by whether ads are shown. Clicks and dismissals go to the
 * Interactor held through the inherited interactorRef.
 */
package com.meldelix.words2.ui.badge;


import com.meldelix.words2.badge.ui.W2BadgeViewHolder;
import android.text.TextUtils;

import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class W2BadgePresenter extends RecyclerViewPresenter<W2BadgePresenter.Interactor> implements W2BadgeConstants, W2BadgeViewHolder.Presenter {

    private ImageLoaderManager imageLoader;

    private String stringIdentifier;
    private String imageUrl;
    private String title;
    private String description;
    private BadgeController badgeController;
    private boolean shouldShowAds;

    /**
     * initWithModel is called at the end of this constructor, so badgeController and shouldShowAds
     * must be assigned before it or the lookup would run against unset fields.
     */
    public W2BadgePresenter(BadgeController badgeController, ImageLoaderManager imageLoader, boolean shouldShowAds) {
        super(W2BadgeViewHolder.class);
        this.imageLoader = imageLoader;
        this.badgeController = badgeController;
        this.shouldShowAds = shouldShowAds;
        initWithModel();

        showOverlayWhenOffline = false;
    }

    /**
     * If the localized data is null, this returns without touching title, description or imageUrl,
     * so on the first call they stay null.
     */
    public void initWithModel() {
        stringIdentifier = badgeController.getStringIdentifier();

        Map<String, Object> badgeData = badgeController.getLocalizedCustomData(LocalizationManager.getDeviceGameCreateLanguageCode());
        if (badgeData != null) {
            String baseImageName = badgeController.getImageName();
            String badgeImageName = baseImageName;
            // W2BadgeUtils picks the dialog data: the promo versions first when ads are shown,
            // otherwise the default badge dialog data.
            Map<String, Object> dialogData = W2BadgeUtils.getDialogDataForShowAdsStatus(badgeData, shouldShowAds);
            if (!MapUtils.isEmpty(dialogData)) {
                    // pull out the relevant fields
                    title = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_primary_text", null, String.class);
                    description = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_secondary_text", null, String.class);
                    badgeImageName = ChallengeManagerUtils.extractField(dialogData, "badge_image_name", null, String.class);

                    // If no override is present, the image falls back to the base name. For
                    // example, base "star" with no "badge_image_name" entry still yields the URL
                    // for "star".
                    if (badgeImageName == null) {
                        // if there's no override image name, default to the base one.
                        badgeImageName = baseImageName;
                    }
            }
            // imageUrl is null whenever the chosen image name is null or empty.
            imageUrl = W2BadgeUtils.buildImageUrl(badgeImageName);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getStringIdentifier() {
        return stringIdentifier;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onClick() {
        // A click is reported only when the badge has a non-empty identifier and an interactor is
        // still reachable. That means the null badge, with its empty controller, ignores clicks.
        if (!TextUtils.isEmpty(stringIdentifier) && interactorRef != null) {
            Interactor interactor = interactorRef.get();
            if (interactor != null) {
                interactor.onClickBadge(this);
            }
        }
    }

    public void onDismiss() {
        // The dismissal is forwarded only if the reference still holds an interactor.
        Interactor interactor = interactorRef.get();
        if (interactor != null) {
            interactor.onDismiss();
        }
    }

    public interface Interactor {
        void onClickBadge(W2BadgePresenter componentProvider);
        void onDismiss();
    }
}
