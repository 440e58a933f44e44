/*
 * Shows a list of previously played words and the word of the day, and sends a chosen word back to
 * the dictionary screen. onCreate reads a JSON array from the intent extra
 * "DICTIONARY_WORD_HISTORY"; each element is an object with "score", "userId" and a "words" array,
 * and each word gets its own cell. Tapping a cell or the word-of-the-day area ends the activity
 * with result code 2 and the word in the extra "WORD_HISTORY_WORD".
 */
package com.meldelix.wwf3.dictionarywordhistory.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryActivity;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3WordHistoryActivity extends Words2UXBaseActivity {

    /**
     * Returns null because the content is built directly in onCreate, not in a hosted fragment.
     */
    @Override  public Words2UXBaseFragment newFragment() { return null; }

    @BindView(R.id.word_history_header) public HeaderWithBack mHeader;
    @BindView(R.id.word_history_wotd_word) public TextView mWordOfTheDay;
    @BindView(R.id.word_history_container) LinearLayout mWotdContainer;
    @BindView(R.id.dictionary_word_history_title) TextView mWordHistoryTitle;
    @BindView(R.id.dictionary_word_history_subtitle) TextView mWordHistorySubtitle;

    /**
     * Stays null when the controller has no word of the day, and the word-of-the-day tap handler
     * then does nothing.
     */
    private WordOfTheDay wordOfTheDayItem;

    private String wordHistoryJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words3_word_history_container);
        // Binding must follow setContentView so that the ids resolve in the inflated layout; every
        // bound field used below depends on it.
        ButterKnife.bind(this);

        mHeader.setHeaderBackgroundColor(R.color.dictionary_header_color);
        UIUtils.setStatusBarColor(this, R.color.status_bar_color);
        mHeader.setTitle(this.getString(R.string.dictionary_title));

        // When this returns null, the word-of-the-day text keeps whatever the layout gives it.
        this.wordOfTheDayItem = WordOfTheDayController.getWordOfTheDay(this);
        if (this.wordOfTheDayItem != null) {
            this.mWordOfTheDay.setText(this.wordOfTheDayItem.getWord());
        }

        // If the extra is absent the JSON block is skipped entirely, so not even the empty-state
        // cell is shown.
        this.wordHistoryJson = this.getIntent().getStringExtra("DICTIONARY_WORD_HISTORY");

        final LayoutInflater inflater = LayoutInflater.from(this);

        try {
            if (this.wordHistoryJson != null) {
                // Malformed JSON throws here and is caught at the end, leaving the screen with no
                // history cells.
                JSONArray wordHistoryArray = new JSONArray(this.wordHistoryJson);
                int wordHistoryArrayLength = wordHistoryArray.length();

                // An empty array gets a single placeholder cell, and the loop below does not run.
                if (wordHistoryArrayLength == 0) {
                    LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.words3_word_history_null_cell, null, false);
                    this.mWotdContainer.addView(cell);
                }

                // Walk the history from the last entry to the first.
                for (int i = wordHistoryArrayLength - 1; i >= 0; i--) {
                    JSONObject obj = wordHistoryArray.optJSONObject(i);
                    // optInt returns 0 when the key is missing, so such an entry counts as scored.
                    // A negative score marks a word-of-the-day entry: it hides the subtitle and
                    // retitles the section, and that change stays for the whole screen once any
                    // entry triggers it.
                    final int score = obj.optInt("score");
                    if (score < 0) {
                        this.mWordHistorySubtitle.setVisibility(View.INVISIBLE);
                        this.mWordHistoryTitle.setText(this.getString(R.string.word_of_the_day));
                    }
                    final int userId = obj.optInt("userId");
                    JSONArray wordList = obj.optJSONArray("words");

                    int wordListLength = wordList.length();
                    for (int j = 0; j < wordListLength; j++) {
                        final RelativeLayout cell = (RelativeLayout) inflater.inflate(R.layout.words3_word_history_cell, null, false);
                        TextView scoreText = (TextView) cell.findViewById(R.id.word_history_score);
                        TextView wordText = (TextView) cell.findViewById(R.id.word_history_cell_word);
                        final TextView wordTextFinal = wordText;

                        wordText.setText(wordList.getString(j));
                        // The last array element is drawn first, and if its score is not negative
                        // every word in it gets the selected color. For example, with 3 entries
                        // only i == 2 is highlighted.
                        if (i == wordHistoryArrayLength - 1 && score >= 0) {
                            scoreText.setTextColor(getResources().getColor(R.color.words3_word_history_selected));
                            wordText.setTextColor(getResources().getColor(R.color.words3_word_history_selected));
                        }

                        AvatarView avatarView = (AvatarView) cell.findViewById(R.id.word_history_avatarview);
                        // There are three layouts. A negative score removes the avatar and indents
                        // the word by wordMarginStart. The first word of a scored entry shows the
                        // score and the avatar of userId. Every later word keeps an invisible
                        // avatar so that the words line up under the first.
                        if (score < 0) {
                            avatarView.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wordText.getLayoutParams();
                            params.setMarginStart(Words2UXMetrics.wordMarginStart);
                        } else if (j == 0) {
                            scoreText.setText(Integer.toString(score));

                            AvatarViewData avatarViewData;
                            try {
                                // If the user lookup throws, the exception is logged and the cell
                                // keeps its score text but loads no avatar.
                                User user = Words3Application.getInstance().getUserCenter().getUser(userId);
                                cell.findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
                                SoloSeriesActiveGameManager activeManager = Words3Application.getInstance().getWords3DxComponent().provideSoloSeriesActiveGameManager();

                                String url = user.getProfilePictureURL();
                                String letterText = StringUtils.firstLetterUpper(user.getName());

                                // Solo series bots use the current game's bot avatar and name when available.
                                final boolean useExistingGameData = activeManager.isSoloSeriesBot(user.getUserId());
                                if (useExistingGameData) {
                                    String botUrl = activeManager.getCurrentGameBotUrl();
                                    // Each bot value falls back to the user's own picture URL or
                                    // initial when the active game has none.
                                    url = botUrl != null ? botUrl : url;
                                    String botName = activeManager.getCurrentGameBotName();
                                    letterText = botName != null ? StringUtils.firstLetterUpper(botName) : letterText;
                                }

                                // The avatar is square, with avatarSize used for both width and
                                // height.
                                avatarViewData = AvatarViewData.builder()
                                        .userId(user.getUserId())
                                        .avatarUrl(url)
                                        .avatarWidth(Words3UXMetrics.avatarSize)
                                        .avatarHeight(Words3UXMetrics.avatarSize)
                                        .letterText(letterText)
                                        .build();
                                avatarView.loadAvatar(avatarViewData);
                            } catch (UserNotFoundException e)   {
                                e.printStackTrace();
                            }
                        } else {
                            avatarView.setBackgroundResource(R.drawable.avatar_words_played);
                            // INVISIBLE rather than GONE keeps the avatar's space, and with the
                            // extra margins this keeps the word aligned with the row above.
                            avatarView.setVisibility(View.INVISIBLE);
                            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
                            p.setMargins(Words3UXMetrics.avatarMargin, Words3UXMetrics.avatarMargin, Words3UXMetrics.avatarMargin, Words3UXMetrics.avatarMargin);
                            avatarView.setLayoutParams(p);
                        }
                        cell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the cell's word text at click time and passes it back to
                                // the dictionary.
                                returnWordToDictionary(wordTextFinal.getText().toString());
                            }
                        });
                        this.mWotdContainer.addView(cell);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores null or empty words. Otherwise it sets result code 2 with the word in
     * "WORD_HISTORY_WORD" and finishes, so the activity that started this one receives the word in
     * its result.
     */
    final void returnWordToDictionary(String word) {
        if (!TextUtils.isEmpty(word)) {
            final Intent recentWordIntent = new Intent(this, W3DictionaryActivity.class);
            recentWordIntent.putExtra("WORD_HISTORY_WORD", word);
            setResult(2, recentWordIntent);
            finish();
        }
    }

    @OnClick(R.id.button_headerwithback_back)
    public void back() {
        this.onBackPressed();
        // Runs after onBackPressed so the finishing activity slides out to the right with no enter
        // animation.
        this.overridePendingTransition(0, R.anim.hs__slide_out_to_right);
    }

    @OnClick(R.id.dictionary_wotd)
    public void onWordOfTheDayClicked() {
        if (this.wordOfTheDayItem == null) {
            return;
        }
        this.returnWordToDictionary(this.wordOfTheDayItem.getWord());
    }

}
