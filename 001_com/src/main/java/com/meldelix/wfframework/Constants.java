/*
 * Holds the DialogId enum, with one identifier for each chat, game and login dialog, plus a count
 * of those identifiers.
 */
package com.meldelix.wfframework;

public interface Constants {

    public enum DialogId {
        ChatFragment_CreatingGame,
        ChatFragment_Error,
        ChatFragment_JoinError,
        GameFragment_OutOfSync,
        UserLoginFragment_FacebookAuthMethod,
        UserLoginFragment_PreviouslyLoggedOut,
        UserLoginFragment_ZPID;

        /**
         * Returns 7 with the current constants; because it reads values(), the count follows any
         * constants that are added or removed.
         */
        public static int dialogCount() {
            return values().length;
        }
    }
}
