/*
 * Holds the text and image name for a rules dialog, read from the words_live_ftuerules_dialog
 * optimization. Unlike WordsLiveEOSConfig, the constructor itself calls initialize, so values are
 * ready once the object is built, and a later initialize call re-reads them. Every variable
 * defaults to the empty string, so the getters return "" rather than null when a value is unset.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;

public class WordsLiveFTUERulesDialogEOSConfig extends EOSConfig {
    private final EOSManager eosManager;
    private String titleText;
    private String subtitleText;
    private String imageName;
    private String descriptionText;
    private String legalText;
    private String legalTextLinkToken;
    private String positiveCtaText;
    private String negativeCtaText;

    @Inject
    public WordsLiveFTUERulesDialogEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // Must run after eosManager is assigned, because initialize reads from it; reversing the
        // two lines would leave the manager null during the reads.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Null is possible here and is passed through to each read below.
        Optimization optimization = this.eosManager.getOptimization("words_live_ftuerules_dialog");
        this.titleText = EOSManager.getOptimizationVariable(optimization, "title_text", "");
        this.subtitleText = EOSManager.getOptimizationVariable(optimization, "subtitle_text", "");
        this.imageName = EOSManager.getOptimizationVariable(optimization, "image_name", "");
        this.descriptionText = EOSManager.getOptimizationVariable(optimization, "description_text", "");
        this.legalText = EOSManager.getOptimizationVariable(optimization, "legal_text", "");
        this.legalTextLinkToken = EOSManager.getOptimizationVariable(optimization, "legal_text_link_token", "");
        this.positiveCtaText = EOSManager.getOptimizationVariable(optimization, "positive_cta_text", "");
        this.negativeCtaText = EOSManager.getOptimizationVariable(optimization, "negative_cta_text", "");
    }

    public String getTitleText() {
        return this.titleText;
    }

    public String getSubtitleText() {
        return this.subtitleText;
    }

    public String getImageName() {
        return this.imageName;
    }

    public String getDescriptionText() {
        return this.descriptionText;
    }

    public String getLegalText() {
        return this.legalText;
    }

    public String getLegalTextLinkToken() {
        return this.legalTextLinkToken;
    }

    public String getPositiveCTAText() {
        return this.positiveCtaText;
    }

    public String getNegativeCTAText() {
        return this.negativeCtaText;
    }
}
