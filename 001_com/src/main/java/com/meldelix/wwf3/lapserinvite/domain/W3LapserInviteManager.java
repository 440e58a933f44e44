/*
 * Adds a Memories path to the inherited lapser-invite logic. When the current game's create type
 * maps to Memories, MemoriesManager decides whether the friend has lapsed and whether the dialog
 * is shown; otherwise the parent decides. getOverrideLink prefers a Memories shareable link for
 * the last played game and falls back to the parent's link. These methods read inherited state
 * (mCreateTypeString, mCurrentFriend, mLastPlayedGameRemoteId), so that state must be set before
 * they are called.
 */
package com.meldelix.wwf3.lapserinvite.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3LapserInviteManager extends W2LapserInviteManager
{
    /**
     * The only dependency this class adds; every Memories-specific answer comes from it.
     */
    private final MemoriesManager memoriesManager;

    @Inject
    public W3LapserInviteManager(Words2Application application,
                                 Words2UserCenter userCenter,
                                 Words2ZTrackHelper trackHelper,
                                 W2LapserInviteEOSConfig lapserInviteEOSConfig,
                                 FacebookManager facebookManager,
                                 GameRepository gameRepository,
                                 MemoriesManager memoriesManager)
    {
        // The parent gets the first six dependencies; memoriesManager is kept here.
        super(application, userCenter, trackHelper, lapserInviteEOSConfig, facebookManager, gameRepository);
        this.memoriesManager = memoriesManager;
    }

    @Override
    public String getOverrideLink()
    {
        // TextUtils.isEmpty treats both null and "" as empty, so either result falls back to the
        // parent's link.
        String overrideLink = memoriesManager.getShareableLink(mLastPlayedGameRemoteId);
        if (!TextUtils.isEmpty(overrideLink))
        {
            return overrideLink;
        }
        else
        {
            return super.getOverrideLink();
        }
    }

    @Override
    public boolean isCurrentFriendLapsed()
    {
        if (hasAnyNudgeToShow())
        {
            // In the Memories case the parent is not consulted, and mCurrentFriend must be
            // non-null here or this throws.
            return memoriesManager.isUserLapsed(mCurrentFriend.getUserId());
        }
        else
        {
            return super.isCurrentFriendLapsed();
        }
    }

    @Override
    public boolean shouldShow(boolean forceCheckEOS, Game currentGame)
    {
        if (hasAnyNudgeToShow())
        {
            // For Memories games this answer fully replaces the parent's check; forceCheckEOS and
            // currentGame are passed through unchanged.
            return memoriesManager.shouldShowLapserInviteDialog(forceCheckEOS, currentGame);
        }
        else
        {
            return super.shouldShow(forceCheckEOS, currentGame);
        }
    }

    // True when the current game was created as a Memories game.
    private boolean hasAnyNudgeToShow()
    {
        // Compares by enum identity, so any other mapped result, including null, gives false.
        return GameCreateType.Memories == GameCreateType.mapCreateType(mCreateTypeString);
    }
}
