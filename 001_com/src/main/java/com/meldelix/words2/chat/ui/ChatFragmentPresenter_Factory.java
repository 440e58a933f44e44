/*
 * Dagger factory that builds a ChatFragmentPresenter from twenty-one providers. The static create
 * method and the constructor only store the providers. Each call to get() asks every provider for
 * a value and passes the values to the presenter constructor in a fixed order, so every call makes
 * a new presenter. Whether the dependencies themselves are shared or newly made depends on the
 * providers, not on this class. Nothing is checked for null here, and nothing is cached between
 * calls.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per presenter dependency. The fields are declared alphabetically, but only
 * the constructor parameter order and the argument order in get() decide which dependency goes
 * where.
 */
public final class ChatFragmentPresenter_Factory implements Factory<ChatFragmentPresenter> {
    private final Provider<Words2UXActivityNavigator> activityNavigator;
    private final Provider<Words2Application> application;
    private final Provider<BlockUsersManager> blockUsersManager;
    private final Provider<BrandedSoloPlayManager> brandedSoloPlayManager;
    private final Provider<IChatCenter> chatCenter;
    private final Provider<ChatMuteEOSConfig> chatMuteEosConfig;
    private final Provider<ConversationCenter> conversationCenter;
    private final Provider<CreateGameAgainstUserNavigator> createGameNavigator;
    private final Provider<EventBus> eventBus;
    private final Provider<ExceptionLogger> exceptionLogger;
    private final Provider<GameCenter> gameCenter;
    private final Provider<GameObservers> gameObservers;
    private final Provider<GameRepository> gameRepository;
    private final Provider<ILocalStorage> localStorage;
    private final Provider<MoveRepository> moveRepository;
    private final Provider<SecurityMenuDialogNavigator> securityMenuNavigator;
    private final Provider<StickersManager> stickersManager;
    private final Provider<Words2ZTrackHelper> trackHelper;
    private final Provider<Words2UserCenter> userCenter;
    /**
     * Supplies the view, which is the first argument of the presenter constructor.
     */
    private final Provider<NewChatFragmentView> view;
    /**
     * Supplies the zoom controller, which is the fourteenth argument of the presenter constructor.
     */
    private final Provider<Words2ZoomController> zoomController;

    @Override
    public final ChatFragmentPresenter get() {
        // Arguments follow the presenter constructor's order: view, eventBus, userCenter,
        // application, chatCenter and onwards to chatMuteEosConfig last. Providers are read at
        // call time, so each presenter sees whatever they return at that moment.
        return new ChatFragmentPresenter(this.view.get(), this.eventBus.get(), this.userCenter.get(), this.application.get(), this.chatCenter.get(), this.stickersManager.get(), this.conversationCenter.get(), this.localStorage.get(), this.gameCenter.get(), this.exceptionLogger.get(), this.activityNavigator.get(), this.createGameNavigator.get(), this.trackHelper.get(), this.zoomController.get(), this.blockUsersManager.get(), this.securityMenuNavigator.get(), this.brandedSoloPlayManager.get(), this.gameObservers.get(), this.gameRepository.get(), this.moveRepository.get(), this.chatMuteEosConfig.get());
    }

    /**
     * Parameters map in order to view, eventBus, userCenter, application, chatCenter,
     * stickersManager, conversationCenter, localStorage, gameCenter, exceptionLogger,
     * activityNavigator, createGameNavigator, trackHelper, zoomController, blockUsersManager,
     * securityMenuNavigator, brandedSoloPlayManager, gameObservers, gameRepository, moveRepository
     * and chatMuteEosConfig. The create method uses this same order.
     */
    public ChatFragmentPresenter_Factory(Provider<NewChatFragmentView> provider, Provider<EventBus> provider2, Provider<Words2UserCenter> provider3, Provider<Words2Application> provider4, Provider<IChatCenter> provider5, Provider<StickersManager> provider6, Provider<ConversationCenter> provider7, Provider<ILocalStorage> provider8, Provider<GameCenter> provider9, Provider<ExceptionLogger> provider10, Provider<Words2UXActivityNavigator> provider11, Provider<CreateGameAgainstUserNavigator> provider12, Provider<Words2ZTrackHelper> provider13, Provider<Words2ZoomController> provider14, Provider<BlockUsersManager> provider15, Provider<SecurityMenuDialogNavigator> provider16, Provider<BrandedSoloPlayManager> provider17, Provider<GameObservers> provider18, Provider<GameRepository> provider19, Provider<MoveRepository> provider20, Provider<ChatMuteEOSConfig> provider21) {
        this.view = provider;
        this.eventBus = provider2;
        this.userCenter = provider3;
        this.application = provider4;
        this.chatCenter = provider5;
        this.stickersManager = provider6;
        this.conversationCenter = provider7;
        this.localStorage = provider8;
        this.gameCenter = provider9;
        this.exceptionLogger = provider10;
        this.activityNavigator = provider11;
        this.createGameNavigator = provider12;
        this.trackHelper = provider13;
        this.zoomController = provider14;
        this.blockUsersManager = provider15;
        this.securityMenuNavigator = provider16;
        this.brandedSoloPlayManager = provider17;
        this.gameObservers = provider18;
        this.gameRepository = provider19;
        this.moveRepository = provider20;
        this.chatMuteEosConfig = provider21;
    }

    /**
     * Static entry point that forwards its providers, in the same order, to the constructor. It
     * returns the Factory interface type, so callers depend only on get().
     */
    public static Factory<ChatFragmentPresenter> create(Provider<NewChatFragmentView> provider, Provider<EventBus> provider2, Provider<Words2UserCenter> provider3, Provider<Words2Application> provider4, Provider<IChatCenter> provider5, Provider<StickersManager> provider6, Provider<ConversationCenter> provider7, Provider<ILocalStorage> provider8, Provider<GameCenter> provider9, Provider<ExceptionLogger> provider10, Provider<Words2UXActivityNavigator> provider11, Provider<CreateGameAgainstUserNavigator> provider12, Provider<Words2ZTrackHelper> provider13, Provider<Words2ZoomController> provider14, Provider<BlockUsersManager> provider15, Provider<SecurityMenuDialogNavigator> provider16, Provider<BrandedSoloPlayManager> provider17, Provider<GameObservers> provider18, Provider<GameRepository> provider19, Provider<MoveRepository> provider20, Provider<ChatMuteEOSConfig> provider21) {
        return new ChatFragmentPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21);
    }
}
