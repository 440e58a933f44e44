package com.meldelix.sdk.mobileads.model;

import java.util.Map;

/**
 * Class representing xpromo news tab data.
 *
 * It contains the content of an ad to be shown in the format of a news tab button.
 */
public class XPromoNewsTabModel extends BaseXPromoModel
{
	//=========================================================================
	// INNER CLASSES
	//=========================================================================
	/**
	 * Available localization keys
	 */
	public interface LocalizationKeys
	{
		public final String TITLE = "xnewstab_title";
		public final String CLOSE = "xnewstab_close";
	}

	private int mAutoroll;
	private boolean mBadging;
	private int mImageWidth;
	private int mImageHeight;
	private String mImageURL;

	private boolean mAdContentAssigned = false;

	/**
	 * Not cached. Every call reads through to the ad model.
	 */
	public Map<String, String> getLocalizationMap()
	{
		return getAdModel().getLineItemLocalizationMap();
	}

	public int getAutoroll()
	{
		// Read from the XPROMO_NEWSTAB content entry. The value stays 0 if there is none.
		assignAdContent();

		return mAutoroll;
	}

	/**
	 * Defines if a badging is to be shown
	 * 
	 * @return A boolean value indicating if a badging is to be shown
	 */
	public boolean getBadging()
	{
		assignAdContent();

		return mBadging;
	}

	/**
	 * Gets the width of the image representing this ad.
	 * 
	 * @return An integer representing the width of the image representing this ad.
	 */
	public int getImageWidth()
	{
		assignAdContent();

		return mImageWidth;
	}

	/**
	 * Gets the height of the image representing this ad.
	 * 
	 * @return An integer representing the height of the image representing this ad.
	 */
	public int getImageHeight()
	{
		assignAdContent();

		return mImageHeight;
	}

	/**
	 * Gets the URL of the image representing this ad.
	 * 
	 * @return A string representing the URL of the image representing this ad.
	 */
	public String getImageURL()
	{
		assignAdContent();

		return mImageURL;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append(super.toString());
		sb.append(", autoroll: ").append(getAutoroll());
		sb.append(", badging: ").append(getBadging());
		sb.append(", imageWidth: ").append(getImageWidth());
		sb.append(", imageHeight: ").append(getImageHeight());
		sb.append(", imageURL: ").append(getImageURL());
		sb.append(", localizationTitle: ").append(getLocalizationMap().get(LocalizationKeys.TITLE));
		sb.append(", localizationClose: ").append(getLocalizationMap().get(LocalizationKeys.CLOSE));

		return sb.toString();
	}

	private void assignAdContent()
	{
		if(!mAdContentAssigned)
		{
			// A single pass fills the news tab fields from the XPROMO_NEWSTAB entries and the
			// image fields from the CONTENT entries. For each, the last matching entry wins, and
			// fields with no matching entry keep their defaults.
			for(AdContent adContent : getAdModel().getAdContents())
			{
				if(adContent.getContentClass() == AdContent.ContentClass.XPROMO_NEWSTAB)
				{
					mAutoroll = adContent.getAutoRoll();
					mBadging = adContent.getBadging();
				}
				else if(adContent.getContentClass() == AdContent.ContentClass.CONTENT)
				{
					mImageWidth = adContent.getWidth();
					mImageHeight = adContent.getHeight();
					mImageURL = adContent.getPayload();
				}
			}

			// Set even when nothing matched, so the ad contents are never scanned again for this
			// instance.
			mAdContentAssigned = true;
		}
	}
}
