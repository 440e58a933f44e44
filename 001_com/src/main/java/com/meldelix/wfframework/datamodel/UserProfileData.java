package com.meldelix.wfframework.datamodel;

/**
 * Data object containing a user's profile information
 */
public class UserProfileData
{
    /**
     * User's unique ID
     */
    private final long mId;
    
    /**
     * User's name
     */
    private final String mName;
    
    /**
     * URL to profile photo
     */
    private final String mProfilePhoto;
    
    /**
     * User's status
     */
    private final String mStatusMsg;
    
    /**
     * User's geoRegion location
     */
    private final String mLocation;
    
    /**
     * Plain immutable holder; values are stored as given, with no null checks.
     */
    public UserProfileData(long id, String name, String profilePhoto, String statusMsg, String location)
    {
        mId = id;
        mName = name;
        mProfilePhoto = profilePhoto;
        mStatusMsg = statusMsg;
        mLocation = location;
    }
    
    public long getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public String getProfilePhoto()
    {
        return mProfilePhoto;
    }

    public String getStatusMsg()
    {
        return mStatusMsg;
    }

    public String getLocation()
    {
        return mLocation;
    }
}
