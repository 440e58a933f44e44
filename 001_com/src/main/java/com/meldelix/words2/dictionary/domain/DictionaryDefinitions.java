/*
 * Turns one dictionary-service JSON response into a word's display data: text with HTML tags
 * stripped, IPA pronunciation, an optional top scorer, an audio URL, definitions grouped by part
 * of speech, rarity, etymology and an example sentence. The constructor does all parsing once. It
 * uses reorder to sort the definition keys before building PartsOfSpeech entries. The same object
 * also owns a lazily built media player for the audio URL. startPronunciation creates and
 * asynchronously prepares that player, and onPrepared calls startPronunciation again to start
 * playback. Callers should call release when done so the player is freed.
 */
package com.meldelix.words2.dictionary.domain;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.audio.ReferencedMediaPlayer;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDefinitions implements MediaPlayer.OnPreparedListener {
    private static final String TAG = "DictionaryDefinitions";

    /**
     * Display order for definition keys; reorder matches these strings exactly and
     * case-sensitively against the response's keys.
     */
    public static final String[] partsOfSpeechNames = new String[]{"adjective", "adverb", "auxiliary verb", "conjunction", "definite article", "indefinite artcle", "interjection", "noun", "plural noun", "plural pronoun", "prefix", "preposition", "pronoun/pron.", "verb", "verb imperative/verb impers", "Verb indirect", "Verb transitive", "noun [plural pis.]", "verb (used with object)", "verb (used without object)"};
    /**
     * Keys that reorder moves to the very end, after both known parts of speech and unrecognised
     * keys.
     */
    public static final String[] extraCategories = new String[]{"verb phrase", "Idiom", "PI", "Origin", "etymology"};
    /**
     * One definition group: the key it came from and its non-empty definition strings, in response
     * order.
     */
    public class PartsOfSpeech {
        public String name = "";
        public List<String> words = null;

        public PartsOfSpeech() {
            this.name = "";
            this.words = new ArrayList();
        }
    }

    public String entryRich = "";
    public String pronunciationIpa = "";
    /**
     * Stays null when the response has no usable audio URL, and hasAudio depends on that.
     */
    private String audioFile = null;
    private String word;
    /**
     * Created on the first startPronunciation call and reused afterwards; null again only after a
     * successful release.
     */
    private ReferencedMediaPlayer audioPlayer = null;
    public List<PartsOfSpeech> partsOfSpeech = null;
    /**
     * Keeps -1 when the response has no "rarity" key.
     */
    private float rarity = -1.0f;
    private String etymology = null;
    private String sentence = null;
    /**
     * This and topScore keep -1 unless a leaderboard top scorer is present.
     */
    private long topScoreUserId = -1;
    private int topScore = -1;
    private String topScoreUserName = "";

    public String getWord() {
        return this.word;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        startPronunciation();
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getAudioHttp() {
        return this.audioFile;
    }

    public boolean hasAudio() {
        return this.audioFile != null;
    }

    public void release() {
        releaseAudioPlayer();
    }

    /**
     * The field is cleared only when release succeeds; on an exception the old reference stays and
     * the error goes to the application's handler.
     */
    private void releaseAudioPlayer() {
        if (this.audioPlayer != null) {
            try {
                this.audioPlayer.release();
                this.audioPlayer = null;
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * The first call only builds the player and calls prepareAsync, and playback starts later from
     * onPrepared. Later calls start the existing player directly. With no audio URL, nothing
     * happens.
     */
    public void startPronunciation() {
        if (this.audioPlayer == null) {
            boolean playerCreated = true;
            if (this.audioPlayer == null) {
                String audioFileUrl = getAudioHttp();
                if (audioFileUrl != null) {
                    playerCreated = false;
                    try {
                        this.audioPlayer = new ReferencedMediaPlayer();
                        this.audioPlayer.setAudioStreamType(3);
                        this.audioPlayer.setDataSource(audioFileUrl);
                        this.audioPlayer.setOnPreparedListener(this);
                        this.audioPlayer.prepareAsync();
                        playerCreated = true;
                    } catch (Exception e) {
                        // Any failure in setup, such as a bad URL, releases the half-built player
                        // so the next call can try again from scratch.
                        playerCreated = false;
                    }
                    if (!playerCreated) {
                        releaseAudioPlayer();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        this.audioPlayer.start();
    }

    public void stopPronunciation() {
        if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
            this.audioPlayer.stop();
        }
    }

    /**
     * Replaces each tag with a space using a lazy match, so "<b>cat</b> n." becomes " cat  n.".
     * Null or empty input gives "".
     */
    private static String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Matcher m = Pattern.compile("<.*?>").matcher(html);
        StringBuffer sbr = new StringBuffer(html.length());
        while (m.find()) {
            m.appendReplacement(sbr, " ");
        }
        m.appendTail(sbr);
        return sbr.toString();
    }

    /**
     * Mutates the list it is given. Example: ["Idiom","verb","xyz","noun"] becomes
     * ["noun","verb","xyz","Idiom"], because known parts follow partsOfSpeechNames order,
     * leftovers keep their original order, and extra categories go last. If a key appears twice,
     * only one copy is moved; the other stays among the leftovers.
     */
    public ArrayList<String> reorder(ArrayList<String> parts) {
        ArrayList<String> reorderedParts = new ArrayList();
        ArrayList<String> extraParts = new ArrayList();
        int i = 0;
        while (i < partsOfSpeechNames.length) {
            String po = partsOfSpeechNames[i];
            if (parts.contains(po)) {
                reorderedParts.add(po);
                parts.remove(po);
            }
            i++;
        }
        i = 0;
        while (i < extraCategories.length) {
            String ec = extraCategories[i];
            if (parts.contains(ec)) {
                extraParts.add(ec);
                parts.remove(ec);
            }
            i++;
        }
        reorderedParts.addAll(parts);
        reorderedParts.addAll(extraParts);
        return reorderedParts;
    }

    public float getRarity() {
        return this.rarity;
    }

    public String getEtymology() {
        return this.etymology;
    }

    public String getSentence() {
        return this.sentence;
    }

    public String getEntryRich() {
        return this.entryRich;
    }

    public String getPronunciationIpa() {
        return this.pronunciationIpa;
    }

    public long getTopScoreUserID() {
        return this.topScoreUserId;
    }

    public String getTopScoreUserName() {
        return this.topScoreUserName;
    }

    public int getTopScore() {
        return this.topScore;
    }

    /**
     * Returns null until startPronunciation has built the player, and again after release.
     */
    public ReferencedMediaPlayer getAudioPronunciation() {
        return this.audioPlayer;
    }

    public List<PartsOfSpeech> getPartsOfSpeech() {
        return this.partsOfSpeech;
    }

    /**
     * A JSONException, for example from a top-scoring user with no "id", skips every later field.
     * Those fields keep their defaults, but word is still assigned.
     */
    public DictionaryDefinitions(JSONObject jsonData, String word) {
        try {
            JSONObject topScorer;
            this.entryRich = stripHtml(jsonData.optString("entry_rich"));
            this.pronunciationIpa = stripHtml(jsonData.optString("pronunciation_ipa"));
            JSONObject leaderboard = jsonData.optJSONObject("leaderboard");
            if (leaderboard != null) {
                topScorer = leaderboard.optJSONObject("top_scorer");
                if (topScorer != null) {
                    JSONObject topScoringUser = topScorer.optJSONObject("user");
                    if (topScoringUser != null) {
                        // Passing a null fallback means a missing key yields null, which the empty
                        // checks below treat the same as the literal text "null".
                        String tsFirstName = topScoringUser.optString("first_name", null);
                        String tsLastName = topScoringUser.optString("last_name", null);
                        String tsName = topScoringUser.optString("name", null);
                        long tsId = topScoringUser.getLong("id");
                        User tsUser = null;
                        try {
                            // A user that is not found is tolerated; the name then comes from the
                            // response's "name" field instead.
                            tsUser = Words2Application.getInstance().getUserCenter().getUser(tsId);
                        } catch (UserNotFoundException e) {
                        }
                        // Name choice: with no first name, use the stored user's display-name
                        // form, or UserUtils applied to "name" with 3. With only a first name, use
                        // it alone. Otherwise format as first name, a space, the StringUtils
                        // result for the last name, then a period.
                        if (TextUtils.isEmpty(tsFirstName) || tsFirstName.equalsIgnoreCase("null")) {
                            if (tsUser != null) {
                                this.topScoreUserName = tsUser.getObfuscatedDisplayName();
                            } else {
                                this.topScoreUserName = UserUtils.obfuscateName(tsName, 3);
                            }
                        } else if (TextUtils.isEmpty(tsLastName) || tsLastName.equalsIgnoreCase("null")) {
                            this.topScoreUserName = tsFirstName;
                        } else {
                            this.topScoreUserName = String.format("%s %s.", new Object[]{tsFirstName, StringUtils.firstLetterUpper(tsLastName)});
                        }
                        this.topScoreUserId = topScoringUser.optLong("id");
                    }
                    // Set even when the "user" object is absent; optInt gives 0 if "score" is
                    // missing.
                    this.topScore = topScorer.optInt("score");
                }
            }
            this.audioFile = jsonData.optString("audio_file");
            // An absent key yields an empty string. The literal text "null" is also treated as no
            // audio.
            if (TextUtils.isEmpty(this.audioFile) || "null".equals(this.audioFile)) {
                this.audioFile = null;
            }
            JSONObject definitions = jsonData.optJSONObject("definitions");
            if (definitions != null) {
                Iterator<String> keys = definitions.keys();
                ArrayList<String> partsOfSpeech = new ArrayList();
                while (keys.hasNext()) {
                    partsOfSpeech.add((String) keys.next());
                }
                // Keys come out of the JSONObject in no guaranteed order, so they are sorted into
                // display order before the groups are built.
                partsOfSpeech = reorder(partsOfSpeech);
                JSONArray wordsNode;
                // partsOfSpeech stays null when there is no "definitions" object or it has no
                // keys. It can be an empty list when keys exist but none holds an array with
                // non-empty strings.
                if (partsOfSpeech.size() > 0) {
                    this.partsOfSpeech = new ArrayList();
                    for (int i = 0; i < partsOfSpeech.size(); i++) {
                        String pos = (String) partsOfSpeech.get(i);
                        wordsNode = definitions.optJSONArray(pos);
                        if (wordsNode != null) {
                            PartsOfSpeech speechPart = new PartsOfSpeech();
                            speechPart.name = pos;
                            for (int j = 0; j < wordsNode.length(); j++) {
                                // Blank entries are skipped, and a group left with no words is not
                                // added below.
                                if (!TextUtils.isEmpty(wordsNode.optString(j)))
                                    speechPart.words.add(wordsNode.getString(j));
                            }

                            if (!speechPart.words.isEmpty()) {
                                this.partsOfSpeech.add(speechPart);
                            }
                        }
                    }
                }
            }
            if (jsonData.has("rarity")) {
                // Falls back to the current -1 when the value is not numeric.
                this.rarity = (float) jsonData.optDouble("rarity", (double) this.rarity);
            }
            if (jsonData.has("etymology")) {
                this.etymology = jsonData.optString("etymology");
            }
            if (jsonData.has("example")) {
                this.sentence = jsonData.optString("example");
            }
        } catch (JSONException e2) {
            Words2Application.getInstance().caughtException(e2);
        }
        this.word = word;
    }
}
