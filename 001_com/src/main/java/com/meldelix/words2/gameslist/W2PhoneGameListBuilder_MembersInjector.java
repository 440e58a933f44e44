/*
 * Fills the dependency fields of an already constructed W2PhoneGameListBuilder, implementing
 * Dagger's MembersInjector. The constructor, usually reached through create, captures sixteen
 * Provider references once and keeps them for the injector's lifetime. Each injectMembers call
 * then asks every provider for a value and writes it straight into the matching field of the
 * builder it is given. The static injectM methods each set a single field from a provider passed
 * in as an argument, without using the stored ones. Apart from those stored providers, nothing is
 * kept between calls.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SettingsPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.AppTrackingSection;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.EventSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.MatchOfTheDaySection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TipsAndTricksSection;
import com.meldelix.words2.ui.main.gamelist.sections.WeeklyChallengeSection;
import com.meldelix.words2.ui.main.gamelist.sections.XPromoSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2PhoneGameListBuilder_MembersInjector implements MembersInjector<W2PhoneGameListBuilder> {
    /**
     * Each Provider field is paired with one builder field of the same type. That pairing is fixed
     * by the assignments in injectMembers, not by name: findMoreGamesPhoneSection and
     * announcementsPhoneSection feed fields with shorter names.
     */
    private final Provider<AppTrackingSection> appTrackingSection;

    private final Provider<WeeklyChallengeSection> weeklyChallengeSection;

    private final Provider<ResultGamesSection> resultGamesSection;

    private final Provider<YourMoveGamesSection> yourMoveGamesSection;

    private final Provider<TheirMoveGamesSection> theirMoveGamesSection;

    private final Provider<GameOverGamesSection> gameOverGamesSection;

    private final Provider<SettingsPresenter> settingsPresenter;

    private final Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection;

    private final Provider<AnnouncementsPhoneSection> announcementsPhoneSection;

    private final Provider<TipsAndTricksSection> tipsAndTricksSection;

    private final Provider<DiscoverSection> discoverSection;

    private final Provider<CommsChannelPresenter> commsChannelPresenter;

    private final Provider<ReferralsSection> referralsSection;

    private final Provider<XPromoSection> xPromoSection;

    private final Provider<MatchOfTheDaySection> matchOfTheDaySection;

    private final Provider<EventSection> eventSection;

    /**
     * Every parameter is stored as given, in the same order as the fields. The asserts reject a
     * null provider only when Java assertions are enabled. With them off, a null is stored and the
     * failure appears later, as a NullPointerException inside injectMembers when get() is called
     * on it.
     */
    public W2PhoneGameListBuilder_MembersInjector(Provider<AppTrackingSection> appTrackingSection, Provider<WeeklyChallengeSection> weeklyChallengeSection, Provider<ResultGamesSection> resultGamesSection, Provider<YourMoveGamesSection> yourMoveGamesSection, Provider<TheirMoveGamesSection> theirMoveGamesSection, Provider<GameOverGamesSection> gameOverGamesSection, Provider<SettingsPresenter> settingsPresenter, Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection, Provider<AnnouncementsPhoneSection> announcementsPhoneSection, Provider<TipsAndTricksSection> tipsAndTricksSection, Provider<DiscoverSection> discoverSection, Provider<CommsChannelPresenter> commsChannelPresenter, Provider<ReferralsSection> referralsSection, Provider<XPromoSection> xPromoSection, Provider<MatchOfTheDaySection> matchOfTheDaySection, Provider<EventSection> eventSection) {  
        super();
        assert appTrackingSection != null;
        this.appTrackingSection = appTrackingSection;

        assert weeklyChallengeSection != null;
        this.weeklyChallengeSection = weeklyChallengeSection;

        assert resultGamesSection != null;
        this.resultGamesSection = resultGamesSection;

        assert yourMoveGamesSection != null;
        this.yourMoveGamesSection = yourMoveGamesSection;

        assert theirMoveGamesSection != null;
        this.theirMoveGamesSection = theirMoveGamesSection;

        assert gameOverGamesSection != null;
        this.gameOverGamesSection = gameOverGamesSection;

        assert settingsPresenter != null;
        this.settingsPresenter = settingsPresenter;

        assert findMoreGamesPhoneSection != null;
        this.findMoreGamesPhoneSection = findMoreGamesPhoneSection;

        assert announcementsPhoneSection != null;
        this.announcementsPhoneSection = announcementsPhoneSection;

        assert tipsAndTricksSection != null;
        this.tipsAndTricksSection = tipsAndTricksSection;

        assert discoverSection != null;
        this.discoverSection = discoverSection;

        assert commsChannelPresenter != null;
        this.commsChannelPresenter = commsChannelPresenter;

        assert referralsSection != null;
        this.referralsSection = referralsSection;

        assert xPromoSection != null;
        this.xPromoSection = xPromoSection;

        assert matchOfTheDaySection != null;
        this.matchOfTheDaySection = matchOfTheDaySection;

        assert eventSection != null;
        this.eventSection = eventSection;
    }

    /**
     * Forwards its arguments, in the same order, to the constructor. All sixteen provider types
     * are distinct, so passing two arguments in swapped positions fails to compile instead of
     * silently mixing up fields.
     */
    public static MembersInjector<W2PhoneGameListBuilder> create(Provider<AppTrackingSection> appTrackingSection, Provider<WeeklyChallengeSection> weeklyChallengeSection, Provider<ResultGamesSection> resultGamesSection, Provider<YourMoveGamesSection> yourMoveGamesSection, Provider<TheirMoveGamesSection> theirMoveGamesSection, Provider<GameOverGamesSection> gameOverGamesSection, Provider<SettingsPresenter> settingsPresenter, Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection, Provider<AnnouncementsPhoneSection> announcementsPhoneSection, Provider<TipsAndTricksSection> tipsAndTricksSection, Provider<DiscoverSection> discoverSection, Provider<CommsChannelPresenter> commsChannelPresenter, Provider<ReferralsSection> referralsSection, Provider<XPromoSection> xPromoSection, Provider<MatchOfTheDaySection> matchOfTheDaySection, Provider<EventSection> eventSection) {
        return new W2PhoneGameListBuilder_MembersInjector(appTrackingSection, weeklyChallengeSection, resultGamesSection, yourMoveGamesSection, theirMoveGamesSection, gameOverGamesSection, settingsPresenter, findMoreGamesPhoneSection, announcementsPhoneSection, tipsAndTricksSection, discoverSection, commsChannelPresenter, referralsSection, xPromoSection, matchOfTheDaySection, eventSection);
    }

    @Override()
    public final void injectMembers(W2PhoneGameListBuilder instance) {
        // A null builder is rejected here with an explicit message, before any provider is asked
        // for a value, so no get() side effects happen in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are written one by one in this order, each from its own get() call. If a provider
        // throws, the fields above it keep their new values and those below keep whatever they
        // held before, leaving the builder partly injected. The injector holds no reference to the
        // values it hands over.
        instance.appTrackingSection = this.appTrackingSection.get();
        instance.weeklyChallengeSection = this.weeklyChallengeSection.get();
        instance.resultGamesSection = this.resultGamesSection.get();
        instance.yourMoveGamesSection = this.yourMoveGamesSection.get();
        instance.theirMoveGamesSection = this.theirMoveGamesSection.get();
        instance.gameOverGamesSection = this.gameOverGamesSection.get();
        instance.settingsPresenter = this.settingsPresenter.get();
        // The provider named findMoreGamesPhoneSection feeds the field findMoreGamesSection, and
        // on the next line announcementsPhoneSection feeds announcementsSection. Renaming either
        // side means updating both this mapping and the matching static setter below.
        instance.findMoreGamesSection = this.findMoreGamesPhoneSection.get();
        instance.announcementsSection = this.announcementsPhoneSection.get();
        instance.tipsAndTricksSection = this.tipsAndTricksSection.get();
        instance.discoverSection = this.discoverSection.get();
        instance.commsChannelPresenter = this.commsChannelPresenter.get();
        instance.referralsSection = this.referralsSection.get();
        instance.xPromoSection = this.xPromoSection.get();
        instance.matchOfTheDaySection = this.matchOfTheDaySection.get();
        instance.eventSection = this.eventSection.get();
    }

    /**
     * Unlike injectMembers, the static setters do not check instance for null. A null builder
     * fails with the ordinary NullPointerException from the field write, and the provider's get()
     * has already run by then, because Java evaluates the assigned value before checking the
     * target reference.
     */
    public static void injectMResultGamesSection(W2PhoneGameListBuilder instance, Provider<ResultGamesSection> resultGamesSection) {
        instance.resultGamesSection = resultGamesSection.get();
    }

    public static void injectMYourMoveGamesSection(W2PhoneGameListBuilder instance, Provider<YourMoveGamesSection> yourMoveGamesSection) {
        instance.yourMoveGamesSection = yourMoveGamesSection.get();
    }

    /**
     * Sets theirMoveGamesSection. The method name does not match the field name, so when tracing
     * writes to this field, search by the field name.
     */
    public static void injectMTheirMovesSection(W2PhoneGameListBuilder instance, Provider<TheirMoveGamesSection> theirMoveGamesSection) {
        instance.theirMoveGamesSection = theirMoveGamesSection.get();
    }

    /**
     * Sets gameOverGamesSection, which is also the sixth field written by injectMembers. As with
     * theirMoveGamesSection, the method name is not the field name.
     */
    public static void injectMGameOverSection(W2PhoneGameListBuilder instance, Provider<GameOverGamesSection> gameOverGamesSection) {
        instance.gameOverGamesSection = gameOverGamesSection.get();
    }

    /**
     * Takes the provider on each call rather than from an injector instance. It can therefore set
     * this one field on a builder whose other fields were filled elsewhere, leaving those
     * untouched.
     */
    public static void injectMSettingsPresenter(W2PhoneGameListBuilder instance, Provider<SettingsPresenter> settingsPresenter) {
        instance.settingsPresenter = settingsPresenter.get();
    }

    /**
     * Writes findMoreGamesSection, using the same renamed mapping as injectMembers. A change to
     * either field name must be made here as well as there.
     */
    public static void injectMFindMoreGamesPhoneSection(W2PhoneGameListBuilder instance, Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection) {
        instance.findMoreGamesSection = findMoreGamesPhoneSection.get();
    }

    /**
     * Writes announcementsSection, again under a shorter name than its provider's type, matching
     * the assignment in injectMembers.
     */
    public static void injectMAnnouncementsPhoneSection(W2PhoneGameListBuilder instance, Provider<AnnouncementsPhoneSection> announcementsPhoneSection) {
        instance.announcementsSection = announcementsPhoneSection.get();
    }

    public static void injectMTipsAndTricksSection(W2PhoneGameListBuilder instance, Provider<TipsAndTricksSection> tipsAndTricksSection) {
        instance.tipsAndTricksSection = tipsAndTricksSection.get();
    }

    /**
     * DiscoverSection comes from a different package from the other sections, but it is stored the
     * same way: one get() per call, no caching.
     */
    public static void injectMDiscoverSection(W2PhoneGameListBuilder instance, Provider<DiscoverSection> discoverSection) {
        instance.discoverSection = discoverSection.get();
    }

    public static void injectMCommsChannelPresenter(W2PhoneGameListBuilder instance, Provider<CommsChannelPresenter> commsChannelPresenter) {
        instance.commsChannelPresenter = commsChannelPresenter.get();
    }

    public static void injectMReferralsSection(W2PhoneGameListBuilder instance, Provider<ReferralsSection> referralsSection) {
        instance.referralsSection = referralsSection.get();
    }

    public static void injectMXPromoSection(W2PhoneGameListBuilder instance, Provider<XPromoSection> xPromoSection) {
        instance.xPromoSection = xPromoSection.get();
    }

    public static void injectMMatchOfTheDaySection(W2PhoneGameListBuilder instance, Provider<MatchOfTheDaySection> matchOfTheDaySection) {
        instance.matchOfTheDaySection = matchOfTheDaySection.get();
    }

    /**
     * Sets eventSection, the last field that injectMembers writes. After a full injection, this
     * field therefore holds the value from the final provider call in the sequence.
     */
    public static void injectMEventSection(W2PhoneGameListBuilder instance, Provider<EventSection> eventSection) {
        instance.eventSection = eventSection.get();
    }
}
