package com.meldelix.words2.game.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.NonNull;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates {@link Words2GameData} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class Words2GameDataFactory {
  /**
   * Providers are kept instead of instances, so every dependency is looked up per create() call,
   * not when this factory is built.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<IConversationCenter> conversationCenterProvider;
  private final Provider<IChatCenter> chatCenterProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  /**
   * Injected under the qualifier "application_context", so only a Context bound with that name is
   * used here.
   */
  private final Provider<Context> contextProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;

  @Inject
  public Words2GameDataFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      @Named("application_context") Provider<Context> contextProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    // The number in a failure message is the 1-based position in this constructor's parameter
    // list.
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 1);
    this.serverTimeProviderProvider = checkNotNull(serverTimeProviderProvider, 2);
    this.conversationCenterProvider = checkNotNull(conversationCenterProvider, 3);
    this.chatCenterProvider = checkNotNull(chatCenterProvider, 4);
    this.userCenterProvider = checkNotNull(userCenterProvider, 5);
    this.gameVersionManagerProvider = checkNotNull(gameVersionManagerProvider, 6);
    this.contextProvider = checkNotNull(contextProvider, 7);
    this.gameRepositoryProvider = checkNotNull(gameRepositoryProvider, 8);
    this.brandedSoloPlayManagerProvider = checkNotNull(brandedSoloPlayManagerProvider, 9);
    this.moveRepositoryProvider = checkNotNull(moveRepositoryProvider, 10);
  }

  /**
   * gameId is a primitive and botName is passed on unchecked, so a null botName reaches
   * Words2GameData. Those two are arguments 1 and 2, which is why the provided ones are numbered
   * from 3.
   */
  public Words2GameData create(long gameId, String botName) {
    return new Words2GameData(gameId, botName, checkNotNull(exceptionLoggerProvider.get(), 3), checkNotNull(serverTimeProviderProvider.get(), 4), checkNotNull(conversationCenterProvider.get(), 5), checkNotNull(chatCenterProvider.get(), 6), checkNotNull(userCenterProvider.get(), 7), checkNotNull(gameVersionManagerProvider.get(), 8), checkNotNull(contextProvider.get(), 9), checkNotNull(gameRepositoryProvider.get(), 10), checkNotNull(brandedSoloPlayManagerProvider.get(), 11), checkNotNull(moveRepositoryProvider.get(), 12));
  }

  /**
   * Builds Words2GameData with no game id and no bot name, and passes no GameRepository. The nine
   * provided arguments are numbered 1 to 9 in the order of that constructor.
   */
  public Words2GameData create() {
    return new Words2GameData(checkNotNull(exceptionLoggerProvider.get(), 1), checkNotNull(serverTimeProviderProvider.get(), 2), checkNotNull(conversationCenterProvider.get(), 3), checkNotNull(chatCenterProvider.get(), 4), checkNotNull(userCenterProvider.get(), 5), checkNotNull(gameVersionManagerProvider.get(), 6), checkNotNull(contextProvider.get(), 7), checkNotNull(brandedSoloPlayManagerProvider.get(), 8), checkNotNull(moveRepositoryProvider.get(), 9));
  }

  /**
   * Returns the reference unchanged so a check can wrap an argument inline. A null fails at once
   * with NullPointerException, and the message names the argument's position.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
