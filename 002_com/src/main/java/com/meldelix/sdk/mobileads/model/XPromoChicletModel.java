package com.meldelix.sdk.mobileads.model;

public class XPromoChicletModel extends BaseXPromoModel
{
	private int mImageWidth;
	private int mImageHeight;
	private String mImageURL;

	/**
	 * Guards the one-time copy of content fields from the ad model.
	 */
	private boolean mAdContentAssigned = false;

	/**
	 * Gets the width of the image representing this ad.
	 * 
	 * @return The width of the image representing this ad.
	 */
	public int getImageWidth()
	{
		// The fields are filled lazily on first access. Before that, or when no CONTENT entry
		// exists, they stay 0 and null.
		assignAdContent();

		return mImageWidth;
	}

	/**
	 * Gets the height of the image representing this ad.
	 * 
	 * @return The height of the image representing this ad.
	 */
	public int getImageHeight()
	{
		assignAdContent();

		return mImageHeight;
	}

	/**
	 * Gets the URL of the image representing this ad.
	 * 
	 * @return The URL of the image representing this ad.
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

		sb.append(", imageWidth: ").append(getImageWidth());
		sb.append(", imageHeight: ").append(getImageHeight());
		sb.append(", imageURL: ").append(getImageURL());

		return sb.toString();
	}

	private void assignAdContent()
	{
		if(!mAdContentAssigned)
		{
			// When several CONTENT entries exist, the last one wins. The scan runs only once, so
			// later changes to the ad model are not picked up.
			for(AdContent adContent : getAdModel().getAdContents())
			{
				if(adContent.getContentClass() == AdContent.ContentClass.CONTENT)
				{
					mImageWidth = adContent.getWidth();
					mImageHeight = adContent.getHeight();
					mImageURL = adContent.getPayload();
				}
			}

			mAdContentAssigned = true;
		}
	}
}
