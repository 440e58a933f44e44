/*
 * Fills the fifteen @Inject fields of a W2ReactGameListBuilder, implementing Dagger's
 * MembersInjector. The constructor captures one Provider per field, and injectMembers asks each
 * provider for a value and writes it into the builder it is given. W2ReactGameListBuilder_Factory
 * runs this injector right after the builder's constructor, which has already filled the same
 * fields through its component. The values written here are therefore the ones getSortedCells and
 * onPullToRefresh end up using. The static injectM methods each set one field from a provider
 * passed in as an argument.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactWelcomePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReactNewGameSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ReactGameListBuilder_MembersInjector implements MembersInjector<W2ReactGameListBuilder> {
    private final Provider<ReactWelcomePresenter> reactWelcomePresenter;

    private final Provider<YourMoveGamesSection> yourMoveGamesSection;

    private final Provider<ReactNewGameSection> reactNewGameSection;

    private final Provider<DiscoverSection> discoverSection;

    private final Provider<FacebookButtonPresenter> facebookButtonPresenter;

    private final Provider<TheirMoveGamesSection> theirMoveGamesSection;

    private final Provider<GameOverGamesSection> gameOverGamesSection;

    private final Provider<SoloPlayPresenter> soloPlayPresenter;

    private final Provider<SmartMatchPresenter> smartMatchPresenter;

    private final Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection;

    private final Provider<ResultGamesSection> resultGamesSection;

    private final Provider<W2ReactUXEOSConfig> uxeosConfig;

    private final Provider<Words2UserCenter> userCenter;

    private final Provider<Words2ConnectivityManager> connectivityManager;

    private final Provider<DiscoverManager> discoverManager;

    /**
     * Every parameter is stored as given. The asserts reject a null provider only when Java
     * assertions are enabled; with them off, the null surfaces later as a NullPointerException
     * when injectMembers calls get() on it.
     */
    public W2ReactGameListBuilder_MembersInjector(Provider<ReactWelcomePresenter> reactWelcomePresenter, Provider<YourMoveGamesSection> yourMoveGamesSection, Provider<ReactNewGameSection> reactNewGameSection, Provider<DiscoverSection> discoverSection, Provider<FacebookButtonPresenter> facebookButtonPresenter, Provider<TheirMoveGamesSection> theirMoveGamesSection, Provider<GameOverGamesSection> gameOverGamesSection, Provider<SoloPlayPresenter> soloPlayPresenter, Provider<SmartMatchPresenter> smartMatchPresenter, Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection, Provider<ResultGamesSection> resultGamesSection, Provider<W2ReactUXEOSConfig> uxeosConfig, Provider<Words2UserCenter> userCenter, Provider<Words2ConnectivityManager> connectivityManager, Provider<DiscoverManager> discoverManager) {  
        super();
        assert reactWelcomePresenter != null;
        this.reactWelcomePresenter = reactWelcomePresenter;

        assert yourMoveGamesSection != null;
        this.yourMoveGamesSection = yourMoveGamesSection;

        assert reactNewGameSection != null;
        this.reactNewGameSection = reactNewGameSection;

        assert discoverSection != null;
        this.discoverSection = discoverSection;

        assert facebookButtonPresenter != null;
        this.facebookButtonPresenter = facebookButtonPresenter;

        assert theirMoveGamesSection != null;
        this.theirMoveGamesSection = theirMoveGamesSection;

        assert gameOverGamesSection != null;
        this.gameOverGamesSection = gameOverGamesSection;

        assert soloPlayPresenter != null;
        this.soloPlayPresenter = soloPlayPresenter;

        assert smartMatchPresenter != null;
        this.smartMatchPresenter = smartMatchPresenter;

        assert findMoreGamesPhoneSection != null;
        this.findMoreGamesPhoneSection = findMoreGamesPhoneSection;

        assert resultGamesSection != null;
        this.resultGamesSection = resultGamesSection;

        assert uxeosConfig != null;
        this.uxeosConfig = uxeosConfig;

        assert userCenter != null;
        this.userCenter = userCenter;

        assert connectivityManager != null;
        this.connectivityManager = connectivityManager;

        assert discoverManager != null;
        this.discoverManager = discoverManager;
    }

    /**
     * Forwards its arguments, in the same order, to the constructor. The fifteen provider types
     * are all distinct, so two arguments in swapped positions fail to compile.
     */
    public static MembersInjector<W2ReactGameListBuilder> create(Provider<ReactWelcomePresenter> reactWelcomePresenter, Provider<YourMoveGamesSection> yourMoveGamesSection, Provider<ReactNewGameSection> reactNewGameSection, Provider<DiscoverSection> discoverSection, Provider<FacebookButtonPresenter> facebookButtonPresenter, Provider<TheirMoveGamesSection> theirMoveGamesSection, Provider<GameOverGamesSection> gameOverGamesSection, Provider<SoloPlayPresenter> soloPlayPresenter, Provider<SmartMatchPresenter> smartMatchPresenter, Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection, Provider<ResultGamesSection> resultGamesSection, Provider<W2ReactUXEOSConfig> uxeosConfig, Provider<Words2UserCenter> userCenter, Provider<Words2ConnectivityManager> connectivityManager, Provider<DiscoverManager> discoverManager) {
        return new W2ReactGameListBuilder_MembersInjector(reactWelcomePresenter, yourMoveGamesSection, reactNewGameSection, discoverSection, facebookButtonPresenter, theirMoveGamesSection, gameOverGamesSection, soloPlayPresenter, smartMatchPresenter, findMoreGamesPhoneSection, resultGamesSection, uxeosConfig, userCenter, connectivityManager, discoverManager);
    }

    @Override()
    public final void injectMembers(W2ReactGameListBuilder instance) {
        // A null builder is rejected before any provider is asked for a value, so no get() side
        // effects occur in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are written one by one in this order, each from its own get() call. If a provider
        // throws, the fields above keep their new values and those below keep whatever they held
        // before this call.
        instance.reactWelcomePresenter = this.reactWelcomePresenter.get();
        instance.yourMoveGamesSection = this.yourMoveGamesSection.get();
        instance.reactNewGameSection = this.reactNewGameSection.get();
        instance.discoverSection = this.discoverSection.get();
        instance.facebookButtonPresenter = this.facebookButtonPresenter.get();
        instance.theirMoveGamesSection = this.theirMoveGamesSection.get();
        instance.gameOverGamesSection = this.gameOverGamesSection.get();
        instance.soloPlayPresenter = this.soloPlayPresenter.get();
        instance.smartMatchPresenter = this.smartMatchPresenter.get();
        instance.findMoreGamesPhoneSection = this.findMoreGamesPhoneSection.get();
        instance.resultGamesSection = this.resultGamesSection.get();
        // The config and the three managers come last. getSortedCells reads the config,
        // connectivity and Discover managers, so a failure higher up leaves them with their
        // earlier values rather than new ones.
        instance.uxeosConfig = this.uxeosConfig.get();
        // Under the factory, the constructor has already called updateReactFriends on the
        // userCenter the component supplied. The userCenter written here is a different object
        // from the one that received that call, unless the provider returns the same instance.
        instance.userCenter = this.userCenter.get();
        instance.connectivityManager = this.connectivityManager.get();
        instance.discoverManager = this.discoverManager.get();
    }

    /**
     * Like the other static setters, this does not check instance for null. A null builder fails
     * with the ordinary NullPointerException, and only after the provider's get() has already run.
     */
    public static void injectMReactWelcomePresenter(W2ReactGameListBuilder instance, Provider<ReactWelcomePresenter> reactWelcomePresenter) {
        instance.reactWelcomePresenter = reactWelcomePresenter.get();
    }

    public static void injectMYourMoveGamesSection(W2ReactGameListBuilder instance, Provider<YourMoveGamesSection> yourMoveGamesSection) {
        instance.yourMoveGamesSection = yourMoveGamesSection.get();
    }

    public static void injectMReactNewGameSection(W2ReactGameListBuilder instance, Provider<ReactNewGameSection> reactNewGameSection) {
        instance.reactNewGameSection = reactNewGameSection.get();
    }

    public static void injectMDiscoverSection(W2ReactGameListBuilder instance, Provider<DiscoverSection> discoverSection) {
        instance.discoverSection = discoverSection.get();
    }

    public static void injectMFacebookButtonPresenter(W2ReactGameListBuilder instance, Provider<FacebookButtonPresenter> facebookButtonPresenter) {
        instance.facebookButtonPresenter = facebookButtonPresenter.get();
    }

    /**
     * Sets theirMoveGamesSection. The method name and the field name differ, so search by the
     * field name when tracing where it is written.
     */
    public static void injectMTheirMovesSection(W2ReactGameListBuilder instance, Provider<TheirMoveGamesSection> theirMoveGamesSection) {
        instance.theirMoveGamesSection = theirMoveGamesSection.get();
    }

    /**
     * Sets gameOverGamesSection, the section whose editing and simple-cell state the builder
     * changes in onPullToRefresh and getSortedCells.
     */
    public static void injectMGameOverSection(W2ReactGameListBuilder instance, Provider<GameOverGamesSection> gameOverGamesSection) {
        instance.gameOverGamesSection = gameOverGamesSection.get();
    }

    /**
     * Sets soloPlayPresenter. That presenter is only added to the list when both
     * showCellCreateGame and showSoloPlayCell are true.
     */
    public static void injectMSoloPlayCell(W2ReactGameListBuilder instance, Provider<SoloPlayPresenter> soloPlayPresenter) {
        instance.soloPlayPresenter = soloPlayPresenter.get();
    }

    /**
     * Sets smartMatchPresenter. It is listed only inside the create-game branch, and only when
     * showSmartMatchCell is also true.
     */
    public static void injectMSmartMatchCell(W2ReactGameListBuilder instance, Provider<SmartMatchPresenter> smartMatchPresenter) {
        instance.smartMatchPresenter = smartMatchPresenter.get();
    }

    /**
     * Sets findMoreGamesPhoneSection. Its presenters are used only when the Facebook button
     * presenter's shouldShow returns false.
     */
    public static void injectMFindMoreGames(W2ReactGameListBuilder instance, Provider<FindMoreGamesPhoneSection> findMoreGamesPhoneSection) {
        instance.findMoreGamesPhoneSection = findMoreGamesPhoneSection.get();
    }

    public static void injectMResultGamesSection(W2ReactGameListBuilder instance, Provider<ResultGamesSection> resultGamesSection) {
        instance.resultGamesSection = resultGamesSection.get();
    }

    /**
     * Replacing the config alone changes which branches getSortedCells takes on its next call,
     * since every flag is read there on each call.
     */
    public static void injectMReactUXEOSConfig(W2ReactGameListBuilder instance, Provider<W2ReactUXEOSConfig> uxeosConfig) {
        instance.uxeosConfig = uxeosConfig.get();
    }

    /**
     * Setting userCenter here does not repeat the constructor's updateReactFriends call. Only the
     * stored reference changes.
     */
    public static void injectMWords2UserCenter(W2ReactGameListBuilder instance, Provider<Words2UserCenter> userCenter) {
        instance.userCenter = userCenter.get();
    }

    /**
     * The connectivity manager is read only when showCellDiscover is true, as the first of the two
     * checks guarding the Discover presenters.
     */
    public static void injectMWords2ConnectivityManager(W2ReactGameListBuilder instance, Provider<Words2ConnectivityManager> connectivityManager) {
        instance.connectivityManager = connectivityManager.get();
    }

    /**
     * Sets discoverManager, whose isNetworkError result can hide the Discover presenters even
     * while connected.
     */
    public static void injectMDiscoverManager(W2ReactGameListBuilder instance, Provider<DiscoverManager> discoverManager) {
        instance.discoverManager = discoverManager.get();
    }
}
