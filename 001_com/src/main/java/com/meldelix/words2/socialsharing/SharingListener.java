package com.meldelix.words2.socialsharing;

/**
 * Listens for share dialog events.
 */

public interface SharingListener {

    public void dialogCancelled();

    /**
     * Receives the label of the chosen item; the interface places no constraint on its value.
     */
    public void dialogItemSelected(String selection);
}
