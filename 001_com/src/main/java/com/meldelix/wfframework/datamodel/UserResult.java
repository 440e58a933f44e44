/*
 * Carries one User together with its XPromoGameType list and LocalNotification list, so all three
 * can be handed back as a single object; the getters only return the stored references.
 */
package com.meldelix.wfframework.datamodel;

import java.util.List;

public class UserResult {
    private final User mUser;
    private final List<XPromoGameType> mGameTypes;
    
    private final List<LocalNotification> mLocalNotifications;
    
    /**
     * The lists are stored as given, with no copy or null check, so a caller that changes a list
     * afterwards changes what the getters return.
     */
    public UserResult(User user, List<XPromoGameType> gameTypes, List<LocalNotification> localNotifications) {
        mUser = user;
        mGameTypes = gameTypes;
        mLocalNotifications = localNotifications;
    }

    public User getUser() {
        return mUser; 
    }
    
    public List<XPromoGameType> getGameTypes() {
        return mGameTypes;
    }
    
    public List<LocalNotification> getLocalNotifications() {
        return mLocalNotifications;
    }

}
