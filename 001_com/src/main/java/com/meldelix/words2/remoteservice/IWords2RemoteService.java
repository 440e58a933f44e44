/*
 * Remote-service contract that adds stats and dictionary requests to IRemoteService. Each method
 * takes a context, its query, a typed callback that receives the result and a ThreadMode, and
 * returns an int.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;

import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import java.util.HashMap;

public interface IWords2RemoteService extends IRemoteService {

    public int getBigDataUserStats(Context context, long userId, IRemoteServiceCallback<UserStats> callback, ThreadMode mode);

    /**
     * Unlike the other methods, this one takes the id as a boxed Long and delivers its stats as a
     * map keyed by String.
     */
    public int getBigDataRivalStats(Context context, Long rivalUserId, IRemoteServiceCallback<HashMap<String, UserStats>> callback, ThreadMode mode);

    public int getWordDefinition(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode mode);

    public int getWordDefinitionWithLeaderboard(Context context, String word, IRemoteServiceCallback<DictionaryDefinitions> callback, ThreadMode mode);

    /**
     * Declared without public, but interface methods are public regardless.
     */
    int getDictionaryWordFrequency(Context context, String word, IRemoteServiceCallback<DictionaryFrequencies> callback, ThreadMode mode);

}
