/*
 * Holds one social-network contact: an id, the network's user id, name fields, a picture URL and
 * an optional JSON object of extra attributes. Objects come from several constructors or from a
 * JSONObject. toString writes compact JSON using the same keys the JSON constructor reads (zid,
 * snUid, name, params), so only those four fields survive a round trip. hasParameter and its two
 * wrappers look inside params, not at the fields.
 */
package com.meldelix.core.util;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Friend
{
	// ---------------------------------------------------------------------------------------------------------------------
	// Member variables
	// ---------------------------------------------------------------------------------------------------------------------
	public String zid = null;
	/**
	 * Written under the key snUid by toString and read back from that key by the JSON constructor.
	 */
	public String socialNetworkUid;
	/** Full name */
	public String name;
	/** Username of social network friend */
	public String userName;
	/** First name of social network friend */
	public String firstName;
	/** Last name of social network friend */
	public String lastName;
	/** Picture URL of social network friend */
	public String pictureUrl;
	/** Additional attributes */
	public JSONObject params = null;

	// ---------------------------------------------------------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------------------------------------------------------
	public Friend(String zid)
	{
		this.zid = zid;
	}

	public Friend(String zid, String socialNetworkUid)
	{
		this.zid = zid;
		this.socialNetworkUid = socialNetworkUid;
	}

	public Friend(String zid, String socialNetworkUid, String userName, String firstName, String lastName, String pictureUrl, JSONObject params)
	{
		this.zid = zid;
		this.socialNetworkUid = socialNetworkUid;
		this.userName = userName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.pictureUrl = pictureUrl;
		// Derived once here, so later calls to setFirstName or setLastName do not change it.
		// Example: Ada and Lee give "Ada Lee"; a null part appears as the text null.
		this.name = firstName + " " + lastName;
		this.params = params;
	}

	public Friend(String zid, String socialNetworkUid, String name, JSONObject params)
	{
		this.zid = zid;
		this.socialNetworkUid = socialNetworkUid;
		this.name = name;
		this.params = params;
	}

	public Friend(JSONObject jsonFriend)
	{
		// optString gives an empty string, not null, for a missing key. optJSONObject gives null
		// when params is absent or not an object. userName, firstName, lastName and pictureUrl
		// stay null.
		this.zid = jsonFriend.optString("zid");
		this.socialNetworkUid = jsonFriend.optString("snUid");
		this.name = jsonFriend.optString("name");
		this.params = jsonFriend.optJSONObject("params");
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// Public methods
	// ---------------------------------------------------------------------------------------------------------------------
	public boolean hasPicture()
	{
		// Checks params for a non-empty pictureUrl entry; the pictureUrl field is not consulted.
		return this.hasParameter("pictureUrl");
	}

	public boolean hasTimeStamp()
	{
		return this.hasParameter("timestamp");
	}

	public boolean hasParameter(String key)
	{
		try
		{
			if (this.params != null)
			{
				// getString throws for a missing key, which is caught and logged, so a missing
				// key, an empty value and null params all give false.
				return !TextUtils.isEmpty(this.params.getString(key));
			}
		}
		catch (JSONException e)
		{
			Log.e("Friend", e.getMessage());
		}

		return false;
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// Accessors
	// ---------------------------------------------------------------------------------------------------------------------
	public String getName()
	{
		return name;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getPictureUrl()
	{
		return pictureUrl;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public void setPictureUrl(String pictureUrl)
	{
		this.pictureUrl = pictureUrl;
	}

	@Override
	public String toString()
	{
		// Null or empty fields are left out, so a Friend read from JSON with missing keys writes
		// back without them. If building fails, the error is logged and null is returned.
		String jsonStr = null;
		try
		{
			// Generate the JSON representation of the friend.
			JSONObject jsonFriend = new JSONObject();
			if (!TextUtils.isEmpty(this.zid)) jsonFriend.put("zid", this.zid);
			if (!TextUtils.isEmpty(this.socialNetworkUid)) jsonFriend.put("snUid", this.socialNetworkUid);
			if (!TextUtils.isEmpty(this.name)) jsonFriend.put("name", this.name);
			if (this.params != null) jsonFriend.put("params", this.params);
			jsonStr = jsonFriend.toString();
		}
		catch(JSONException e)
		{
			Log.e("Friend", e.getMessage(), e);
		}

		return jsonStr;
	}

}
