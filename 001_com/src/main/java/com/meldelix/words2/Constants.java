package com.meldelix.words2;

/**
 * Constants for application development, including Sounds, dialogs and features.
 *
 */
public interface Constants {

    /**
     * Constants for dialogs that might be opened.
     */
    public enum DialogId {
        ChatFragment_CreatingGame, ChatFragment_Error, ChatFragment_JoinError, GameFragment_OutOfSync, UserLoginFragment_FacebookAuthMethod, UserLoginFragment_PreviouslyLoggedOut,
        UserLoginFragment_ZPID, UserLoginFragment_Onboarding;

        /**
         * Equals the number of enum constants, currently 8.
         */
        public static int dialogCount() {
            int dialogCount = values().length;
            return dialogCount;
        }
    }

    static interface Features {
    }

    public static interface Sounds {
    }
}
