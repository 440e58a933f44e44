/*
 * Possible answers; the manager compares recorded states only against WANT_TO_SHOW and
 * DOESNT_WANT_TO_SHOW.
 */
package com.meldelix.words2.managers;

public enum PrestitialStateManager$QueryState {
    WANT_TO_SHOW,
    DOESNT_WANT_TO_SHOW,
    MAY_WANT_TO_SHOW,
    UNSET
}
