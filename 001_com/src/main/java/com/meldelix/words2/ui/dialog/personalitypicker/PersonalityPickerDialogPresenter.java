/*
 * Drives the personality picker dialog. It builds the dialog's view from the held activity, stores
 * the personality the player picks through PersonalityManager, and passes the stored value to the
 * result callback. It also closes the dialog when an APP_DISCONNECTED event arrives on the
 * EventBus. The handler is registered in the constructor and removed in onClose, which also marks
 * the dialog closed in PersonalityManager.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.managers.PersonalityManager;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class PersonalityPickerDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PersonalityPickerDialogView, DialogMvpModel.DialogMvpData, Personality> implements EventBus.IEventHandler {
    public PersonalityPickerDialogPresenter(DialogResultCallback<Personality> dialogResultCallback) {
        super(dialogResultCallback);

        // Registering in the constructor means disconnect events reach this presenter from
        // construction onward, even before the dialog is first shown.
        this.registerEventHandlers();
    }

    private void registerEventHandlers() {
        EventBus.getInstance().registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    @Override
    @NonNull
    protected PersonalityPickerDialogView buildDialogView() {
        // The view needs a live activity, so a cleared reference fails here with a clear message
        // instead of later inside the view.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new PersonalityPickerDialogView(this, mActivity.get());
    }

    @NonNull
    @Override
    protected DialogMvpModel buildModel() {
        return null;
    }

    protected void onPersonalitySelected(@NonNull final Personality personality) {
        close();
        PersonalityManager.getInstance().setPersonality(personality);
        if (this.mCallback != null) {
            // The callback gets the value read back from PersonalityManager rather than the
            // argument, so it sees whatever the manager actually stored.
            this.mCallback.onComplete(PersonalityManager.getInstance().getPersonality());
        }
    }

    @Override
    public void onEventDispatched(@Nullable Event event) {
        if (event == null) {
            return;
        }

        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                close();
                break;
            default:
                break;
        }
    }

    /**
     * This is the back-button path: the dialog closes without a choice, and the opt-out is
     * recorded instead of a personality.
     */
    protected void onOptOut() {
        close();
        PersonalityManager.getInstance().optOutOfFTUE();
    }

    @Override
    public void onClose() {
        EventBus.getInstance().deregisterHandler(this);
        PersonalityManager.getInstance().setDialogClosed();
    }
}
