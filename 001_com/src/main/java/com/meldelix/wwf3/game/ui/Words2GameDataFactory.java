/*
 * Creates Words2GameData instances from injected providers and checks every dependency for null on
 * the way. The injected constructor stores seven providers after checking them. Each create call
 * asks every provider again and passes the results to the matching Words2GameData constructor. The
 * no-argument create builds data with no GameRepository, while create(gameId, botName) builds data
 * loaded for one game and is the one getGameDataForGame uses.
 */
package com.meldelix.wwf3.game.ui;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.domain.IUserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class Words2GameDataFactory {

    /**
     * Providers are held instead of values, so each create call resolves its dependencies at that
     * moment; the binding's scope decides whether instances are shared.
     */
    public final Provider<ExceptionLogger> mExceptionLogger;
    public final Provider<ServerTimeProvider> mServerTimeProvider;
    public final Provider<IUserCenter> mUserCenter;
    public final Provider<IGameVersionManager> mGameVersionManager;
    public final Provider<Context> mContext;
    public final Provider<MoveRepository> mMoveRepository;
    public final Provider<GameRepository> mGameRepository;

    @Inject
    public Words2GameDataFactory(final Provider<ExceptionLogger> exceptionLogger,
                                 final Provider<ServerTimeProvider> serverTimeProvider,
                                 final Provider<IUserCenter> userCenter,
                                 final Provider<IGameVersionManager> versionManager,
                                 @Named("application_context") final Provider<Context> context,
                                 final Provider<MoveRepository> moveRepository,
                                 final Provider<GameRepository> gameRepository) {
        mExceptionLogger = checkNotNull(exceptionLogger, 1);
        mServerTimeProvider = checkNotNull(serverTimeProvider, 2);
        mUserCenter = checkNotNull(userCenter, 3);
        mGameVersionManager = checkNotNull(versionManager, 4);
        mContext = checkNotNull(context, 5);
        mMoveRepository = checkNotNull(moveRepository, 6);
        mGameRepository = checkNotNull(gameRepository, 7);
    }

    /**
     * Throws a NullPointerException naming the argument index when the value is null.
     */
    public static <T> T checkNotNull(final T value, final int argumentIndex) {
        // The message ends with the argument's 1-based position. For example, 3 in the
        // two-argument create means the exception logger, since gameId and botName take positions
        // 1 and 2.
        if (value == null) {
            throw new NullPointerException(CommonUtils.concatInt("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
                    argumentIndex));
        }
        return value;
    }

    public Words2GameData create() {
        // Positions 1 to 6 follow the parameter order of the Words2GameData constructor that takes
        // no game id.
        return new Words2GameData(checkNotNull(mExceptionLogger.get(), 1),
                                  checkNotNull(mServerTimeProvider.get(), 2),
                                  checkNotNull(mUserCenter.get(), 3),
                                  checkNotNull(mGameVersionManager.get(), 4),
                                  checkNotNull(mContext.get(), 5),
                                  checkNotNull(mMoveRepository.get(), 6));
    }

    public Words2GameData create(final long gameId, @Nullable final String botName) {
        // botName may be null and is not checked; the injected dependencies are numbered from 3
        // onward.
        return new Words2GameData(gameId,
                                  botName,
                                  checkNotNull(mExceptionLogger.get(), 3),
                                  checkNotNull(mServerTimeProvider.get(), 4),
                                  checkNotNull(mUserCenter.get(), 5),
                                  checkNotNull(mGameVersionManager.get(), 6),
                                  checkNotNull(mContext.get(), 7),
                                  checkNotNull(mGameRepository.get(), 8),
                                  checkNotNull(mMoveRepository.get(), 9));
    }
}
