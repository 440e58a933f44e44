package com.meldelix.wwf3.wordslive.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import javax.inject.Inject;

/**
 * Opens Words Live in its web view. Where the rules must be accepted on the client first, the rules
 * dialog opens instead, and it resumes this navigation once they are accepted.
 */
@AutoFactory
public class WordsLiveNavigator extends BaseNavigator<WordsLiveNavigatorData> {
    private final WordsLiveManager wordsLiveManager;
    private final WordsLiveEOSConfig eosConfig;
    private final WebViewNavigatorFactory webViewNavigatorFactory;
    private final WordsLiveFTUENavigatorFactory ftueNavigatorFactory;
    private final MultiplierEventChallengeManager multiplierEventChallengeManager;

    @Inject
    public WordsLiveNavigator(Words2UXBaseActivity activity,
                              @Provided WordsLiveManager wordsLiveManager,
                              @Provided WordsLiveEOSConfig eosConfig,
                              @Provided WebViewNavigatorFactory webViewNavigatorFactory,
                              @Provided WordsLiveFTUENavigatorFactory ftueNavigatorFactory,
                              @Provided MultiplierEventChallengeManager multiplierEventChallengeManager) {
        super(activity);
        this.wordsLiveManager = wordsLiveManager;
        this.eosConfig = eosConfig;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.ftueNavigatorFactory = ftueNavigatorFactory;
        this.multiplierEventChallengeManager = multiplierEventChallengeManager;
    }

    @Override
    public void execute(WordsLiveNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // Nothing happens when no activity is attached.
        if (activity == null) {
            return;
        }

        // When the config gates the rules and they are not yet accepted, the rules dialog opens
        // and is handed this data to resume with. The return keeps the web view from opening as
        // well.
        if (eosConfig.shouldGateGameRulesOnClient() && !wordsLiveManager.hasAcceptedWordsLiveGameRules()) {
            ftueNavigatorFactory.create(activity).execute(WordsLiveFTUENavigatorData.builder()
                    .flowContext(WordsLiveFTUENavigator.FlowContext.GAME_RULES)
                    .deferredNavigatorData(data)
                    .build());
            return;
        }

        // The URL is built again on every execute. The web view opens without its header, with
        // media autoplay on, and in Words Live mode.
        webViewNavigatorFactory.create(activity).execute(WebViewNavigatorData.builder()
                .url(wordsLiveManager.buildUrl())
                .hideHeader(true)
                .enableMediaAutoPlayback(true)
                .wordsLive(true)
                .build());
    }
}
