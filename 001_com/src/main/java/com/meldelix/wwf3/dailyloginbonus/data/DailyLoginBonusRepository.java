/*
 * Gives callers one place to reach daily login bonus data, combining a network provider for reward
 * grants with a preferences-backed storage service for local progress. Grant calls go straight to
 * the network provider, and every other method forwards to the storage service, so the repository
 * keeps no state beyond its two injected collaborators.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DailyLoginBonusRepository
{
    private DailyLoginBonusStorageService mStorageService;
    private DailyLoginBonusNetworkProvider mNetworkProvider;

    @Inject
    public DailyLoginBonusRepository(DailyLoginBonusNetworkProvider networkProvider, DailyLoginBonusStorageService storageService)
    {
        mStorageService = storageService;
        mNetworkProvider = networkProvider;
    }

    /**
     * Passes the request through unchanged and records nothing, so a caller that wants the grant
     * saved locally must also call setProgressData.
     */
    public Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request)
    {
        return mNetworkProvider.grantDailyLoginBonusReward(request);
    }

    public void setProgressData(DailyLoginBonusProgressData progressData)
    {
        // The storage service writes all three progress fields in one editor and saves them with a
        // single apply().
        mStorageService.setLastCollectionInfo(progressData.calendarId(), progressData.day(), progressData.timestamp());
    }

    public DailyLoginBonusProgressData getProgressData()
    {
        // Rebuilds progress from three separate preference reads; before anything is saved, these
        // give calendarId null, day 0 and timestamp 0, from the storage defaults.
        return DailyLoginBonusProgressData.builder()
                .calendarId(mStorageService.getLastCollectedCalendar())
                .day(mStorageService.getLastCollectedDayIndex())
                .timestamp(mStorageService.getLastCollectionTimestamp())
                .build();
    }

    public void setUnclaimedStreak(int unclaimedStreak)
    {
        mStorageService.setUnclaimedStreak(unclaimedStreak);
    }

    public int getUnclaimedStreak()
    {
        return mStorageService.getUnclaimedStreak();
    }

    public String getIntroAnimSeenForCalendar()
    {
        return mStorageService.getIntroAnimSeenForCalendar();
    }

    public void setIntroAnimSeenForCalendar(final String calendarId)
    {
        mStorageService.setIntroAnimSeenForCalendar(calendarId);
    }

    public boolean getIsUsingDebugInterval()
    {
        return mStorageService.getIsUsingDebugInterval();
    }

    public void setIsUsingDebugInterval(final boolean isUsingDebugInterval)
    {
        mStorageService.setIsUsingDebugInterval(isUsingDebugInterval);
    }

    public void logout()
    {
        // Clears every daily login bonus preference, including the debug-interval flag and the
        // intro-animation marker, not just progress.
        mStorageService.logout();
    }
}
