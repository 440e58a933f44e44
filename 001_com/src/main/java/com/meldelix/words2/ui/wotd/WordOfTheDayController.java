/*
 * Builds word-of-the-day entries from a JSON object in the remote config whose keys are day ids,
 * and caches today's entry for thirty minutes. Fetches a dictionary definition for the word
 * through the remote service and keeps the result in a shared static field, which also drives
 * pronunciation playback and release. When the app stops, it schedules local notifications for a
 * fixed set of future days, and when it starts it cancels them, using ids of 1000 plus the day
 * offset. It also records and checks in user preferences the day the word of the day was
 * suppressed.
 */
package com.meldelix.words2.ui.wotd;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.wwf2.free.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class WordOfTheDayController {

  private static final String logTag = WordOfTheDayController.class.getSimpleName();
  private static final int defaultMessageResId = R.string.wordoftheday_local_notif_default_message;
  /**
   * Day ids are the local date as eight digits (year, month, day), with US-locale digits; they key
   * the config JSON and the stored suppression day.
   */
  private static final SimpleDateFormat dayIdFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
  /**
   * Days ahead that get a notification; each offset also gives the notification id 1000 + offset,
   * e.g. 7 gives 1007, so onStartAppWordOfTheDay can cancel exactly the set onStopAppWordOfTheDay
   * scheduled.
   */
  private static final int[] notificationDayOffsets =  {1, 2, 3, 7, 14, 21, 30, 60, 90, 120};
  private static WordOfTheDay cachedWordOfTheDay;
  private static long lastFetchTime;

  static DictionaryDefinitions currentDefinitions;

  public static WordOfTheDay getWordOfTheDay(Context context) {
    final long FETCH_INTERVAL_THRESHOLD = 30 * 60 * 1000; // 30 minutes
    // Refetches when nothing is cached or at least 30 minutes have passed; the day id is only
    // recomputed then, so just after midnight the cached entry can still be the previous day's for
    // up to 30 minutes.
    if (cachedWordOfTheDay == null || (System.currentTimeMillis() - lastFetchTime) >= FETCH_INTERVAL_THRESHOLD) {
      cachedWordOfTheDay = getWordOfTheDay(context, dayIdFormat.format(System.currentTimeMillis()));
      lastFetchTime = System.currentTimeMillis();
    }
    return cachedWordOfTheDay;
  }

  /**
   * Returns null when the day id has no entry; a missing "word" becomes "0", the reserved no-word
   * marker, and a missing "text" falls back to the default message resource. The text is a format
   * template with the word as its one argument, e.g. "Today: %s" with "zest" gives "Today: zest".
   */
  private static WordOfTheDay parseWordOfTheDay(Context context, JSONObject wordOfTheDayList,String wordOfTheDayId){

     JSONObject wordOfTheDayObj = wordOfTheDayList.optJSONObject(wordOfTheDayId);

      if(wordOfTheDayObj == null){
          return null;
      }else{
          String word = wordOfTheDayObj.optString("word", "0");
          String messageTmpl = wordOfTheDayObj.optString("text", context.getString(defaultMessageResId));
          String text = String.format(messageTmpl, word);
          return new WordOfTheDay(wordOfTheDayId, word, text);
      }
  }

  /**
   * With no config list this returns a placeholder whose word is "0" rather than null, so callers
   * see null only when the list exists but lacks this day.
   */
  public static WordOfTheDay getWordOfTheDay(Context context, String wordOfTheDayId) {
    JSONObject wordOfTheDayList = Words2Config.getWordOfTheDayList();
    if (wordOfTheDayList == null) {
      return new WordOfTheDay(wordOfTheDayId, "0", context.getString(defaultMessageResId));
    }
    else{
        return parseWordOfTheDay(context,wordOfTheDayList,wordOfTheDayId);
    }
  }

  /**
   * Returns the first example of the first part of speech, or null when either list is missing or
   * empty; defs itself must not be null.
   */
  static String getFirstDefinition(DictionaryDefinitions defs) {
    if (defs.partsOfSpeech != null && !defs.partsOfSpeech.isEmpty()) {
      DictionaryDefinitions.PartsOfSpeech pos = defs.partsOfSpeech.get(0);
      if (pos != null && pos.examples != null && !pos.examples.isEmpty()) {
        return pos.examples.get(0);
      }
    }

    return null;
  }

  /**
   * Walks back one day at a time starting from yesterday, for at most daysBack days, stopping at
   * the first day with no entry and skipping "0" words. The JSON is assembled by hand without
   * escaping the words; zero days or no words gives [{"score":-1,"words":[]}].
   */
  public static String getPastWOTDSJsonString (Context context,int daysBack){
    List<String> listWords = new ArrayList<String>();
    java.util.Calendar cal = java.util.Calendar.getInstance();

    for(int i=0; i<daysBack; i++) {
      cal.add(java.util.Calendar.DAY_OF_YEAR, -1);
      WordOfTheDay wot = WordOfTheDayController.getWordOfTheDay(context,dayIdFormat.format(cal.getTime()));
      if(wot==null) { // no more words returned by WOTD
        break;
      }
      String wotWord = wot.getWord();
      if (!wotWord.equals("0")) {
        listWords.add(wotWord);
      }
    }

    StringBuilder jsonListOfWords = new StringBuilder();
    jsonListOfWords.append("[{\"score\":-1,\"words\":[");
    for (String word : listWords) {
      jsonListOfWords.append("\"");
      jsonListOfWords.append(word);
      jsonListOfWords.append("\",");
    }
    jsonListOfWords.append("]}]");
    return jsonListOfWords.toString();
  }

  public static void getDefinitionForWOTD(Context context, final WordOfTheDay wotd, final AppModelCallback<String> callback) {
    // A matching cached word, compared ignoring case, answers synchronously from memory without a
    // network call.
    if (currentDefinitions != null && wotd.getWord().equalsIgnoreCase(currentDefinitions.getWord())) {
      callback.onComplete(getFirstDefinition(currentDefinitions));
    }
    else {
      // The old definitions are released before the fetch so their media is freed; until the
      // result arrives, hasAudio returns false and playWOTD does nothing.
      if (currentDefinitions != null) {
        currentDefinitions.release();
        currentDefinitions = null;
      }
      W2ComponentProvider.get().provideRemoteService().getWordDefinition(context, wotd.getWord(), new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(context, null) {
        @Override
        public void onComplete(int networkId, DictionaryDefinitions result) {
          currentDefinitions = result;
          // The result is tagged with the requested word so the next call for the same word hits
          // the cache above.
          currentDefinitions.setWord(wotd.getWord());
          callback.onComplete(getFirstDefinition(currentDefinitions));
        }

        @Override
        public void onError(int networkId, RemoteServiceErrorCode errorCode, String message) {

        }

        @Override
        public void onPostExecute(int networkId, DictionaryDefinitions successData) {

        }
      }, ThreadMode.BackgroundThreadCallbackToUI);
    }
  }

  public static boolean hasAudio() {
    return currentDefinitions != null ? currentDefinitions.hasAudio() : false;
  }

  public static void playWOTD() {
    if (currentDefinitions != null) {
      currentDefinitions.startPronunciation();
    }
  }

  public static void killMediaPlayer() {
    if (currentDefinitions != null) {
      currentDefinitions.release();
    }
  }

  public static void onStartAppWordOfTheDay(Context context) {
    // Cancels only when notifications are enabled, mirroring the same check in
    // onStopAppWordOfTheDay.
    if (Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationsEnabled()) {
      // Cancel the notifications scheduled by onStopAppWordOfTheDay
      for (int day : notificationDayOffsets) {
        AlarmScheduler.descheduleWordOfTheDayNotification(context, 1000 + day);
      }
    }
  }

  public static void onStopAppWordOfTheDay(Context context) {
    if (Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationsEnabled()) {
      JSONObject wordOfTheDayList = Words2Config.getWordOfTheDayList();
      if (wordOfTheDayList == null) {
        return;
      }
      // Notifications are set for wotd: 1 day from now, 2 days from now, 3 days from now etc etc
      for (int day : notificationDayOffsets) {
        // Offset in milliseconds, e.g. day 7 gives 7 × 86,400,000 + 70,000 = 604,870,000 ms; the
        // day id of the resulting fire time picks the entry shown.
        final long day1WithMs = (86400000L * day) + (10000L * day); // plus ten extra seconds per day of offset
        long millisSinceEpoch = System.currentTimeMillis() + day1WithMs;
        // Notification IDs are 1000 plus the day offset
        WordOfTheDay wordOfTheDay = parseWordOfTheDay(context, wordOfTheDayList, dayIdFormat.format(millisSinceEpoch));

        // Days with no entry or with the "0" word get no alarm, and the loop carries on with the
        // next offset.
        if (wordOfTheDay != null) {
          String wordOfTheDayWord = wordOfTheDay.getWord();
          // 0 is a reserved word that is indicating there is no wotd for today
          if (wordOfTheDayWord.equals("0")) {
            continue;
          }
          AlarmScheduler.scheduleWordOfTheDayNotification(context, 1000 + day, wordOfTheDay, millisSinceEpoch);
        }
      }
    }
  }

  /**
   * True when the entry's day id differs from today's, i.e. it belongs to another day and should
   * be refetched.
   */
  public static boolean shouldUpdateWOTD(@NonNull WordOfTheDay wordOfTheDay) {
    String wotdTodayId = wordOfTheDay.getWordOfTheDayId();
    long millisSinceEpoch = System.currentTimeMillis();
    String todayStr1 = dayIdFormat.format(millisSinceEpoch);
    return !todayStr1.equalsIgnoreCase(wotdTodayId);
  }

  public static boolean wasWOTDSuppressedToday() {
    String daySupption = Words2Application.getInstance().getUserCenter().getUserPreferences().getDayWOTDWasSuppressed();
    if (daySupption != null && daySupption.equals(dayIdFormat.format(System.currentTimeMillis()))) {
      return true;
    }
    // Any stored day that is not today is cleared here, so a stale value never matches later.
    Words2Application.getInstance().getUserCenter().getUserPreferences().markDayWOTDSuppressed(null);
    return false;
  }

  public static void markDayWOTDSuppressed() {
    Words2Application.getInstance().getUserCenter().getUserPreferences().markDayWOTDSuppressed(dayIdFormat.format(System.currentTimeMillis()));
  }
}
