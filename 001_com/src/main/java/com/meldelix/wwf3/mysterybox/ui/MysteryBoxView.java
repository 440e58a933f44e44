/*
 * Operations a mystery box screen must offer: intro and open animations, a reward reveal from view
 * models or from a reward package, text setters, an auto-dismiss timer, and loading and error
 * feedback.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

import java.util.List;

public interface MysteryBoxView extends FragmentView {

    void playRewardsPoppingOutDirectly(List<MysteryBoxRewardViewModel> rewards);

    /**
     * Takes a raw economy Package rather than view models, unlike playRewardsPoppingOutDirectly.
     */
    void animateRewardsPoppingOut(com.meldelix.words2.economy.domain.Package mysteryRewardRewardPackage);

    void startIntroAnimation();

    void playOpenAnimation(List<MysteryBoxRewardViewModel> refactoredRewards);

    void startAutoDismissTimer();

    void setTitleText(String text);

    void setSubTitleText(String text);

    void setDescriptionText(String description);

    void setConfirmationButtonTextResource(@StringRes int textRes);

    void showLoadingAnimation(boolean show);

    void showErrorDialog();

    void showNoConnectionDialog();
}
