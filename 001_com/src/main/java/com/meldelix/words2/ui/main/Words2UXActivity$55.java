/*
 * Background task that merges recent and active opponent ids without duplicates. Back on the UI
 * thread it requests those users and hands the result to Words2UXActivity$55$1.
 */
package com.meldelix.words2.ui.main;

import android.os.AsyncTask;

import com.meldelix.wwf3.Words2Application;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Words2UXActivity$55 extends AsyncTask<Void, List<Long>, List<Long>> {
  final Words2UXActivity activity;

  Words2UXActivity$55(final Words2UXActivity word2UXActivity) {
    super();
    this.activity = word2UXActivity;
  }

  protected final List<Long> doInBackground(final Void... params) {
    // The set drops ids found in both lists; recent [1,2] and active [2,3] give three ids, in no
    // fixed order.
    final Set<Long> set = new HashSet<>();
    set.addAll(Words2Application.getInstance().getUserCenter().getRecentOpponents());
    set.addAll(Words2Application.getInstance().getUserCenter().getActiveOpponents());
    return new ArrayList<>(set);
  }

  protected final void onPostExecute(final List<Long> list) {
    // With no opponents nothing is requested, so the callback and its badge refresh never run.
    if (list != null && !list.isEmpty()) {
      Words2Application.getInstance().getUserCenter().getGWFUsers(list, new Words2UXActivity$55$1(this));
    }
  }
}
