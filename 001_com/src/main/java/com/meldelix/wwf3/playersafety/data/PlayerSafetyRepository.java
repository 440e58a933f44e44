/*
 * Shared repository that passes the declined-users journal straight through to
 * PlayerSafetyStorageService.
 */
package com.meldelix.wwf3.playersafety.data;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

@Singleton
public class PlayerSafetyRepository {

    private PlayerSafetyStorageService storageService;

    @Inject
    public PlayerSafetyRepository(final PlayerSafetyStorageService storageService) {
        this.storageService = storageService;
    }

    public void setDeclinedUsers(JSONArray declinedUsersArray) {
        storageService.setDeclinedUsers(declinedUsersArray);
    }

    /**
     * Callers can append to or iterate the result without a null check, because a missing, empty
     * or unreadable stored value becomes a new empty array.
     */
    public JSONArray getDeclinedUsers() {
        JSONArray declinedUsers = storageService.getDeclinedUsers();
        return declinedUsers == null ? new JSONArray() : declinedUsers;
    }

}
