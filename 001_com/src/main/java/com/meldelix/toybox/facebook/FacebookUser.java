package com.meldelix.toybox.facebook;

import com.meldelix.words2.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the user profile together with two friend lists; null for a list means it has not been
 * loaded yet, which differs from an empty list.
 */
public class FacebookUser {

	private final long userId;
	private final String lastName;
	private final String firstName;
	private final String email;
	private List<FacebookFriend> facebookFriends;
	private List<FacebookFriend> appFriends;
	
	/**
	 * Constructs a new <code>FacebookUser</code> object with a user id, first and last name and an e-mail address
	 * 
	 * @param userId The facebook id of the user
	 * @param firstName The first name of the user
	 * @param lastName The last name of the user
	 * @param email The e-mail address of the user
	 */
	public FacebookUser(long userId, String firstName, String lastName, String email) {
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
	}
	
	/**
	 * @return the full name of the facebook user
	 */
	public String getDisplayName() { return this.firstName + " " + this.lastName; }
	
	/**
	 * @return the short name of the facebook user 
	 */
	public String getShortDisplayName() {
	    // Falls back to the full name when the last name is null or empty, which avoids a dangling
	    // initial.
	    return ((this.lastName != null && this.lastName.length() > 0) ? this.firstName + " " + StringUtils.firstLetterUpper(this.lastName) + "." : getDisplayName());
	}
	
	public long getId() { return this.userId; }

	public String getEmail() { return this.email; }

	public String getFirstName() { return this.firstName; }

	public String getLastName() { return this.lastName; }


	/**
	 * @return the list of app friends
	 */
	public synchronized List<FacebookFriend> getAppFriends() { return this.appFriends; }

	/**
	 * Returns a list of Facebook app friend ids
	 * 
	 * @return a list of facebook ids
	 */
	public synchronized List<Long> getAppFriendIds() {
		List<Long> fbAppFriendIds;
		// Returns an empty list rather than null when friends are not loaded, so callers cannot
		// tell the two apart.
		if(this.appFriends == null) {
			fbAppFriendIds = new ArrayList<>();
		} else {
			fbAppFriendIds = new ArrayList<>(this.appFriends.size());
			for(FacebookFriend fbFriend : this.appFriends) {
				fbAppFriendIds.add(fbFriend.getFacebookId());
			}
		}
		return fbAppFriendIds;
	}
	
	
	/**
	 * Sets the current Facebook friends
	 * @param friendsList
	 */
	public synchronized void setFacebookFriends(List<FacebookFriend> friendsList) {
		this.facebookFriends = friendsList;
	}
	
	
	/**
	 * Sets the current app friends
	 * @param friendsList
	 */
	public synchronized void setAppFriends(List<FacebookFriend> friendsList) {
		// The list is stored by reference, and passing null marks the app friends as not loaded
		// again.
		this.appFriends = friendsList;
	}
	
	/**
	 * @return whether Facebook friends have been loaded
	 */
	public synchronized boolean areFacebookFriendsLoaded() {
		return (this.facebookFriends != null);
	}
	
	
	/**
	 * @return whether app friends have been loaded
	 */
	public synchronized boolean areAppFriendsLoaded() {
		return (this.appFriends != null);
	}
	
	
	/**
	 * @return the Facebook friends
	 */
	public synchronized List<FacebookFriend> getFacebookFriends() {
		return this.facebookFriends;
	}

	/**
	 * @return the ids of all facebook friends
	 */
	public synchronized List<Long> getFbFriendIds() {
		List<Long> facebookIds;
		if(this.facebookFriends == null) {
			facebookIds = new ArrayList<>();
		} else {
			facebookIds = new ArrayList<>(this.facebookFriends.size());
			for (FacebookFriend friend : this.facebookFriends)
			{
				facebookIds.add(friend.getFacebookId());
			}
		}
		return facebookIds;
	}

	
    /**
     * Indicates whether a user is an app friend of this user.
     * 
     * @return whether a user is an app friend
     */
    public synchronized boolean isAppFriend(long friendId) {
        // The search is linear over the list and returns false while the list is unloaded.
        if(this.appFriends != null) {
            for(FacebookFriend fbFriend : this.appFriends) {
            	if (friendId == fbFriend.getFacebookId()) {
            		return true;
            	}
            }
        }
        
        return false;
    }
	
	/**
	 * @return how many app friends the user has.
	 */
	public synchronized int getAppFriendCount() {
		// Unloaded lists count as zero, just as an empty loaded list does.
		return (areAppFriendsLoaded() ? this.appFriends.size() : 0);
	}
	
	
	/**
	 * Facebook friend lookup by facebookId.
	 * 
	 * @param facebookId - An id to be found in the internal list.
	 * @return the FacebookFriend object, if there is one.
	 */
	public synchronized FacebookFriend getFacebookFriendById(long facebookId) {
		// Returns the first friend with a matching id, or null when none matches or the list is
		// not loaded.
		if(facebookFriends != null) {
		    for (FacebookFriend friend : facebookFriends) {
		        if(facebookId == friend.getFacebookId()) {
		        	return friend;
		        }
		    }
		}
		return null;
	}
	
	/**
	 * Facebook AppFriend lookup by facebookId. 
	 *  
	 * @param facebookId - An id to be found in the internal list.
	 * @return the FacebookFriend object, if there is one.
	 */
	public synchronized FacebookFriend getFacebookAppFriendById(long facebookId) {
		if(appFriends != null) {
			for(FacebookFriend friend: appFriends) {
				if(facebookId == friend.getFacebookId()) {
				    return friend;
				}
			}
		}
		return null;
	}

	
	
	@Override
	public String toString() {
		return "<" + this.getClass().getSimpleName() + ": " + userId + " - '" + this.firstName + " " + this.lastName + "' (" + email + ")>";
	}
	
	
}
