/*
 * Holds one Facebook friend, either one known by numeric id or an invitable one carrying an invite
 * token and image URL, and derives a shortened 'First L.' name from the display name. Equality and
 * hashing use only the id.
 */
package com.meldelix.toybox.facebook;

public class  FacebookFriend {
    
	/**
	 * Stays -1 for friends built with the three-argument constructor, so all such friends are
	 * equal to one another.
	 */
	private long facebookId = -1;
	private String displayName;
	private String inviteToken;
	private String imageUrl;

	
	/**
	 * Converts the display name from 'Firstname Lastname' to 'Firstname L.'
	 * 
	 * @param input - The input string
	 * @return the converted display name
	 */
	public static String getShortDisplayName(String input) {
		
		String firstName = null;
		String lastName = null;		
		
		// Splits at the first space. 'First Last' has its space at 5, which gives 'First' plus the
		// initial 'L' and the result 'First L.'. 'A B C' gives 'A B.'. Input without a space is
		// returned unchanged, and input must not be null.
		int lastSpace = input.indexOf(' ');
		if(lastSpace != -1) {
        
		    firstName = input.substring(0, lastSpace);
		    // The initial is taken only if a character follows the space. For 'Name ' the space is
		    // at 4, the length is 5 and 4 <= 3 fails, so the result is just 'Name'.
		    if(lastSpace <= input.length() - 2) { lastName = input.substring(lastSpace + 1, lastSpace + 2); }
		
            if(lastName == null) { input = firstName; }
            else { input = firstName + " " + lastName + "."; }
		}

		return input;
	}

	
	public FacebookFriend(long facebookId, String displayName) {
		this.facebookId = facebookId;
		this.displayName = displayName;
	}
	
	public FacebookFriend(String displayName, String inviteToken, String imageUrl) {
		this.displayName = displayName;
		this.inviteToken = inviteToken;
		this.imageUrl = imageUrl;
	}
	
	public long getFacebookId() { return this.facebookId; }

	/**
	 * @return the full name of the facebook friend
	 */
	public String getDisplayName() { return this.displayName; }

	public boolean isInvitableFriend() { return (this.inviteToken != null); }
	
	/**
	 * @return the short name of the facebook friend
	 */
	public String getShortDisplayName() { return FacebookFriend.getShortDisplayName(this.displayName); }
	
	public String getInviteToken() { return this.inviteToken; }

	public String getImageUrl() { return this.imageUrl; }	
	
	@Override
	public String toString() {
		return "<FacebookFriend id:" + this.facebookId + "name:" + this.displayName + ">";
	}

	
	@Override
	public boolean equals(Object other){
		if (this == other) return true;
		if (other == null || other.getClass() != this.getClass()) return false;

		FacebookFriend other_ = (FacebookFriend) other;
		return (this.facebookId == other_.facebookId);
	}
	
	@Override
	public int hashCode(){
		return (Long.valueOf(this.facebookId)).hashCode();
	}
}
