/*
 * Gives callers the two daily goals flags by passing each get and set straight to
 * DailyGoalsStorageService, and wipes that service's preferences on logout.
 */
package com.meldelix.wwf3.dailygoals.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyGoalsRepository
{
    private DailyGoalsStorageService storageService;

    @Inject
    public DailyGoalsRepository(DailyGoalsStorageService storageService)
    {
        this.storageService = storageService;
    }

    public void setDailyGoalsSeenSinceRollover(boolean dailyGoalsSeenAfterRollover)
    {
        storageService.setDailyGoalsSeenSinceRollover(dailyGoalsSeenAfterRollover);
    }

    public boolean getDailyGoalsSeenSinceRollover()
    {
        return storageService.getDailyGoalsSeenSinceRollover();
    }


    public void setDailyGoalsSeenInDrawer(boolean dailyGoalsSeenInDrawer)
    {
        storageService.setDailyGoalsSeenInDrawer(dailyGoalsSeenInDrawer);
    }

    public boolean getDailyGoalsSeenInDrawer()
    {
        return storageService.getDailyGoalsSeenInDrawer();
    }

    /**
     * Reaches into the service's package-private preferences field and clears every key in that
     * file. apply writes to disk asynchronously, but reads through the same SharedPreferences see
     * the clear at once.
     */
    public void logout()
    {
        SharedPreferences preferences = storageService.preferences;
        SharedPreferences.Editor editor = preferences.edit();

        editor.clear();
        editor.apply();
    }

}
