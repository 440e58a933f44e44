/*
 * Extends the framework HTTP remote service with stats and dictionary requests. The shared
 * framework providers are handed to the superclass, while the stats provider and dictionary
 * provider are kept here. Each request in this class is forwarded to one of those two providers
 * together with the caller's callback. The context and ThreadMode arguments are not used by these
 * methods, and each returns 0 without waiting, so the result reaches the caller only through the
 * callback.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.wfframework.remoteservice.HTTPRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.remoteservice.commands.dictionary.DictionaryProvider;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2HttpRemoteService extends HTTPRemoteService implements IWords2RemoteService {

    /**
     * Serves both the single-user stats request and the rival stats request.
     */
    private BuzzStatsProvider buzzStatsProvider;

    /**
     * Serves the plain definition, leaderboard definition and word frequency requests.
     */
    private DictionaryProvider dictionaryProvider;

    @Inject
    Words2HttpRemoteService(UserProvider userProvider,
                            GameProvider gameProvider,
                            MoveProvider moveProvider,
                            StatsProvider statsProvider,
                            ConfigProvider configProvider,
                            UserDataProvider userDataProvider,
                            GroupProvider groupProvider,
                            ChatProvider chatProvider,
                            SessionProvider sessionProvider,
                            AuthProvider authProvider,
                            InventoryProvider inventoryProvider,
                            NetworkAccountProvider networkAccountProvider,
                            SuggestedWordsProvider suggestedWordsProvider,
                            BuzzStatsProvider buzzStatsProvider,
                            DictionaryProvider dictionaryProvider,
                            FacebookManager facebookManager)
    {
        // The superclass takes the thirteen framework network providers followed by the Facebook
        // manager, in this fixed order. The stats and dictionary providers are not passed up.
        super(userProvider, gameProvider, moveProvider, statsProvider, configProvider, userDataProvider,
                groupProvider, chatProvider, sessionProvider, authProvider, inventoryProvider, networkAccountProvider,
                suggestedWordsProvider, facebookManager);
        this.buzzStatsProvider = buzzStatsProvider;
        this.dictionaryProvider = dictionaryProvider;
    }

    @Override
    public void init(Context context, String appId, String secret, int appVersion) {
        // Passes the context, app id, secret and version through unchanged to the superclass
        // setup.
        super.init(context, appId, secret, appVersion);
    }

    /* -- Buzz Stats Service Command -- */

    @Override
    public int getBigDataUserStats(Context context, long userId, IRemoteServiceCallback<UserStats> callback, ThreadMode mode)
    {
        // Returns 0 at once; the stats arrive later through the callback.
        buzzStatsProvider.fetchBigDataUserStats(userId, callback);
        return 0;
    }

    @Override
    public int getBigDataRivalStats(Context context, Long rivalUserId, IRemoteServiceCallback<HashMap<String, UserStats>> callback, ThreadMode mode)
    {
        // The rival request needs the current user's id as well as the rival's, and that id is
        // read from the application's user center.
        long userId;
        try {
            userId = Words2Application.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            // With no current user, the request is not sent: the stack trace is printed, the
            // callback is not invoked here, and the method still returns 0.
            e.printStackTrace();
            return 0;
        }
        // Sends the current user's id first, then the rival id, with the caller's callback.
        buzzStatsProvider.fetchBigDataRivalStats(userId, rivalUserId, callback);
        return 0;

    }

    /* -- Dictionary Service Command -- */

    @Override
    public int getWordDefinition(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode mode)
    {
        // Forwards only the word and callback; the result arrives through the callback.
        dictionaryProvider.fetchWordDefinition(word, callback);
        return 0;

    }

    @Override
    public int getWordDefinitionWithLeaderboard(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode mode)
    {
        // Same shape as the plain definition request, routed to the provider's leaderboard
        // variant.
        dictionaryProvider.fetchWordDefinitionWithLeaderboard(word, callback);
        return 0;
    }

    @Override
    public int getDictionaryWordFrequency(Context context, String word, IRemoteServiceCallback<DictionaryFrequencies> callback, ThreadMode mode)
    {
        // Frequency results arrive as DictionaryFrequencies through the callback; the 0 returned
        // here says nothing about success.
        dictionaryProvider.fetchWordFrequency(word, callback);
        return 0;
    }
}
