/*
 * Holds shared Weekly Challenge constants: a log category for the feature's debug messages and the
 * set of its dialogs with their tracking names.
 */
package com.meldelix.words2.weeklychallenge;

import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.common.utils.DLog.DLogCategory;

public interface WeeklyChallengeConstants {
    public static final DLogCategory logCategory = DLog.newCategory("Weekly Challenge", true);

    /**
     * Each dialog maps to a fixed string that getZTrackString returns, such as "progress_dialog"
     * for PROGRESS.
     */
    public enum DIALOG_TAXONOMY {
        WELCOME ("welcome_dialog"),
        PROGRESS ("progress_dialog"),
        COMPLETION ("completion_successful_dialog");

        private String zTrackString;

        DIALOG_TAXONOMY(String zTrackString) {
            this.zTrackString = zTrackString;
        }

        public final String getZTrackString() {
            return this.zTrackString;
        }
    }
}
