package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Wrapper class for the response from a validator.  Allows a validator to provide
 * a more detailed error message.
 */
public class ProfileEditorFragment$ValidatorResult {
    final ProfileEditorFragment fragment;
    private boolean updated = false;
    private boolean successful = false;
    private String error = null;

    /**
     * updated means the value is valid and differs from the stored profile value. error may be
     * null even when successful is false.
     */
    public ProfileEditorFragment$ValidatorResult(ProfileEditorFragment fragment, boolean updated, boolean successful, String error) {
        this.fragment = fragment;
        this.successful = successful;
        this.error = error;
        this.updated = updated;
    }

    public boolean wasSuccessful() {
        return successful;
    }

    public boolean wasUpdated() {
        return updated;
    }

    public String getError() {
        return error;
    }
}
