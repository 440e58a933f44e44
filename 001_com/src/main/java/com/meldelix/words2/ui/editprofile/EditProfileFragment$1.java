/*
 * Implements the fragment's listener interface with all eight callbacks left empty, so every exit,
 * discard, save and request event it receives is ignored along with any message argument. An
 * instance can stand wherever the listener interface is expected when nothing needs to react to
 * profile editing events, letting callers invoke it without a null check.
 */
package com.meldelix.words2.ui.editprofile;

final class EditProfileFragment$1 implements EditProfileFragment$EditProfileFragmentListener
{
    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onProfileEditCheckExit()
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onProfileEditDiscardChanges()
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onProfileEditExit()
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onProfileEditSaveChanges()
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onProfileEditSaveConfirmation(String message)
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onProfileEditSaveError(String message)
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onRequestExit()
    {
    }

    @Override // com.meldelix.words2.ui.editprofile.EditProfileFragment$EditProfileFragmentListener
    public final void onRequestExitCancel()
    {
    }
}
