package com.meldelix.sdk.mobileads.model;

/**
 * The model object for zAds XPromo chiclet unit ads. This object has a reference the
 * parent LineItem and access to the properties.
 */
@Deprecated
public class XPromoChicletModel extends BaseXPromoModel {

    private int mImageWidth;
    private int mImageHeight;
    private String mImageURL;

    /**
     * The content fields are filled from the line item once, on first access, and then cached. A
     * later setAdModel call does not refresh them because this flag stays true.
     */
    private boolean mAdContentAssigned = false;

    /**
     * Retrieves the requested width of the Chiclet image.
     *
     * @return The requested width of the Chiclet image.
     */
    public int getImageWidth() {
        assignAdContent();
        return mImageWidth;
    }

    /**
     * Retrieves the requested height of the Chiclet image.
     *
     * @return The requested height of the Chiclet image.
     */
    public int getImageHeight() {
        assignAdContent();
        return mImageHeight;
    }

    /**
     * Retrieves the image URL used to show the Chiclet image.
     *
     * @return The image URL used to show the requested Chiclet image.
     */
    public String getImageURL() {
        assignAdContent();
        return mImageURL;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(super.toString());
        strBuilder.append(", imageWidth: ").append(getImageWidth());
        strBuilder.append(", imageHeight: ").append(getImageHeight());
        strBuilder.append(", imageURL: ").append(getImageURL());
        return strBuilder.toString();
    }

    /**
     * When several CONTENT entries exist, the last one wins. With none, the fields keep 0, 0 and
     * null, and the flag is still set so the list is not scanned again. If getAdModel throws, the
     * flag stays false.
     */
    private void assignAdContent() {
        if (!mAdContentAssigned) {
            for (AdContent adContent : getAdModel().getAdContents()) {
                if (adContent.getContentClass() == AdContent.ContentClass.CONTENT) {
                    mImageWidth = adContent.getWidth();
                    mImageHeight = adContent.getHeight();
                    mImageURL = adContent.getPayload();
                }
            }
            mAdContentAssigned = true;
        }
    }
}
