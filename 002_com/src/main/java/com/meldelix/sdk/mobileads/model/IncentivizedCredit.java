/*
 * Models a reward credit that can be built from values or from a database row. It is written back
 * either as ContentValues under the DbFields columns or as a JSON string of the claim and provider
 * payload with their signatures. The slot name and the reward claim with its signature are fixed
 * once built. The provider payload and signature, impression id and notification count can change
 * afterwards, and they persist only through serializeToDb. hasRequiredFields checks that the five
 * values the main constructor takes are all non-null.
 */
package com.meldelix.sdk.mobileads.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DatabaseModel for its static cursor readers, which give null or 0 for a missing or NULL
 * column.
 */
public class IncentivizedCredit extends DatabaseModel {
	//=========================================================================
	// CONSTANTS
	//=========================================================================
	private static final String LOG_TAG = IncentivizedCredit.class.getSimpleName();

	//=========================================================================
	// INNER CLASSES
	//=========================================================================
	/**
	 *  Column names used when the model is persisted
	 */
	public interface DbFields
	{
		/**
		 * The cursor constructor and serializeToDb share these column names, so a change here
		 * alters both reads and writes.
		 */
		final String AD_SLOT_NAME = "adSlotName";
		final String REWARD_CLAIM = "w2eRewardClaim";
		final String REWARD_CLAIM_SIGNATURE = "w2eRewardClaimSignature";
		final String PROVIDER_PAYLOAD = "w2eProviderPayload";
		final String PROVIDER_SIGNATURE = "w2eProviderPayloadSignature";
		final String NOTIFICATION_COUNT = "notificationCount";
		final String IMPRESSION_ID = "impressionId";
	}

	/**
	 * Keys used when the model is serialized to JSON
	 */
	public interface Json
	{
		public static final String REWARD_CLAIM = "w2eRewardClaim";
		public static final String REWARD_CLAIM_SIGNATURE = "w2eRewardClaimSignature";
		public static final String PROVIDER_PAYLOAD = "w2eProviderPayload";
		public static final String PROVIDER_PAYLOAD_SIGNATURE = "w2eProviderPayloadSignature";
		public static final String NOTIFICATION_COUNT = "notificationCount";
	}

	//=========================================================================
	// MEMBER VARIABLES
	//=========================================================================
	private final String mAdSlotName;
	private final String mRewardClaim;
	private final String mRewardClaimSignature;
	private String mProviderPayload;
	private String mProviderSignature;
	private String mImpressionId;
	/**
	 * Starts at 0 for new credits, and the cursor constructor overwrites it.
	 */
	private int mNotificationCount = 0;

	//=========================================================================
	// PUBLIC MEMBERS
	//=========================================================================
	public IncentivizedCredit(String adSlotName, String rewardClaim, String rewardClaimSignature, String providerPayload, String providerSignature)
	{
		mAdSlotName = adSlotName;
		mRewardClaim = rewardClaim;
		mRewardClaimSignature = rewardClaimSignature;
		mProviderPayload = providerPayload;
		mProviderSignature = providerSignature;
	}

	public IncentivizedCredit(Cursor cursor)
	{
		// A missing or NULL column becomes null here, which makes hasRequiredFields return false.
		this(getString(cursor, DbFields.AD_SLOT_NAME), getString(cursor, DbFields.REWARD_CLAIM), getString(cursor, DbFields.REWARD_CLAIM_SIGNATURE), getString(cursor, DbFields.PROVIDER_PAYLOAD), getString(cursor, DbFields.PROVIDER_SIGNATURE));
		mNotificationCount = getInt(cursor, DbFields.NOTIFICATION_COUNT);
		// The main constructor takes no impression id, so new credits hold null until
		// setImpressionId is called.
		mImpressionId = getString(cursor, DbFields.IMPRESSION_ID);
	}

	public String getAdSlotName()
	{
		return mAdSlotName;
	}

	public String getRewardClaim()
	{
		return mRewardClaim;
	}

	public String getRewardClaimSignature()
	{
		return mRewardClaimSignature;
	}

	public String getProviderPayload()
	{
		return mProviderPayload;
	}

	public String getProviderPayloadSignature()
	{
		return mProviderSignature;
	}

	/**
	 * Payload and signature are replaced together so they stay a matching pair.
	 */
	public void updateProviderPayload(String payload, String signature)
	{
		mProviderPayload = payload;
		mProviderSignature = signature;
	}

	public void setImpressionId(String newId)
	{
		mImpressionId = newId;
	}

	public String getImpressionId()
	{
		return mImpressionId;
	}

	public int incrementNotificationCount()
	{
		// Pre-increment returns the new count, so the first call on a new credit returns 1.
		return ++mNotificationCount;
	}

	public int getNotificationCount()
	{
		return mNotificationCount;
	}

	public String toJsonString()
	{
		String ret = null;
		JSONObject obj = new JSONObject();

		try
		{
			obj.put(Json.REWARD_CLAIM, getRewardClaim());
			obj.put(Json.REWARD_CLAIM_SIGNATURE, getRewardClaimSignature());
			obj.put(Json.PROVIDER_PAYLOAD, getProviderPayload());
			obj.put(Json.PROVIDER_PAYLOAD_SIGNATURE, getProviderPayloadSignature());
			// On JSONException ret stays null, so callers receive null rather than partial JSON.
			ret = obj.toString();
		}
		catch(JSONException e)
		{
			AdLog.e(LOG_TAG, "Could not serialize credit payload as json");
		}

		return ret;
	}

	public ContentValues serializeToDb()
	{
		ContentValues cv = new ContentValues();
		// A null field is stored as SQL NULL and read back as null by the cursor constructor.
		cv.put(DbFields.AD_SLOT_NAME, getAdSlotName());
		cv.put(DbFields.REWARD_CLAIM, getRewardClaim());
		cv.put(DbFields.REWARD_CLAIM_SIGNATURE, getRewardClaimSignature());
		cv.put(DbFields.PROVIDER_PAYLOAD, getProviderPayload());
		cv.put(DbFields.PROVIDER_SIGNATURE, getProviderPayloadSignature());
		cv.put(DbFields.NOTIFICATION_COUNT, getNotificationCount());
		cv.put(DbFields.IMPRESSION_ID, getImpressionId());
		return cv;
	}

	/**
	 * Whether or not the model has all of the data it requires to complete the w2e flow
	 * @return	true if the model is ready to process w2e
	 */
	public boolean hasRequiredFields()
	{
		// The impression id and notification count are not required.
		return (mAdSlotName != null && mRewardClaim != null && mRewardClaimSignature != null && mProviderPayload != null && mProviderSignature != null);
	}
}
