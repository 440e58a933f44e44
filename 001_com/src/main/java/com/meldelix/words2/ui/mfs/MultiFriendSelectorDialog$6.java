/*
 * Receives the outcome of a Facebook invite. On success it appends an entry holding the invited
 * ids and an expiry time to the stored excluded-ids array, the same list later passed to the
 * inviteable-friends fetch. On failure it undoes the seen-count increment made in loadFriends.
 * Both paths log the dialog result with the checked count.
 */
package com.meldelix.words2.ui.mfs;

import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MultiFriendSelectorDialog$6 implements FacebookListener {
  MultiFriendSelectorDialog$6(MultiFriendSelectorDialog dialog, List checkedTokens) {
    this.dialog = dialog;
    this.checkedTokens = checkedTokens;
  }

  @Override
  public final void onSuccess() {
  MultiFriendSelectorManager multiFriendSelectorManager = Words2Application.getInstance().getMultiFriendSelectorManager();
  List tokens = this.checkedTokens;
  JSONObject dataObject = new JSONObject();

  try {
   // 86400000 is the number of milliseconds in a day; for example, a cooldown of 3 days stores the
   // current time plus 259200000.
   dataObject.put("expiry", System.currentTimeMillis() + 86400000L * (long)Words2Config.getMFSExcludedIdsCooldownDays());
   dataObject.put("ids", new JSONArray(tokens));
  } catch (JSONException e) {
   multiFriendSelectorManager.exceptionLogger.caughtException(e);

   Words2ZTrackHelper.getInstance().countMFSDialog(true, this.dialog.adapter.getNumChecked());
   return;
  }
  JSONArray existingExcludedIDs = multiFriendSelectorManager.userCenter.getUserPreferences().getMFSExcludedIDs();
  // The stored array is read, appended to and saved back whole, so earlier entries are kept.
  existingExcludedIDs.put(dataObject);

  multiFriendSelectorManager.userCenter.getUserPreferences().saveMFSExcludedIDs(existingExcludedIDs);
  Words2ZTrackHelper.getInstance().countMFSDialog(true, this.dialog.adapter.getNumChecked());
 }

  @Override
  public final void onFailure() {
  Words2ZTrackHelper.getInstance().countMFSDialog(false, this.dialog.adapter.getNumChecked());
  Words2Application.getInstance().getMultiFriendSelectorManager().userCenter.getUserPreferences().decrementMFSSeenCount();
 }

  final MultiFriendSelectorDialog dialog;

  final List checkedTokens;
}
