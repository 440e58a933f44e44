/*
 * Stores first-time-experience progress as one integer in the storage service's preferences,
 * converting it to and from W3FTUEV4State on each read and write.
 */
package com.meldelix.wwf3.ftuev4.data;

import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4State;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FTUEV4Repository
{
    private final FTUEV4StorageService storageService;

    @Inject
    public FTUEV4Repository(FTUEV4StorageService storageService)
    {
        this.storageService = storageService;
    }

    public W3FTUEV4State getState()
    {
        // Nothing stored yields WELCOME's value 0. An unknown stored number such as 2 also comes
        // back as WELCOME through fromValue.
        return W3FTUEV4State.fromValue(storageService.preferences.getInt(FTUEV4StorageService.stateKey, W3FTUEV4State.WELCOME.getValue()));
    }

    public void saveState(W3FTUEV4State state)
    {
        int value = state.getValue();

        storageService.preferences.edit().putInt(FTUEV4StorageService.stateKey, value).apply();
    }
}
