/*
 * Saves a synced user through the UserCenter's repository, updating the stored user when its id is
 * already present and creating it otherwise.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;

/** Updates the synced user if it is already stored, otherwise creates it. */
public final class UserSyncTask implements Runnable {

  public final UserCenter userCenter;
  public final User user;

  public UserSyncTask(UserCenter userCenter, User user) {
    this.userCenter = userCenter;
    this.user = user;
  }

  @Override
  public final void run() {
    long userId = this.user.getUserId();
    if (this.userCenter.userRepository.hasUser(userId)) {
      try {
        // If the update throws UserNotFoundException, the error is logged under the UserCenter tag
        // and the user is neither created nor rethrown.
        this.userCenter.userRepository.updateOpponentUserFromSync(this.user);
      } catch (UserNotFoundException e) {
        Log.e("UserCenter", "Error", e);
      }
    } else {
      this.userCenter.userRepository.createUser(this.user, false);
    }
  }

}
