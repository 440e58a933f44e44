/*
 * Singleton facade over DailyDripStorageService in which each method forwards straight to the
 * storage service. Defaults, persistence and null handling therefore all come from that class, and
 * nothing is cached here.
 */
package com.meldelix.words2.dailydrip.data;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyDripRepository {
    /**
     * Injected storage backend that every read and write goes through.
     */
    DailyDripStorageService storageService;

    @Inject
    public DailyDripRepository(DailyDripStorageService daily_drip_storage_svc) { this.storageService = daily_drip_storage_svc;
    }

    public void storeDailyDripPackageName(@Nullable String packageName) { this.storageService.storeDailyDripPackageName(packageName);
    }

    @Nullable
    public String getDailyDripPackageName() { return this.storageService.getDailyDripPackageName();
    }

    public void setUnclaimedStreak(int unclaimedStreak) { this.storageService.setUnclaimedStreak(unclaimedStreak);
    }

    public int getUnclaimedStreak() { return this.storageService.getUnclaimedStreak();
    }

    public boolean isClaimed() { return this.storageService.isClaimed();
    }

    public void setIsClaimed(boolean isClaimed) { this.storageService.setIsClaimed(isClaimed);
    }

    public boolean hasSeenOnClaimAnim() { return this.storageService.hasSeenOnClaimAnim();
    }

    public void setHasSeenOnClaimAnim(boolean hasSeen) { this.storageService.setHasSeenOnClaimAnim(hasSeen);
    }

    /**
     * Removes every key in the backing preference store, not only the keys this class exposes.
     */
    public void clearData() { this.storageService.clear();
    }

    /**
     * The name may be null, and the getter then returns null, as it also does before anything has
     * been stored.
     */
    public void storeLastClaimedMysteryBox(String name) { this.storageService.storeLastClaimedMysteryBox(name);
    }

    public String getLastClaimedMysteryBox() { return this.storageService.getLastClaimedMysteryBox();
    }
}
