/*
 * Fetches profiles for one id through the ProfilesController observable, running the work on the
 * executor scheduler and delivering each non-null list, or any error, to the consumer on the
 * Android main thread. Each call to fetchProfiles starts a new subscription.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.utils.SocialUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ProfileFetchAsyncTask {
  public String profileId;

  public SocialUtil.SNID snid = null;
  public boolean refresh = false;

  public IProfileDataConsumer consumer;

  public ProfileFetchAsyncTask(IProfileDataConsumer consumer, final String profileId, final SocialUtil.SNID snid, final boolean refresh) {
    this.profileId = profileId;
    this.snid = snid;
    this.refresh = refresh;
    this.consumer = consumer;
  }

  public interface IProfileDataConsumer {
    public void onProfileUpdate(List<Profile> profiles);

    public void onProfileUpdateFailed(Throwable throwable);
  }

  public void fetchProfiles() {
    // When snid or profileId is null nothing is fetched and the consumer is never called; snid
    // itself is not passed on.
    if (snid != null &&  profileId != null) {
      // The filter drops null lists, so onProfileUpdate receives only non-null lists.
      ProfilesController.getInstance()
          .getProfileObservable(profileId, refresh)
          .subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .filter(l -> l != null)
          .subscribe(consumer::onProfileUpdate, consumer::onProfileUpdateFailed);
    }
  }
}
