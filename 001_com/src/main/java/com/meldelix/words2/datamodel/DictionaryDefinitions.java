/*
 * Turns one word's dictionary JSON into display data and plays the word's pronunciation audio. The
 * constructor strips markup from the rich entry and IPA text, reads the leaderboard's top scorer
 * and keeps the audio URL. It groups definitions by part of speech in a fixed priority order
 * through reorder, and reads the optional rarity, etymology and example fields. The top scorer's
 * profile comes from local user storage or, failing that, an asynchronous fetch; applyUserDetails
 * then builds a DiscoverUser and requests its stats in the background, so both may arrive after
 * construction. Audio uses one lazily made player that prepares asynchronously and starts itself
 * from onPrepared.
 */
package com.meldelix.words2.datamodel;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.sound.ReferencedMediaPlayer;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDefinitions implements OnPreparedListener
{
  private static final String logTag = DictionaryDefinitions.class.getSimpleName();
  // These will go at the top in this order
  public static final String[] partsOfSpeechNames = new String[]{"adjective", "adverb", "auxiliary verb", "conjunction", "definite article", "indefinite artcle", "interjection", "noun", "plural noun", "plural pronoun", "prefix", "preposition", "pronoun/pron.", "verb", "verb imperative/verb impers", "Verb indirect", "Verb transitive", "noun [plural pis.]","verb (used with object)","verb (used without object)"};
  // If they appear in a list, these will go at the bottom in this order.
  public static final String[] extraLabels = new String[]{"verb phrase", "Idiom", "PI", "Origin", "etymology"};
  /**
   * Stays empty when the JSON lacks the key, since stripTags returns an empty string for empty
   * input.
   */
  public String entryRich = "";
  public String pronunciationIpa = "";
  DiscoverUser discoverUser;
  private String word;
  /**
   * Null means there is no playable audio; hasAudio and startPronunciation rely on this.
   */
  private String audioHttp = null;
  private ReferencedMediaPlayer audioPlayer = null;

  /**
   * Stays null when there is no definitions object, it has no keys, or parsing stops early. It can
   * be an empty list when every key holds only empty entries or non-array values.
   */
  public List<PartsOfSpeech> partsOfSpeech = null;

  // additional fields
  private float rarity = -1;
  private String etymology = null;
  private String sentence = null;

  /**
   * The -1 values and the empty name mark that no leaderboard top scorer was read.
   */
  private long topScoreUserId = -1;
  private int topScore = -1;
  private String topScoreUserName = "";

  public DictionaryDefinitions(JSONObject json, String word)
  {
    try {
      entryRich = stripTags(json.optString("entry_rich"));
      pronunciationIpa = stripTags(json.optString("pronunciation_ipa"));
      JSONObject leaderboard = json.optJSONObject("leaderboard");
      if (leaderboard != null) {
        JSONObject topScorer = leaderboard.optJSONObject("top_scorer");
        if (topScorer != null) {
          final JSONObject user = topScorer.optJSONObject("user");
          if(user != null) {
            // getLong throws when the user object has no numeric id; the outer catch then skips
            // audio, definitions and extra fields, though the word is still set.
            final long userId = user.getLong("id");
            try {
              // Tries the local user store first; UserNotFoundException switches to the remote
              // fetch below.
              User userData = Words2Application.getInstance().getUserCenter().getUser(userId);
              applyUserDetails(userData, user);
            } catch (UserNotFoundException e) {
              SimpleRemoteServiceCallback serviceCallback = new SimpleRemoteServiceCallback<User, User>(Words2Application.getInstance().getApplicationContext(), null) {
                @Override
                public void onComplete(int statusCode, User fetchedUser) {
                  // Saves the fetched user to local storage before building the discover user from
                  // it.
                  Words2Application.getInstance().getLocalStorage().createUser(fetchedUser, false);
                  applyUserDetails(fetchedUser, user);
                }

                @Override
                public void onError(int statusCode, RemoteServiceErrorCode rsCode, String result) {
                  //can fail, nothing to do here really.
                }

                @Override
                public void onPostExecute(int statusCode, User data) {

                }
              };
              // Runs in the background with its callback on the UI thread, so the top scorer's
              // DiscoverUser is set some time after this constructor returns, or never if the
              // fetch fails.
              W2ComponentProvider.get().provideRemoteService().getUser(Words2Application.getInstance().getApplicationContext(), userId, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);

            }
            // Id and name come straight from the JSON, so they are available at once while any
            // profile fetch is still pending.
            topScoreUserId = user.optLong("id");
            topScoreUserName = user.optString("name");
          }
          // Read whenever top_scorer exists, even without a user object; optInt yields 0 when
          // score is absent.
          topScore = topScorer.optInt("score");
        }
      }
      audioHttp = json.optString("audio_file");
      // The literal text "null" is treated like a missing URL.
      if (TextUtils.isEmpty(audioHttp) || "null".equals(audioHttp)) {
        audioHttp = null;
      }
      JSONObject definitions = json.optJSONObject("definitions");
      if (definitions != null) {
        // Keys are copied into a list because reorder needs a mutable list that it can remove
        // from.
        Iterator<String> it = definitions.keys();
        ArrayList<String> partsOfSpeechKeys = new ArrayList<String>();
        while (it.hasNext()) {
          partsOfSpeechKeys.add(it.next());
        }

        partsOfSpeechKeys = reorder(partsOfSpeechKeys);
        int keysCount = partsOfSpeechKeys.size();
        if (keysCount > 0) {
          partsOfSpeech = new ArrayList<PartsOfSpeech>();
          for (int i = 0; i < keysCount; i++) {
            String key = partsOfSpeechKeys.get(i);
            JSONArray keyData = definitions.optJSONArray(key);
            if (keyData != null) {
              PartsOfSpeech p = new PartsOfSpeech();
              p.partOfSpeech = key;
              int len = keyData.length();
              for (int j = 0; j < len; j++) {
                // Empty strings are skipped, and a part of speech left with no examples is
                // dropped.
                if (!TextUtils.isEmpty(keyData.optString(j))) {
                  p.examples.add(keyData.getString(j));
                }
              }
              if (!p.examples.isEmpty()) {
                partsOfSpeech.add(p);
              }
            }
          }
        }
      }

      // additionals
      if (json.has("rarity")) {
        // optDouble falls back to the current -1, so a non-numeric rarity still reads as absent.
        rarity = (float) json.optDouble("rarity", rarity);
      }
      if (json.has("etymology")) {
        etymology = json.optString("etymology");
      }
      if (json.has("example")) {
        sentence = json.optString("example");
      }
    } catch (JSONException ex) {
      // Any JSONException ends parsing at that point; fields already read keep their values and
      // the rest keep their defaults.
      Words2Application.getInstance().caughtException(ex);
    }

    this.word = word;
  }

  /**
   * Non-static inner class, so each instance needs an enclosing DictionaryDefinitions; it holds
   * one part-of-speech label and its definition strings in JSON order.
   */
  public class PartsOfSpeech {
    public String partOfSpeech = "";
    public List<String> examples = null;

    public PartsOfSpeech() {
      partOfSpeech = "";
      examples = new ArrayList<String>();
    }
  }

  public String getWord()
  {
    return word;
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    // Called once asynchronous preparation finishes; startPronunciation then finds the player set
    // and starts it.
    startPronunciation();
  }

  public void setWord(String word) {
    this.word = word;
  }

  public String getAudioHttp() {
    return audioHttp;
  }

  public boolean hasAudio() {
    return audioHttp != null;
  }

  public void release() {
    releasePlayer();
  }

  private void releasePlayer() {
    if (audioPlayer != null) {
      try {
        audioPlayer.release();
        audioPlayer = null;
      } catch (Exception e) {
        Words2Application.getInstance().caughtException(e);
      }
    }
  }

  /**
   * The first call only builds and prepares the player, and playback begins when onPrepared calls
   * back into this method. Later calls start the existing player directly. Nothing happens when
   * there is no audio URL.
   */
  public void startPronunciation() {

    if (audioPlayer == null) {
      if (audioPlayer == null) {
        String audioHttp = getAudioHttp();
        if (audioHttp != null) {
          boolean prepared = false;
          try {
            audioPlayer = new ReferencedMediaPlayer();
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioPlayer.setDataSource(audioHttp);
            audioPlayer.setOnPreparedListener(this);
            audioPlayer.prepareAsync();
            prepared = true;

          } catch (Exception e) {
            // can fail, not fatal.
          }
          // On any setup failure the half-built player is released and cleared, so a later call
          // retries from scratch.
          if (!prepared) {
            releasePlayer();
          }
        }
      }
    }
    else {
      audioPlayer.start();
    }
  }

  public void stopPronunciation() {
    if (audioPlayer != null && audioPlayer.isPlaying()) {
      audioPlayer.stop();
    }
  }

  private static String stripTags(String in)
  {
    if (TextUtils.isEmpty(in)) return "";
    // The non-greedy match replaces each tag separately; for example "<b>run</b> fast" becomes "
    // run  fast", with one space per tag.
    Pattern p = Pattern.compile("<.*?>"); // the pattern to search for
    Matcher m = p.matcher(in);
    StringBuffer sb = new StringBuffer(in.length());
    while (m.find())
      m.appendReplacement(sb, " ");
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Sorts keys into core parts of speech in partsOfSpeechNames order, then unknown keys in their
   * given order, then extraLabels entries in that order. For example, [noun, Origin, slang,
   * adjective] gives [adjective, noun, slang, Origin]. Matching is exact and case-sensitive, and
   * matched keys are removed from the passed list.
   */
  public ArrayList<String> reorder(ArrayList<String> inp)
  {
    ArrayList<String> matching = new ArrayList<String>();
    ArrayList<String> extra = new ArrayList<String>();
    // add expected / core values first
    for (int i=0; i<partsOfSpeechNames.length; i++) {
      String key = partsOfSpeechNames[i];
      if (inp.contains(key)) {
        matching.add(key);
        inp.remove(key);
      }
    }
    // add extras values second
    for (int i=0; i<extraLabels.length; i++) {
      String key = extraLabels[i];
      if (inp.contains(key)) {
        extra.add(key);
        inp.remove(key);
      }
    }
    // add everything else next
    matching.addAll(inp);
    // add extras values last
    matching.addAll(extra);
    return matching;
  }

  /**
   * Builds the discover user from the given user and its JSON details, then requests its stats.
   * @param u the user
   * @param user the user's JSON details
   */
  final void applyUserDetails(User u, JSONObject user) {
    // A null user leaves discoverUser unset.
    if (u != null) {
      String firstName = user.optString("first_name", null);
      String lastName = user.optString("last_name", null);
      String userImage = user.optString("image", null);
      String sourceSet = user.optString("source_set", "");
      // mutual opponents
      List<Long> mutualOpponents = null;
      JSONArray jsonMutualOpponents = user.optJSONArray("mutual_opponents");
      if (jsonMutualOpponents != null) {
        Type type = new TypeToken<List<Long>>() {}.getType();
        // Gson decodes the array text into a List<Long> using the TypeToken's generic type.
        mutualOpponents = GsonProvider.getInstance().fromJson(jsonMutualOpponents.toString(), type);
      }

      // last played time
      long lastPlayedTime = user.optLong("last_played_time", System.currentTimeMillis() / 1000);

      // Request extra stats for this user
      final long userId = u.getUserId();
      Long[] userIds = new Long[]{ userId };
      List<Long> userIdList = Arrays.asList(userIds);
      // The DiscoverUser exists before its stats request, and stats are attached later only if the
      // reply map holds this user's id. A missing last_played_time defaults to the current time in
      // seconds.
      discoverUser =  new DiscoverUser(u, firstName, lastName, userImage, sourceSet, mutualOpponents, lastPlayedTime);

      W2ComponentProvider.get().provideWords2ZLMCRemoteService().getBigDataDiscoverStats(userIdList, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
        @Override
        public void onComplete(HashMap<Long, UserStats> data) {
          UserStats us = data.get(userId);
          if (us != null) {
            discoverUser.setStats(us);
          }
        }

        @Override
        public void onError(int errorCode, String errorString) {
          // error, ignore
        }

        @Override
        public void onCancelled() {
          // error, ignore
        }

        @Override
        public void onPostExecute(HashMap<Long, UserStats> data) {

        }
      });
    }
  }

  /**
   * Returns -1 when the JSON had no usable rarity.
   */
  public float getRarity() {
    return rarity;
  }

  public String getEtymology() {
    return etymology;
  }

  public String getSentence() {
    return sentence;
  }

  public String getEntryRich() {
    return entryRich;
  }

  public String getPronunciationIpa() {
    return pronunciationIpa;
  }

  public long getTopScoreUserID() { return topScoreUserId; }

  public String getTopScoreUserName() { return topScoreUserName; }

  public int getTopScore() { return topScore; }

  /**
   * Null until startPronunciation builds a player, and again after a successful release.
   */
  public ReferencedMediaPlayer getAudioPronunciation() {
    return audioPlayer;
  }

  public List<PartsOfSpeech> getPartsOfSpeech() {
    return partsOfSpeech;
  }

  /**
   * May be null, or still lack stats, while the profile or stats request is pending.
   */
  public DiscoverUser getDiscoverUser() {
    return discoverUser;
  }

}
