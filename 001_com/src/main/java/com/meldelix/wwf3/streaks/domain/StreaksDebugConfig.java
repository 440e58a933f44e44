/*
 * Holds in-memory debug switches for streaks: show all, mark all as expiring soon, suppress
 * expiring soon, and a streak length override. Because the class is a singleton, a value set
 * through one injection is seen by every other. All flags start false and the override starts at
 * 0.
 */
package com.meldelix.wwf3.streaks.domain;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StreaksDebugConfig {
    private int streakLengthOverride;
    private boolean showAllStreaksEnabled;
    private boolean showAllExpiringSoonEnabled;
    private boolean dontShowExpiringSoonEnabled;

    @Inject
    public StreaksDebugConfig() {
    }

    public void setShowAllStreaks(boolean show) {
        this.showAllStreaksEnabled = show;
    }

    public boolean showAllStreaks() {
        return this.showAllStreaksEnabled;
    }

    public void setShowAllExpiringSoon(boolean show) {
        this.showAllExpiringSoonEnabled = show;
    }

    public boolean showAllStreaksExpiringSoon() {
        return this.showAllExpiringSoonEnabled;
    }

    public void setDontShowExpiringSoon(boolean show) {
        this.dontShowExpiringSoonEnabled = show;
    }

    public boolean dontShowExpiringSoon() {
        return this.dontShowExpiringSoonEnabled;
    }

    /**
     * Zero means no override, so setStreakLengthOverride(0) acts like resetStreakLengthOverride.
     * Any other value, including a negative one, counts as an override.
     */
    public boolean overrideStreakLength() {
        return this.streakLengthOverride != 0;
    }

    public void setStreakLengthOverride(int override) {
        this.streakLengthOverride = override;
    }

    public int getStreakLengthOverride() {
        return this.streakLengthOverride;
    }

    public void resetStreakLengthOverride() {
        this.streakLengthOverride = 0;
    }
}
