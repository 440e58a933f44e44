package com.meldelix.wfframework.appmodel.suggestedfriends;

import com.meldelix.wfframework.datamodel.SuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriend.SuggestedFriendCategory;

import java.util.List;

/**
 * ISuggestedFriendsCenter
 * 
 * The interface for generating and testing suggested friends
 */
public interface ISuggestedFriendsCenter
{
	
	/**
	 * Get the current suggested friend list
	 * 
	 * @param maxResults The maximum number of users that should be returned to caller.
	 * @param moveList Determines whether the friend list is for game list "Moves" view or user move generation for a game create.
	 * @return Suggested friends
	 */
	public List<SuggestedFriend> getSuggestedFriends( int maxResults , boolean moveList );
	
	/**
	 * Returns the users suggested friend category based on upon the number of active games
	 * 
	 * @return Suggested friend category being used for category based suggested friend units
	 */
	public SuggestedFriendCategory getCurrentUserCategory();
	
	/**
	 * Makes the suggested friends aware that a game was created with a suggested friend
	 */
	public void gameCreatedThroughSuggestedFriends();
}
