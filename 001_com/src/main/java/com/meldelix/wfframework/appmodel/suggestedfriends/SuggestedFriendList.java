/*
 * Pairs one suggestion bucket with an optional activity cutoff date for SuggestedFriendsCenter's
 * weighted random picks. The list is held by reference, so selectRandomFriend's shuffle reorders
 * the caller's bucket.
 */
package com.meldelix.wfframework.appmodel.suggestedfriends;

import com.meldelix.wfframework.datamodel.SuggestedFriend;

import java.util.Date;
import java.util.List;

final class SuggestedFriendList
{
	public SuggestedFriendList( final SuggestedFriendsCenter suggestedFriendsCenter, final List<SuggestedFriend> suggestedFriendList )
	{
		// A null cutoff means selection ignores last activity.
		this( suggestedFriendsCenter, suggestedFriendList, null );
	}

	public SuggestedFriendList( final SuggestedFriendsCenter suggestedFriendsCenter, final List<SuggestedFriend> suggestedFriendList, final Date date )
	{
		this.suggestedFriendsCenter = suggestedFriendsCenter;
		mSuggestedFriends = suggestedFriendList;
		mCutoffDate = date;
	}
	
	final SuggestedFriendsCenter suggestedFriendsCenter;
	public final List<SuggestedFriend> mSuggestedFriends;
	public final Date mCutoffDate;
}
