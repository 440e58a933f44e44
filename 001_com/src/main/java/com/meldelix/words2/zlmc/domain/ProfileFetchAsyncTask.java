/*
 * Fetches one player's profile list through the ProfilesController singleton and hands it to a
 * consumer callback. The work is subscribed on the shared executor scheduler, and results arrive
 * on the Android main thread with null lists dropped before delivery.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/** For fetching arbitrary players profiles.
 */
public class ProfileFetchAsyncTask {
  protected String zid;
  protected SNID snid;
  protected boolean forceRefresh = false;
  protected IProfileDataConsumer consumer;

  private static Boolean isNotNull(final List<Profile> profiles) {
    return profiles != null;
  }

  public ProfileFetchAsyncTask(IProfileDataConsumer consumer, String zid, SNID snid, boolean forceRefresh) {
    this.zid = zid;
    this.snid = snid;
    this.forceRefresh = forceRefresh;
    this.consumer = consumer;
  }

  public interface IProfileDataConsumer {
    void onProfileUpdate(List<Profile> profile);

    void onProfileUpdateFailed(Throwable throwable);
  }

  public void fetchProfiles() {
    // Both ids must be set; otherwise nothing is fetched and the consumer is never called.
    if (this.snid == null || this.zid == null) {
      return;
    }
    // Needs the controller singleton already created, since the no-argument getInstance only
    // returns the stored instance.
    ProfilesController.getInstance()
        .getProfileObservable(this.zid, this.forceRefresh)
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(ProfileFetchAsyncTask::isNotNull)
        .subscribe(this.consumer::onProfileUpdate, this.consumer::onProfileUpdateFailed);
  }

}
