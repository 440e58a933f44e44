package com.meldelix.sdk.mobileads.model;

import java.util.Map;

/**
 * The model object for zAds XPromo news tab unit ads. This object has a reference the
 * parent LineItem and access to the properties.
 */
@Deprecated
public class XPromoNewsTabModel extends BaseXPromoModel {

    /**
     * Filled from the XPROMO_NEWSTAB content entry. The image fields below come from the CONTENT
     * entry.
     */
    private int mAutoroll;
    private boolean mBadging;

    private int mImageWidth;
    private int mImageHeight;
    private String mImageURL;

    /**
     * The content fields are cached after the first scan. A later setAdModel call does not refresh
     * them.
     */
    private boolean mAdContentAssigned = false;

    /**
     * Retrieves the localization map of the line item.
     *
     * @return The localized strings, keyed by name.
     */
    public Map<String, String> getLocalizationMap() {
        // Not cached: this reads the line item on every call, unlike the content fields.
        return getAdModel().getLineItemLocalizationMap();
    }

    /**
     * Retrieves the autoroll value.
     *
     * @return The autoroll value.
     */
    public int getAutoroll() {
        assignAdContent();
        return mAutoroll;
    }

    /**
     * Retrieves whether the application should show a badge.
     *
     * @return True if badging is enabled, false otherwise.
     */
    public boolean getBadging() {
        assignAdContent();
        return mBadging;
    }

    /**
     * Retrieves the requested width of the News tab image.
     *
     * @return The requested width of the News tab image.
     */
    public int getImageWidth() {
        assignAdContent();
        return mImageWidth;
    }

    /**
     * Retrieves the requested height of the News tab image.
     *
     * @return The requested height of the News tab image.
     */
    public int getImageHeight() {
        assignAdContent();
        return mImageHeight;
    }

    /**
     * Retrieves the image URL used to show the image.
     *
     * @return The image URL used to show the requested News tab image.
     */
    public String getImageURL() {
        assignAdContent();
        return mImageURL;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(super.toString());
        strBuilder.append(", autoroll: ").append(getAutoroll());
        strBuilder.append(", badging: ").append(getBadging());
        strBuilder.append(", imageWidth: ").append(getImageWidth());
        strBuilder.append(", imageHeight: ").append(getImageHeight());
        strBuilder.append(", imageURL: ").append(getImageURL());
        // A missing localization key appends the text "null" rather than failing.
        strBuilder.append(", localizationTitle: ").append(getLocalizationMap().get("xnewstab_title"));
        strBuilder.append(", localizationClose: ").append(getLocalizationMap().get("xnewstab_close"));
        return strBuilder.toString();
    }

    /**
     * One pass fills both groups of fields. For each content class the last matching entry wins. A
     * class that is absent leaves its fields at 0, false or null. The flag is set only after the
     * loop completes.
     */
    private void assignAdContent() {
        if (!mAdContentAssigned) {
            for (AdContent adContent : getAdModel().getAdContents()) {
                if (adContent.getContentClass() == AdContent.ContentClass.XPROMO_NEWSTAB) {
                    mAutoroll = adContent.getAutoRoll();
                    mBadging = adContent.getBadging();
                } else if (adContent.getContentClass() == AdContent.ContentClass.CONTENT) {
                    mImageWidth = adContent.getWidth();
                    mImageHeight = adContent.getHeight();
                    mImageURL = adContent.getPayload();
                }
            }
            mAdContentAssigned = true;
        }
    }
}
