/*
 * Presenter for the profile browser; its only job is to expose the party results the coop manager
 * held when the presenter was built.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.coop.domain.CoopManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CoopProfileBrowserPresenter extends BaseFragmentPresenter<FragmentView> {
  /**
   * Read once in the constructor, so party results that change afterwards are not seen here.
   */
  private HashMap<Long, List<CoopProfileCardData>> mProfileCardDataMap;

  public HashMap<Long, List<CoopProfileCardData>> getProfileCardDataMap() {
    return mProfileCardDataMap;
  }

  @Inject
  public CoopProfileBrowserPresenter(final CoopManager coopManager,
                                     FragmentView view) {
    super(view);
    mProfileCardDataMap = coopManager.getCurrentPartyResults();
  }
}
