package com.meldelix.sdk.mobileads.model;

/**
 * Class representing the data behind a w2e reward.
 */
public class IncentivizedReward
{
	private static final String NO_REWARD_TYPE = "NO_REWARD";

	private final String mType;
	private final String mValue;
	private final boolean mHasWorth;
	// How long the reward stays valid, and the server's signature over it.
	private String mValidity;
	private String mValiditySignature;

	public IncentivizedReward(String type, String value)
	{
		mType = type;
		mValue = value;
		// Worked out once, because type is final. A null type or NO_REWARD means no worth, and the
		// value is not examined.
		mHasWorth = mType != null && !NO_REWARD_TYPE.equals(mType);
	}

	/**
	 * Gets the reward type associated with this w2e completion (NO_REWARD when the user earned no rewards.)
	 * 
	 * @return The reward type associated with this w2e completion
	 */
	public IncentivizedReward(String type, String value, String validity, String validitySignature)
	{
		this(type, value);
		mValidity = validity;
		mValiditySignature = validitySignature;
	}

	public String getType()
	{
		return mType;
	}

	/**
	 * Gets the reward amount associated with this w2e completion.
	 * 
	 * @return The reward amount associated with this w2e completion.
	 */
	public String getValue()
	{
		return mValue;
	}

	/**
	 * Returns whether or not this reward is worth anything.
	 * A reward is worth nothing when the reward type was null or was NO_REWARD.
	 * 
	 * @return True if the user earned anything, otherwise false.
	 */
	public boolean hasWorth()
	{
		return mHasWorth;
	}
}
