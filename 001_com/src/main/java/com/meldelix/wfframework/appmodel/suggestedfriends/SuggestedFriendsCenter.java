package com.meldelix.wfframework.appmodel.suggestedfriends;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.SuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriend.SuggestedFriendCategory;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Picks suggested opponents by bucketing known users by engagement and sampling the buckets at
 * random.
 */
public class SuggestedFriendsCenter extends AppModelCenter implements ISuggestedFriendsCenter
{
	/**
	 * Maximum number of games to retrieve from game cache when computing user's suggested friend type
	 */
	private static final int MAX_GAME_OVER_GAMES = 100;
	
	public SuggestedFriendsCenter()
	{
	}

	@Override
	public List<SuggestedFriend> getSuggestedFriends( int maxResults, boolean gameMove )
	{
		// The low and high ranges are inclusive; low is checked first, so where they overlap a
		// user counts as low.
		final int userLowEngActiveGameMin = Config.getUserLowEngagementMin();
		final int userLowEngActiveGameMax = Config.getUserLowEngagementMax();
		final int userHighEngActiveGameMin = Config.getUserHighEngagementMin();
		final int userHighEngActiveGameMax = Config.getUserHighEngagementMax();
		// 14 days ago
		final Date nuxActiveUserRecentlyActiveCutoff = new Date( System.currentTimeMillis() - ( 14 * 24 * 60 * 60 * 1000L ) );
		
		// retrieval of users once
		final List<User> allUsersWithActiveGamePlusRecentlyRegistered = WFApplication.getInstance().getLocalStorage().getUsers();
			
		// buckets for each user category
		final List<SuggestedFriend> suggestedFriendsHighEngagedUsers = new ArrayList<SuggestedFriend>();
		final List<SuggestedFriend> suggestedFriendsLowEngagedUsers = new ArrayList<SuggestedFriend>();
		final List<SuggestedFriend> suggestedFriendsNewUsers = new ArrayList<SuggestedFriend>();
		
		// suggested friends result set
		final List<SuggestedFriend> friendSuggestions = new ArrayList<SuggestedFriend>( maxResults );
		
		// criteria list that helps select random user from all user categories
		final List<SuggestedFriendList> listTable = new ArrayList<SuggestedFriendList>();
		
		// set of suggested friend user ids
		final HashSet<Long> suggestedFriendUserIds = new HashSet<Long>();
		
		// add active game opponent's user ids, user's own user id to ensure we dont add them as suggested friends
		int userTurnGames = 0;
		int opponentTurnGames = 0;
		
		try{
			// The current user's id is excluded from suggestions; if no user is loaded, the
			// exclusion is skipped.
			suggestedFriendUserIds.add( WFApplication.getInstance().getUserCenter().getUser().getUserId() );
		}
		catch( UserNotFoundException e ){
		}

		//
		// Determine user's current engagement level
		//
		// Calculate the number of moves and active games they have
		final List<Game> allActiveGames = WFApplication.getInstance().getGameCenter().getGames( MAX_GAME_OVER_GAMES, false );
		// Only games waiting on either side count as active, and those opponents are excluded,
		// since the user already plays them.
		for ( Game game : allActiveGames )
		{
			if( game.getDisplayState() == Game.DisplayState.MOVE_USER )
			{
				userTurnGames++;
				suggestedFriendUserIds.add( game.getOpponentId() );
			}
			else if ( game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT )
			{
				opponentTurnGames++;
				suggestedFriendUserIds.add( game.getOpponentId() );
			}
		}
		// Example: 2 user-turn and 3 opponent-turn games give 5 active games.
		final int totalActiveGames = userTurnGames + opponentTurnGames;
		
		//
		// Determine if user is in the high engagement category
		//
		final boolean isHighEngagementUser = 
			( totalActiveGames >= userHighEngActiveGameMin &&
			  totalActiveGames <= userHighEngActiveGameMax );
		  
		//
		// Users above the high range, or in it while high-user suggestions are off, get no suggestions
		//
		if ( ( totalActiveGames > userHighEngActiveGameMax ) ||
			 ( !Config.isSuggestedFriendsForHighUsersEnabled() && isHighEngagementUser ) )
		{
			// The early exit still reports the outcome, so tracking counts every call.
			WFApplication.getZTrackManager().ztSampledCount( 
					"suggested_friends", 
					gameMove ? "moves_list" : "game_create",
					"failed", 
					"above_highly",
					null, 
					"0", 
					null, 
					100 ); 
			return friendSuggestions; 
		}

		//
		// Segment the user's opponents into their respective selection buckets
		//
		for ( final User opponent : allUsersWithActiveGamePlusRecentlyRegistered )
		{
			if ( opponent == null )
			{
				continue;
			}
			// Recent registration takes precedence over engagement, so a new user with active
			// games falls only in the new bucket.
			if ( ( opponent.getCreatedAt() != null ) && opponent.getCreatedAt().after( nuxActiveUserRecentlyActiveCutoff ) )
			{
				suggestedFriendsNewUsers.add( new SuggestedFriend( opponent, SuggestedFriend.SuggestedFriendCategory.NewUser ) );
			}
			else if ( ( opponent.getNumActiveGames() >= userLowEngActiveGameMin ) && 
					  ( opponent.getNumActiveGames() <= userLowEngActiveGameMax ) )
			{
				suggestedFriendsLowEngagedUsers.add( new SuggestedFriend( opponent, SuggestedFriend.SuggestedFriendCategory.LowEngagement ) );
			}
			else if ( ( opponent.getNumActiveGames() >= userHighEngActiveGameMin ) && 
			 	      ( opponent.getNumActiveGames() <= userHighEngActiveGameMax ) )
			{
				suggestedFriendsHighEngagedUsers.add( new SuggestedFriend( opponent, SuggestedFriendCategory.HighEngagement ) );
			}
		}
		
		// result set's size
		int resultSize = 0;
		
		//
		// Create a ranked listing of users based on current user status
		// 
		if ( ( totalActiveGames >= userLowEngActiveGameMin ) &&
			 ( totalActiveGames <= userLowEngActiveGameMax ) )
		{
			//
			// Display List
			//
			if ( gameMove )
			{
				// The fewer games are waiting on the user, the more list entries there are to draw
				// from; a bucket repeated in the table can yield two different users.
				switch( userTurnGames )
				{
					case 0:
						resultSize = Config.getUserLowEngagementNoGames();
						listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsHighEngagedUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsHighEngagedUsers ) );
						break;
					case 1:
						resultSize = Config.getUserLowEngagementOneGame();
						listTable.add( new SuggestedFriendList( this, suggestedFriendsHighEngagedUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsHighEngagedUsers ) );
						break;
					default:
						resultSize = Config.getUserLowEngagementManyGames();
						listTable.add( new SuggestedFriendList( this, suggestedFriendsHighEngagedUsers ) );
						break;
				}
			}
			else
			{
				// high engaged users must have been active within the last day
				listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
				// Only on the create path are high-engagement picks limited to users active in the
				// last 24 hours.
				listTable.add( new SuggestedFriendList( this, suggestedFriendsHighEngagedUsers, new Date( System.currentTimeMillis() - ( 24 * 60 * 60 * 1000L ) ) ) );
				resultSize = 1;
			}
		}
		else if ( isHighEngagementUser )
		{
			//
			// Display List
			//
			if ( gameMove )
			{
				switch ( userTurnGames )
				{
					case 0:
						resultSize = Config.getUserHighEngagementNoGames();
						listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsNewUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsNewUsers ) );
						break;
					case 1:
						resultSize = Config.getUserHighEngagementOneGame();
						listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
						listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
						break;
					default:
						resultSize = Config.getUserHighEngagementManyGames();
						listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
						break;
				}
			}
			else
			{
				resultSize = 1;
				listTable.add( new SuggestedFriendList( this, suggestedFriendsLowEngagedUsers ) );
				listTable.add( new SuggestedFriendList( this, suggestedFriendsNewUsers ) );
			}
		}

		//
		// Randomly create a list based on the criteria table
		//
		if ( resultSize != 0 )
		{
			// Shuffling makes the bucket order random, so the first entries to fill resultSize
			// vary from call to call.
			Collections.shuffle( listTable );

			for ( SuggestedFriendList item : listTable )
			{
				// get suggestion list item
				final SuggestedFriend friend = SuggestedFriendsCenter.selectRandomFriend( item.mSuggestedFriends, suggestedFriendUserIds, item.mCutoffDate );
				if ( friend == null )
                {
                    continue;
                }

				// add suggestion item to result listing and check for completion
				friendSuggestions.add( friend );
				// The result can be smaller than resultSize when the table runs out of entries or
				// buckets are empty.
				if ( friendSuggestions.size() == resultSize )
				{
					break;
				}
			}
			
			// Send result to ztrack
			int friendSuggestionsSize = friendSuggestions.size(); 
			// Reached when the category matched but every bucket was empty or fully excluded.
			if ( friendSuggestionsSize == 0 )
			{
				// failed to find any suggestions
				WFApplication.getZTrackManager().ztSampledCount( 
						"suggested_friends", 
						gameMove ? "moves_list" : "game_create",
						"failed", 
						"no_matches",
						null, 
						"0", 
						null, 
						100 );
			}
			else
			{
				// found suggested friends
				WFApplication.getZTrackManager().ztSampledCount( 
						"suggested_friends", 
						gameMove ? "moves_list" : "game_create",
						"succeeded", 
						null,
						null, 
						Integer.toString( friendSuggestionsSize ), 
						null, 
						100 );
			}
			return friendSuggestions;
		}

		//
		// User fell in no category that yields suggestions
		//
		WFApplication.getZTrackManager().ztSampledCount( 
				"suggested_friends", 
				gameMove ? "moves_list" : "game_create",
				"failed", 
				"user_not_categorized",
				null, 
				"0", 
				null, 
				100 );
		// Totals below the low range, or in the gap between the ranges, get no suggestions.
		return friendSuggestions;
	}
	
	// EFFECTS: Returns a random friend not yet suggested and, if a cutoff date is given, active after it. Returns null if none match all criteria.
	private static SuggestedFriend selectRandomFriend( final List<SuggestedFriend> mutableSuggestedFriendList, final HashSet<Long> suggestedFriendUserIds, final Date cutoffDate )
	{
		SuggestedFriend tempSelectedFriend = null;
		// Shuffles the caller's bucket in place, so the same list is reordered on each draw.
		Collections.shuffle( mutableSuggestedFriendList );
		Iterator<SuggestedFriend> iterator = mutableSuggestedFriendList.iterator();
		
		while ( iterator.hasNext() )
		{
			final SuggestedFriend suggestedFriend = iterator.next();

			// skip users already suggested or not active since the cutoff date
			if ( ( !suggestedFriendUserIds.contains( suggestedFriend.getUser().getUserId() ) ) &&
				 ( ( cutoffDate == null ) || ( ( suggestedFriend.getUser().getLastGameActiveDate() != null ) && suggestedFriend.getUser().getLastGameActiveDate().after( cutoffDate ) ) ) )
			{
				tempSelectedFriend = suggestedFriend;
				suggestedFriendUserIds.add( suggestedFriend.getUser().getUserId() );
				break;
			}
						
		}
					   
		return tempSelectedFriend;
	}
	
	@Override
	public SuggestedFriendCategory getCurrentUserCategory()
	{
		// 14 days ago
		final Date nuxActiveUserRecentlyActiveCutoff = new Date( System.currentTimeMillis() - ( 14 * 24 * 60 * 60 * 1000L ) );
		
		// tests if user was registered within last 14 days, return this suggested friend category
		try
		{
			final User user = WFApplication.getInstance().getUserCenter().getUser();
			// New users are categorized without counting games, matching the new-user bucket's
			// 14-day window.
			if ( ( user.getCreatedAt() != null ) && user.getCreatedAt().after( nuxActiveUserRecentlyActiveCutoff ) )
			{
				return SuggestedFriendCategory.NewUser;
			}
		}
		catch( final UserNotFoundException e )
		{
		}

		final int userLowEngActiveGameMin = Config.getUserLowEngagementMin();
		final int userLowEngActiveGameMax = Config.getUserLowEngagementMax();
		final int userHighEngActiveGameMin = Config.getUserHighEngagementMin();
		final int userHighEngActiveGameMax = Config.getUserHighEngagementMax();
		
		int totalActiveGames = 0;
		
		final List<Game> allActiveGames = WFApplication.getInstance().getGameCenter().getGames( MAX_GAME_OVER_GAMES, false );
		for ( final Game curGame : allActiveGames )
		{
			// This count of active games matches the one used for suggestions.
			if( ( curGame.getDisplayState() == DisplayState.MOVE_USER ) ||
				( curGame.getDisplayState() == DisplayState.MOVE_OPPONENT ) )
			{
				// increment counter for either user or opponent move
				totalActiveGames++;
			}
		}
		
		SuggestedFriendCategory categoryToReturn = SuggestedFriendCategory.None;
		
		if ( ( totalActiveGames >= userLowEngActiveGameMin ) &&
			 ( totalActiveGames <= userLowEngActiveGameMax ) )
		{
			categoryToReturn = SuggestedFriendCategory.LowEngagement;
		}
		else if ( ( totalActiveGames >= userHighEngActiveGameMin ) && 
				  ( totalActiveGames <= userHighEngActiveGameMax ) )
		{
			categoryToReturn = SuggestedFriendCategory.HighEngagement;
		}

		return categoryToReturn;
	}

	@Override
	public void gameCreatedThroughSuggestedFriends()
	{
	}

}
